/*
 * Implements ViewBinding over a FrameLayout root; getRoot hands back the public, non-final
 * rootView field as it stands.
 */
package com.xy.intact.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DkplayerLayoutErrorViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
