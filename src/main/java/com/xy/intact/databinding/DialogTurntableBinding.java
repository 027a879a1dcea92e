/*
 * Binds the dialog_turntable layout, a LinearLayout root, to a button, an image, a LinearLayout,
 * two app views (LuckPanLayout and RotatePan) and four text views. Both inflate overloads hand the
 * new tree to bind, which resolves each child by ID in a fixed order and fails on the first absent
 * one. The text fields are found under text_second, text_seventh, text_eighth and text_fifth, in
 * that order.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xy.intact.R;
import com.xy.intact.view.LuckPanLayout;
import com.xy.intact.view.RotatePan;

public final class DialogTurntableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view whose ID is button_second.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LuckPanLayout luckPanLayout;

  @NonNull
  public final RotatePan rotatePan;

  /**
   * Filled from text_second.
   */
  @NonNull
  public final TextView textFirst;

  /**
   * Filled from text_seventh.
   */
  @NonNull
  public final TextView textSecond;

  /**
   * Filled from text_eighth.
   */
  @NonNull
  public final TextView textThird;

  /**
   * Filled from text_fifth.
   */
  @NonNull
  public final TextView textFourth;

  public DialogTurntableBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull LuckPanLayout luckPanLayout, @NonNull RotatePan rotatePan,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.luckPanLayout = luckPanLayout;
    this.rotatePan = rotatePan;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here. Attaching happens by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurntableBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out after a null result leaves
    // id set to the first view that was not found.
    missingId: {
      id = R.id.button_second;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.luck_pan_layout;
      // findChildViewById is generic and the result is cast to the declared type on assignment. If
      // the view under luck_pan_layout is not a LuckPanLayout, a ClassCastException is thrown here
      // instead of the missing-view exception; the same holds for rotate_pan below.
      LuckPanLayout luckPanLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckPanLayout == null) {
        break missingId;
      }

      id = R.id.rotate_pan;
      RotatePan rotatePan = ViewBindings.findChildViewById(rootView, id);
      if (rotatePan == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_eighth;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTurntableBinding((LinearLayout) rootView, button, imageView, linearLayout,
          luckPanLayout, rotatePan, textFirst, textSecond, textThird, textFourth);
    }
    // Reached only by a break; the exception text carries the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
