/*
 * Wraps a RelativeLayout root in a public mutable field and returns that same reference from
 * getRoot to ViewBinding callers.
 */
package com.xy.intact.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressbarPopBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
