/*
 * Binds a dialog layout rooted in a RelativeLayout to eight typed child views, including a
 * GaProgressBar declared in com.xy.intact.view. inflate builds the layout and delegates to bind.
 * bind checks the eight children in a fixed order and throws for the first id it cannot find. The
 * progress bar is looked up through R.id.progress_bar from the imported com.mb.adsdk.R class,
 * while every other lookup uses a numeric literal, so the layout must contain a view with that id.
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

import com.mb.adsdk.R;
import com.xy.intact.view.GaProgressBar;

public final class DialogIngotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView first;

  @NonNull
  public final ImageView second;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final LinearLayout rlFourText;

  /**
   * The view found under its id must be a GaProgressBar or a subclass; otherwise assigning the
   * generic lookup result throws ClassCastException.
   */
  @NonNull
  public final GaProgressBar rlProgressBar;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  public DialogIngotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView first,
      @NonNull ImageView second, @NonNull RelativeLayout rlFirst, @NonNull LinearLayout rlFourText,
      @NonNull GaProgressBar rlProgressBar, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
      @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.rlFirst = rlFirst;
    this.rlFourText = rlFourText;
    this.rlProgressBar = rlProgressBar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIngotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIngotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(2131493060, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIngotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296915;
      ImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = 2131296936;
      ImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = 2131298052;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = 2131298068;
      // rlFourText is resolved with the same id that DialogIngot2Binding uses for rlSecondText.
      LinearLayout rlFourText = ViewBindings.findChildViewById(rootView, id);
      if (rlFourText == null) {
        break missingId;
      }

      // This is the only lookup here that uses a named constant instead of a literal. If the
      // layout has no view with this id, bind throws naming that resource.
      id = R.id.progress_bar;
      GaProgressBar rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = 2131298999;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131299034;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = 2131299052;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      return new DialogIngotBinding((RelativeLayout) rootView, first, second, rlFirst, rlFourText,
          rlProgressBar, tvFirst, tvSecond, tvThird);
    }
    // Reached only by a break. The message names the id from the failed lookup, so at most one
    // missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
