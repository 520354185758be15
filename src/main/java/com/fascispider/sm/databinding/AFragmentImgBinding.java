/*
 * Wraps the a_fragment_img layout, whose whole tree is one RecyclerView of the imported
 * com.android.base.view type. bind casts the root and stores it twice, once as the root and once
 * as rvImages.
 */
package com.fascispider.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.android.base.view.RecyclerView;
import com.fascispider.sm.R;
import java.lang.Override;

/** View binding of the layout a_fragment_img, in the plain form the view binding generator writes. */
public final class AFragmentImgBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same reference as rootView, so changes through either field act on one view.
   */
  @NonNull
  public final RecyclerView rvImages;

  private AFragmentImgBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_fragment_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentImgBinding bind(@NonNull View rootView) {
    // No child lookup happens, so this check and the cast below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated root is of any other class.
    return new AFragmentImgBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
