/*
 * Meets the ViewBinding interface with a FrameLayout root; getRoot performs no inflation or lookup
 * and returns the rootView field.
 */
package com.xy.intact.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DkplayerLayoutStandardControllerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
