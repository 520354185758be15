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
import com.fascispider.sm.views.view.TitleBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of the layout a_fragment_detail, in the plain form the view binding generator writes. */
public final class AFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar dvDetail;

  @NonNull
  public final TextView tvResourceName;

  private AFragmentDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar dvDetail, @NonNull TextView tvResourceName) {
    this.rootView = rootView;
    this.dvDetail = dvDetail;
    this.tvResourceName = tvResourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dv_detail;
      TitleBar dvDetail = ViewBindings.findChildViewById(rootView, id);
      if (dvDetail == null) {
        break missingId;
      }

      id = R.id.tv_resource_name;
      TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceName == null) {
        break missingId;
      }

      return new AFragmentDetailBinding((LinearLayout) rootView, dvDetail, tvResourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
