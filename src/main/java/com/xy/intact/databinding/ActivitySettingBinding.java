/*
 * Gives typed access to the activity_setting layout: six clickable row containers and two value
 * text views under a LinearLayout root. The inflate methods create the layout's views and call
 * bind. bind finds the eight children in the order rows first, then values, and calls the
 * constructor only when all eight were found. The fields are final, so each binding keeps the same
 * views for its whole life.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xy.intact.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The top view. bind casts the root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * First of the six row containers: item_cache, item_clear, item_about, item_update, item_privacy
   * and item_logout. Each is an independent RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemCache;

  @NonNull
  public final RelativeLayout itemClear;

  @NonNull
  public final RelativeLayout itemAbout;

  @NonNull
  public final RelativeLayout itemUpdate;

  @NonNull
  public final RelativeLayout itemPrivacy;

  @NonNull
  public final RelativeLayout itemLogout;

  /**
   * One of the two value text views. Only two rows have a matching value view here: value_version
   * and value_cache.
   */
  @NonNull
  public final TextView valueVersion;

  @NonNull
  public final TextView valueCache;

  /**
   * Stores the eight views unchecked. Six parameters are RelativeLayouts, so two swapped arguments
   * still compile but put each row in the wrong field.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemCache, @NonNull RelativeLayout itemClear,
      @NonNull RelativeLayout itemAbout, @NonNull RelativeLayout itemUpdate,
      @NonNull RelativeLayout itemPrivacy, @NonNull RelativeLayout itemLogout,
      @NonNull TextView valueVersion, @NonNull TextView valueCache) {
    this.rootView = rootView;
    this.itemCache = itemCache;
    this.itemClear = itemClear;
    this.itemAbout = itemAbout;
    this.itemUpdate = itemUpdate;
    this.itemPrivacy = itemPrivacy;
    this.itemLogout = itemLogout;
    this.valueVersion = valueVersion;
    this.valueCache = valueCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Rows are checked before values. If item_logout and value_cache are both missing, the sixth
    // lookup breaks first, and the message names only item_logout.
    missingId: {
      id = R.id.item_cache;
      RelativeLayout itemCache = ViewBindings.findChildViewById(rootView, id);
      if (itemCache == null) {
        break missingId;
      }

      id = R.id.item_clear;
      RelativeLayout itemClear = ViewBindings.findChildViewById(rootView, id);
      if (itemClear == null) {
        break missingId;
      }

      id = R.id.item_about;
      RelativeLayout itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_update;
      RelativeLayout itemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      RelativeLayout itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_logout;
      RelativeLayout itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.value_version;
      TextView valueVersion = ViewBindings.findChildViewById(rootView, id);
      if (valueVersion == null) {
        break missingId;
      }

      id = R.id.value_cache;
      TextView valueCache = ViewBindings.findChildViewById(rootView, id);
      if (valueCache == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups returned non-null views, so the binding
      // is complete.
      return new ActivitySettingBinding((LinearLayout) rootView, itemCache, itemClear, itemAbout,
          itemUpdate, itemPrivacy, itemLogout, valueVersion, valueCache);
    }
    // id holds the failed lookup's id. getResourceName gives, for example,
    // com.xy.intact:id/item_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
