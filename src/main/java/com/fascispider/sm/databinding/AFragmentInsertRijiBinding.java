/*
 * Wraps the a_fragment_insert_riji layout: a LinearLayout root holding a TitleBar, two EditTexts
 * and an ImageView. inflate builds the tree and always ends in bind, which resolves the four
 * children in order and constructs the binding only when all of them exist. A caller therefore
 * either gets every field filled or an exception.
 */
package com.fascispider.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fascispider.sm.R;
import com.fascispider.sm.views.view.TitleBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of the layout a_fragment_insert_riji, in the plain form the view binding generator writes. */
public final class AFragmentInsertRijiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivImage;

  /**
   * Private, so bind is the only path to an instance and its checks always run first.
   */
  private AFragmentInsertRijiBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText etTitle, @NonNull EditText etContent, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etTitle = etTitle;
    this.etContent = etContent;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentInsertRijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentInsertRijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching is done by addView so that bind receives the
    // new root; the inflater would return parent instead if asked to attach.
    View root = inflater.inflate(R.layout.a_fragment_insert_riji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentInsertRijiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, and a break leaves id on the failed lookup. For example,
    // a missing et_content yields a message naming et_content, and iv_image is never tried.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Argument order must match the constructor. Both EditTexts share a type, so swapping
      // etTitle and etContent would compile and silently mix them up.
      return new AFragmentInsertRijiBinding((LinearLayout) rootView, titleBar, etTitle, etContent, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
