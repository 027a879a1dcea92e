/*
 * Gives typed access to the activity_person profile layout: an avatar, three icons, nine row
 * containers and eight value text views, all final fields. The inflate methods create the layout's
 * views and pass the root to bind. bind looks up all twenty-one children in a fixed order and
 * stops at the first one that is missing. When every lookup succeeds, bind passes the views to the
 * constructor in the same order, which copies each into its field. getRoot returns the
 * LinearLayout root, which callers display or attach.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xy.intact.R;

public final class ActivityPersonBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the root it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Uses RoundedImageView from the makeramen library. findChildViewById is generic, so the type is
   * checked when its result is assigned. If avatar names a view of another class, bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ImageView iconBadge;

  /**
   * First of the nine row containers, item_account through item_address. Each is a separate
   * RelativeLayout that callers can wire up on its own, for example with a click listener.
   */
  @NonNull
  public final RelativeLayout itemAccount;

  @NonNull
  public final RelativeLayout itemNickname;

  @NonNull
  public final RelativeLayout itemGender;

  @NonNull
  public final RelativeLayout itemBirthday;

  @NonNull
  public final RelativeLayout itemRegion;

  @NonNull
  public final RelativeLayout itemSignature;

  @NonNull
  public final RelativeLayout itemPhone;

  @NonNull
  public final RelativeLayout itemEmail;

  @NonNull
  public final RelativeLayout itemAddress;

  /**
   * First of the eight text views that show the row values. There are nine rows but only eight
   * value views: no value_address is looked up.
   */
  @NonNull
  public final TextView valueAccount;

  @NonNull
  public final TextView valueNickname;

  @NonNull
  public final TextView valueGender;

  @NonNull
  public final TextView valueBirthday;

  @NonNull
  public final TextView valueRegion;

  @NonNull
  public final TextView valueSignature;

  @NonNull
  public final TextView valuePhone;

  @NonNull
  public final TextView valueEmail;

  /**
   * Takes twenty-two views with no checks, so argument order matters. Many parameters share a
   * type, so passing two RelativeLayouts in swapped order still compiles but stores each row in
   * the wrong field.
   */
  public ActivityPersonBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull ImageView iconEdit, @NonNull ImageView iconSettings, @NonNull ImageView iconBadge,
      @NonNull RelativeLayout itemAccount, @NonNull RelativeLayout itemNickname,
      @NonNull RelativeLayout itemGender, @NonNull RelativeLayout itemBirthday,
      @NonNull RelativeLayout itemRegion, @NonNull RelativeLayout itemSignature,
      @NonNull RelativeLayout itemPhone, @NonNull RelativeLayout itemEmail,
      @NonNull RelativeLayout itemAddress, @NonNull TextView valueAccount,
      @NonNull TextView valueNickname, @NonNull TextView valueGender,
      @NonNull TextView valueBirthday, @NonNull TextView valueRegion,
      @NonNull TextView valueSignature, @NonNull TextView valuePhone,
      @NonNull TextView valueEmail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.iconEdit = iconEdit;
    this.iconSettings = iconSettings;
    this.iconBadge = iconBadge;
    this.itemAccount = itemAccount;
    this.itemNickname = itemNickname;
    this.itemGender = itemGender;
    this.itemBirthday = itemBirthday;
    this.itemRegion = itemRegion;
    this.itemSignature = itemSignature;
    this.itemPhone = itemPhone;
    this.itemEmail = itemEmail;
    this.itemAddress = itemAddress;
    this.valueAccount = valueAccount;
    this.valueNickname = valueNickname;
    this.valueGender = valueGender;
    this.valueBirthday = valueBirthday;
    this.valueRegion = valueRegion;
    this.valueSignature = valueSignature;
    this.valuePhone = valuePhone;
    this.valueEmail = valueEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent only supplies layout params. A true attachToParent attaches
    // through addView and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block ends in a return, so control leaves it without returning only through a break. For
    // example, if icon_settings and value_email are both missing, the third lookup fails first.
    // The message then names only icon_settings, and value_email is never checked.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_settings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.icon_badge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.item_account;
      RelativeLayout itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      RelativeLayout itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_gender;
      RelativeLayout itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_birthday;
      RelativeLayout itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_region;
      RelativeLayout itemRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemRegion == null) {
        break missingId;
      }

      id = R.id.item_signature;
      RelativeLayout itemSignature = ViewBindings.findChildViewById(rootView, id);
      if (itemSignature == null) {
        break missingId;
      }

      id = R.id.item_phone;
      RelativeLayout itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_email;
      RelativeLayout itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.item_address;
      RelativeLayout itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.value_account;
      TextView valueAccount = ViewBindings.findChildViewById(rootView, id);
      if (valueAccount == null) {
        break missingId;
      }

      id = R.id.value_nickname;
      TextView valueNickname = ViewBindings.findChildViewById(rootView, id);
      if (valueNickname == null) {
        break missingId;
      }

      id = R.id.value_gender;
      TextView valueGender = ViewBindings.findChildViewById(rootView, id);
      if (valueGender == null) {
        break missingId;
      }

      id = R.id.value_birthday;
      TextView valueBirthday = ViewBindings.findChildViewById(rootView, id);
      if (valueBirthday == null) {
        break missingId;
      }

      id = R.id.value_region;
      TextView valueRegion = ViewBindings.findChildViewById(rootView, id);
      if (valueRegion == null) {
        break missingId;
      }

      id = R.id.value_signature;
      TextView valueSignature = ViewBindings.findChildViewById(rootView, id);
      if (valueSignature == null) {
        break missingId;
      }

      id = R.id.value_phone;
      TextView valuePhone = ViewBindings.findChildViewById(rootView, id);
      if (valuePhone == null) {
        break missingId;
      }

      id = R.id.value_email;
      TextView valueEmail = ViewBindings.findChildViewById(rootView, id);
      if (valueEmail == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the binding is complete. Reordering the
      // bind lookups has no effect on this argument order, which must still match the constructor.
      return new ActivityPersonBinding((LinearLayout) rootView, avatar, iconEdit, iconSettings,
          iconBadge, itemAccount, itemNickname, itemGender, itemBirthday, itemRegion, itemSignature,
          itemPhone, itemEmail, itemAddress, valueAccount, valueNickname, valueGender, valueBirthday,
          valueRegion, valueSignature, valuePhone, valueEmail);
    }
    // id still holds the failed lookup's id, so the message names the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
