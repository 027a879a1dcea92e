/*
 * Holds typed references to the seventeen required children of the fragment_mine layout under a
 * NestedScrollView root. These are a frame container, a rounded avatar image, two section layouts,
 * five menu item rows and eight text views. inflate builds the layout and passes its root to bind.
 * bind looks the children up one at a time in declaration order and stops at the first missing one
 * with a NullPointerException naming its resource id. The fields are final, so a binding always
 * points at the same view instances, and a new view tree needs a new bind call.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xy.intact.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final RelativeLayout menuItemOne;

  @NonNull
  public final RelativeLayout menuItemTwo;

  @NonNull
  public final RelativeLayout menuItemThree;

  @NonNull
  public final RelativeLayout menuItemFour;

  @NonNull
  public final RelativeLayout menuItemFive;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView versionText;

  /**
   * Argument order must match the order bind passes views in. Most parameters share a type, such
   * as the five RelativeLayout rows and the eight TextViews, so swapping two still compiles and
   * wires the wrong view to a field.
   */
  public FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout containerLayout, @NonNull RoundedImageView avatarImage,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull RelativeLayout menuItemOne, @NonNull RelativeLayout menuItemTwo,
      @NonNull RelativeLayout menuItemThree, @NonNull RelativeLayout menuItemFour,
      @NonNull RelativeLayout menuItemFive, @NonNull TextView nameText, @NonNull TextView idText,
      @NonNull TextView levelText, @NonNull TextView balanceText, @NonNull TextView pointsText,
      @NonNull TextView couponText, @NonNull TextView inviteText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.avatarImage = avatarImage;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.menuItemThree = menuItemThree;
    this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive;
    this.nameText = nameText;
    this.idText = idText;
    this.levelText = levelText;
    this.balanceText = balanceText;
    this.pointsText = pointsText;
    this.couponText = couponText;
    this.inviteText = inviteText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only informs layout params, and the attach below
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup, so when a lookup returns null and the block is left early, id
    // names that view. For example, if all five menu rows and name_text resolve but id_text does
    // not, the message reports id_text and the remaining six text views are never searched.
    missingId: {
      // The containerLayout field is read from the id mineContainerLayout.
      id = R.id.mineContainerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      // The five menu rows are required like every other child; a layout without one of them fails
      // here rather than yielding a partial binding.
      id = R.id.menuItemOne;
      RelativeLayout menuItemOne = ViewBindings.findChildViewById(rootView, id);
      if (menuItemOne == null) {
        break missingId;
      }

      id = R.id.menuItemTwo;
      RelativeLayout menuItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTwo == null) {
        break missingId;
      }

      id = R.id.menuItemThree;
      RelativeLayout menuItemThree = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThree == null) {
        break missingId;
      }

      id = R.id.menuItemFour;
      RelativeLayout menuItemFour = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFour == null) {
        break missingId;
      }

      id = R.id.menuItemFive;
      RelativeLayout menuItemFive = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFive == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.invite_text;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root element of fragment_mine must be a NestedScrollView, or this cast throws
      // ClassCastException.
      return new FragmentMineBinding((NestedScrollView) rootView, containerLayout, avatarImage,
          sectionOne, sectionTwo, menuItemOne, menuItemTwo, menuItemThree, menuItemFour,
          menuItemFive, nameText, idText, levelText, balanceText, pointsText, couponText,
          inviteText, versionText);
    }
    // Only reached through a break, so the reported name is always that of the first required
    // child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
