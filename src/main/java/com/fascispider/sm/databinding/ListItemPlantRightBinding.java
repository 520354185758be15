/*
 * Binds the layout list_item_plant_right: a LinearLayout root with a title, a description and an
 * image. inflate builds the view tree and hands it to bind, which looks up the title first, the
 * description next and the image last. Unlike the other plant item bindings, the image comes last,
 * and that changes which ID a failure reports when several are missing.
 */
package com.fascispider.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/** View binding of the layout list_item_plant_right, in the plain form the view binding generator writes. */
public final class ListItemPlantRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivImage;

  private ListItemPlantRightBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlantRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlantRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is attached solely by addView below.
    View root = inflater.inflate(R.layout.list_item_plant_right, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlantRightBinding bind(@NonNull View rootView) {
    int id;
    // With the title looked up first, a tree missing both the title and the image reports
    // tv_title, while ListItemPlantBinding would report iv_image for the same tree.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The constructor takes the views in lookup order, title, description, image, and the root
      // must be a LinearLayout or the cast throws.
      return new ListItemPlantRightBinding((LinearLayout) rootView, tvTitle, tvDesc, ivImage);
    }
    // Resolves to the package:type/entry form, e.g. com.fascispider.sm:id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
