/*
 * Binds the layout a_holder_dirary: a LinearLayout root with three text views for title, content
 * and time. inflate creates the view tree and hands it to bind, which checks the three IDs in
 * order and returns a binding only when all are found; otherwise it throws naming the first
 * missing ID.
 */
package com.fascispider.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fascispider.sm.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of the layout a_holder_dirary, in the plain form the view binding generator writes. */
public final class AHolderDiraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private AHolderDiraryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AHolderDiraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AHolderDiraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.a_holder_dirary, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AHolderDiraryBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id at the lookup that failed, e.g. R.id.tv_content when the title is found but
    // the content is not, so the message names that view.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AHolderDiraryBinding((LinearLayout) rootView, tvTitle, tvContent, tvTime);
    }
    // The resource name comes out as package:type/entry, such as com.fascispider.sm:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
