/*
 * Returns a caller-assigned FrameLayout from getRoot; this binding neither inflates a layout nor
 * looks up any child views.
 */
package com.xy.intact.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTiktokControllerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
