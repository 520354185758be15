/*
 * Binds the layout a_fragment_two: a NestedScrollView root holding a head image, four text items
 * and two recycler views. inflate builds the view tree and passes it to bind, which looks up each
 * of the seven child IDs in a fixed order and stops at the first one absent. The local id always
 * holds the ID last looked for, so on a miss it names exactly the view that was not found, and no
 * partial binding is ever returned.
 */
package com.fascispider.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fascispider.sm.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of the layout a_fragment_two, in the plain form the view binding generator writes. */
public final class AFragmentTwoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView itemLiterature;

  @NonNull
  public final TextView itemNovel;

  @NonNull
  public final TextView itemShortStory;

  @NonNull
  public final TextView itemStudy;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final RecyclerView rvHor;

  private AFragmentTwoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivHead, @NonNull TextView itemLiterature, @NonNull TextView itemNovel, @NonNull TextView itemShortStory, @NonNull TextView itemStudy, @NonNull RecyclerView rvRight, @NonNull RecyclerView rvHor) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.itemLiterature = itemLiterature;
    this.itemNovel = itemNovel;
    this.itemShortStory = itemShortStory;
    this.itemStudy = itemStudy;
    this.rvRight = rvRight;
    this.rvHor = rvHor;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params from it, while attaching waits for
    // addView so the root joins the parent only once.
    View root = inflater.inflate(R.layout.a_fragment_two, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the failed lookup, so only a tree holding
    // all seven views reaches the return below.
    missingId: {
      id = R.id.iv_head;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // ID is absent.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.item_literature;
      TextView itemLiterature = ViewBindings.findChildViewById(rootView, id);
      if (itemLiterature == null) {
        break missingId;
      }

      id = R.id.item_novel;
      TextView itemNovel = ViewBindings.findChildViewById(rootView, id);
      if (itemNovel == null) {
        break missingId;
      }

      id = R.id.item_short_story;
      TextView itemShortStory = ViewBindings.findChildViewById(rootView, id);
      if (itemShortStory == null) {
        break missingId;
      }

      id = R.id.item_study;
      TextView itemStudy = ViewBindings.findChildViewById(rootView, id);
      if (itemStudy == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.rv_hor;
      RecyclerView rvHor = ViewBindings.findChildViewById(rootView, id);
      if (rvHor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new AFragmentTwoBinding((NestedScrollView) rootView, ivHead, itemLiterature, itemNovel, itemShortStory, itemStudy, rvRight, rvHor);
    }
    // getResourceName gives the package:type/entry form, e.g. com.fascispider.sm:id/rv_hor when
    // only the last lookup fails, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
