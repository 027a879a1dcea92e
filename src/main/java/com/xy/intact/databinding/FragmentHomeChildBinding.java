/*
 * Implements ViewBinding for a ConstraintLayout-rooted layout; getRoot hands back the public,
 * non-final rootView field exactly as it stands.
 */
package com.xy.intact.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeChildBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
