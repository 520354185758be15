/*
 * Wraps the a_fragment_detail_html layout: inflate builds the view tree and passes it to bind,
 * which finds the TitleBar, ProgressBar and WebView children by id and keeps them in final fields
 * beside the LinearLayout root. Callers read the public fields instead of repeating the lookups.
 */
package com.fascispider.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fascispider.sm.R;
import com.fascispider.sm.views.view.TitleBar;
import com.tencent.smtt.sdk.WebView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of the layout a_fragment_detail_html, in the plain form the view binding generator writes. */
public final class AFragmentDetailHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar dvHtml;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final WebView wvDetail;

  /**
   * Only bind calls this, and only after every child was found, so no field is ever null.
   */
  private AFragmentDetailHtmlBinding(@NonNull LinearLayout rootView, @NonNull TitleBar dvHtml, @NonNull ProgressBar pbWeb, @NonNull WebView wvDetail) {
    this.rootView = rootView;
    this.dvHtml = dvHtml;
    this.pbWeb = pbWeb;
    this.wvDetail = wvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentDetailHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentDetailHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.a_fragment_detail_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentDetailHtmlBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names exactly the absent view. If dv_html is found
    // but pb_web is not, the message names pb_web and wv_detail is never searched.
    missingId: {
      id = R.id.dv_html;
      TitleBar dvHtml = ViewBindings.findChildViewById(rootView, id);
      if (dvHtml == null) {
        break missingId;
      }

      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.wv_detail;
      WebView wvDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvDetail == null) {
        break missingId;
      }

      return new AFragmentDetailHtmlBinding((LinearLayout) rootView, dvHtml, pbWeb, wvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
