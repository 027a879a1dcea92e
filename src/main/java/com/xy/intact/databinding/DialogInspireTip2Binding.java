/*
 * Binds a dialog layout rooted in a RelativeLayout to an image, a nested RelativeLayout, a
 * LinearLayout and two text views. inflate produces the root, and bind resolves the five children
 * by id in order. bind returns the binding only when all five are present and otherwise throws
 * with the name of the first missing id.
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

public final class DialogInspireTip2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView first;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final LinearLayout rlFirstText;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstText;

  /**
   * Stores the resolved views as given. Any caller other than bind must pass them in this
   * parameter order, which matches bind's lookups.
   */
  public DialogInspireTip2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView first,
      @NonNull RelativeLayout rlFirst, @NonNull LinearLayout rlFirstText,
      @NonNull TextView tvFirst, @NonNull TextView tvFirstText) {
    this.rootView = rootView;
    this.first = first;
    this.rlFirst = rlFirst;
    this.rlFirstText = rlFirstText;
    this.tvFirst = tvFirst;
    this.tvFirstText = tvFirstText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInspireTip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspireTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root, and the manual addView keeps that
    // root as what bind receives. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493063, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInspireTip2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296915;
      ImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = 2131298052;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = 2131298068;
      // The same id is bound as rlFourText in DialogIngotBinding and as rlSecondText in
      // DialogIngot2Binding, so one id carries different field names across these layouts.
      LinearLayout rlFirstText = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstText == null) {
        break missingId;
      }

      id = 2131298999;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131299072;
      TextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException,
      // even though every child was found.
      return new DialogInspireTip2Binding((RelativeLayout) rootView, first, rlFirst, rlFirstText,
          tvFirst, tvFirstText);
    }
    // id still holds the failed lookup's value. getResourceName throws its own exception if that
    // id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
