/*
 * Binds a dialog layout with a LinearLayout root to typed fields for a button, an image, a
 * relative layout, a text view and a WebView. The inflate methods inflate the layout and pass its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks up each child
 * by id in a fixed order. It either returns a binding that holds all five views or throws an
 * exception naming the first one that is missing.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogExplainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ok;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView wvRules;

  public DialogExplainBinding(@NonNull LinearLayout rootView, @NonNull Button ok,
      @NonNull ImageView remove, @NonNull RelativeLayout rlOuter, @NonNull TextView title,
      @NonNull WebView wvRules) {
    this.rootView = rootView;
    this.ok = ok;
    this.remove = remove;
    this.rlOuter = rlOuter;
    this.title = title;
    this.wvRules = wvRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent. Attaching
    // happens below as a separate step, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493058, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296716;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = 2131296915;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = 2131298052;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = 2131299074;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299138;
      WebView wvRules = ViewBindings.findChildViewById(rootView, id);
      if (wvRules == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogExplainBinding((LinearLayout) rootView, ok, remove, rlOuter, title,
          wvRules);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. For
    // example, if only the WebView is absent, id is the WebView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
