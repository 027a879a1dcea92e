/*
 * Wraps a dialog layout rooted in a RelativeLayout and exposes seven children as final fields: two
 * images, a nested RelativeLayout, two LinearLayouts and two text views. The inflate overloads
 * produce the root view and pass it to bind. bind finds the seven children by id one after another
 * and either builds the binding or throws for the first id it cannot find. Field names do not
 * always follow the ids: first is resolved with the same id that remove uses in
 * DialogExplainBinding and DialogFeedbackBinding.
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

public final class DialogIngot2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView first;

  @NonNull
  public final ImageView second;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final LinearLayout rlFirstText;

  @NonNull
  public final LinearLayout rlSecondText;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondText;

  /**
   * Stores already-resolved views unchanged. bind passes them in the same order as its lookups.
   */
  public DialogIngot2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView first,
      @NonNull ImageView second, @NonNull RelativeLayout rlFirst,
      @NonNull LinearLayout rlFirstText, @NonNull LinearLayout rlSecondText,
      @NonNull TextView tvSecond, @NonNull TextView tvSecondText) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.rlFirst = rlFirst;
    this.rlFirstText = rlFirstText;
    this.rlSecondText = rlSecondText;
    this.tvSecond = tvSecond;
    this.tvSecondText = tvSecondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIngot2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIngot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root. addView below attaches
    // it only on request, and parent must then be non-null.
    View root = inflater.inflate(2131493061, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIngot2Binding bind(@NonNull View rootView) {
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

      id = 2131298059;
      LinearLayout rlFirstText = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstText == null) {
        break missingId;
      }

      id = 2131298068;
      LinearLayout rlSecondText = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondText == null) {
        break missingId;
      }

      id = 2131298999;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = 2131299007;
      TextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A layout whose root is another type fails here
      // with ClassCastException, even after all lookups have passed.
      return new DialogIngot2Binding((RelativeLayout) rootView, first, second, rlFirst, rlFirstText,
          rlSecondText, tvSecond, tvSecondText);
    }
    // id is the last value assigned before the break. For example, if second is found but rlFirst
    // is not, the message names the id looked up for rlFirst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
