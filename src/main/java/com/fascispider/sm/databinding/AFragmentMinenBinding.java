/*
 * Wraps the a_fragment_minen layout: a LinearLayout root with a user card, an icon, guest id text,
 * tip text and three TextView entries. bind looks up all seven children by id in field order and
 * builds the binding only once every lookup succeeds. inflate is a thin front that creates the
 * tree first. Holding the views in final public fields lets callers use them without further
 * searches.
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

/** View binding of the layout a_fragment_minen, in the plain form the view binding generator writes. */
public final class AFragmentMinenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child distinct from rootView, even though both share the same type.
   */
  @NonNull
  public final LinearLayout userCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView guestIdText;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView clearCacheItem;

  @NonNull
  public final TextView agreementItem;

  @NonNull
  public final TextView privacyItem;

  /**
   * Seven children of mixed types arrive in a fixed order. The TextView parameters are
   * interchangeable to the compiler, so their order here and in bind must stay aligned.
   */
  private AFragmentMinenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userCard, @NonNull ImageView icon, @NonNull TextView guestIdText, @NonNull TextView tipView, @NonNull TextView clearCacheItem, @NonNull TextView agreementItem, @NonNull TextView privacyItem) {
    this.rootView = rootView;
    this.userCard = userCard;
    this.icon = icon;
    this.guestIdText = guestIdText;
    this.tipView = tipView;
    this.clearCacheItem = clearCacheItem;
    this.agreementItem = agreementItem;
    this.privacyItem = privacyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentMinenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentMinenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false is passed to the inflater so that the returned view is the layout root; addView
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.a_fragment_minen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentMinenBinding bind(@NonNull View rootView) {
    int id;
    // With seven lookups, the error pinpoints which one failed. If only privacy_item is absent,
    // the six earlier searches succeed and the message names privacy_item.
    missingId: {
      id = R.id.user_card;
      LinearLayout userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.guest_id_text;
      TextView guestIdText = ViewBindings.findChildViewById(rootView, id);
      if (guestIdText == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.clear_cache_item;
      TextView clearCacheItem = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheItem == null) {
        break missingId;
      }

      id = R.id.agreement_item;
      TextView agreementItem = ViewBindings.findChildViewById(rootView, id);
      if (agreementItem == null) {
        break missingId;
      }

      id = R.id.privacy_item;
      TextView privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      // The root cast is the last check; a root of another type throws ClassCastException even
      // after all children were found.
      return new AFragmentMinenBinding((LinearLayout) rootView, userCard, icon, guestIdText, tipView, clearCacheItem, agreementItem, privacyItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
