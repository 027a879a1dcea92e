/*
 * Holds a RelativeLayout root in a public, mutable field that getRoot returns as is; the field
 * stays null until a caller assigns it.
 */
package com.xy.intact.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
