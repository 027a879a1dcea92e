package com.xy.intact.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only a root; with no inflate or bind, rootView stays null until something assigns it,
 * despite the NonNull mark.
 */
public final class ActivityPiggyBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
