/*
 * Wraps the a_fragment_push layout: a LinearLayout root with a TitleBar, an EditText, a TextView
 * and two plain Views. inflate builds the tree, bind finds the five children by id, and the
 * private constructor keeps them, so every field stays set for the binding's whole life.
 */
package com.fascispider.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fascispider.sm.R;
import com.fascispider.sm.views.view.TitleBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of the layout a_fragment_push, in the plain form the view binding generator writes. */
public final class AFragmentPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View eggView1;

  @NonNull
  public final View eggView2;

  private AFragmentPushBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText etFeedback, @NonNull TextView tvSubmit, @NonNull View eggView1, @NonNull View eggView2) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etFeedback = etFeedback;
    this.tvSubmit = tvSubmit;
    this.eggView1 = eggView1;
    this.eggView2 = eggView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split off from inflation so that the root, not parent, reaches bind. When
    // attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.a_fragment_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentPushBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor, and id still names the lookup that
    // returned null. For example, it names egg_view1 when the first three views exist but
    // egg_view1 does not.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.egg_view1;
      // A plain View target accepts any view class, so for these two ids only presence is checked,
      // not type.
      View eggView1 = ViewBindings.findChildViewById(rootView, id);
      if (eggView1 == null) {
        break missingId;
      }

      id = R.id.egg_view2;
      View eggView2 = ViewBindings.findChildViewById(rootView, id);
      if (eggView2 == null) {
        break missingId;
      }

      return new AFragmentPushBinding((LinearLayout) rootView, titleBar, etFeedback, tvSubmit, eggView1, eggView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with its resource name, rather than surfacing later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
