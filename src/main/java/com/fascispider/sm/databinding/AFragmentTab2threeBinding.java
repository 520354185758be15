/*
 * Wraps the a_fragment_tab2three layout, a tree that is only an androidx RecyclerView. bind casts
 * the root once per field, so getRoot and recyclerView return the same view.
 */
package com.fascispider.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fascispider.sm.R;
import java.lang.Override;

/** View binding of the layout a_fragment_tab2three, in the plain form the view binding generator writes. */
public final class AFragmentTab2threeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both parameters receive the same reference from bind, so the binding holds one view, not two.
   */
  private AFragmentTab2threeBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentTab2threeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, and the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentTab2threeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_fragment_tab2three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentTab2threeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class throws ClassCastException; a null root has already thrown a
    // NullPointerException above with the message rootView.
    return new AFragmentTab2threeBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
