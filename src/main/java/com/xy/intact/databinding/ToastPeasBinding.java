/*
 * Returns a LinearLayout root from getRoot, read from a public field that callers set directly
 * rather than through bind.
 */
package com.xy.intact.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToastPeasBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
