/*
 * Exposes a RelativeLayout root through the ViewBinding contract; getRoot returns whatever
 * rootView currently holds.
 */
package com.xy.intact.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
