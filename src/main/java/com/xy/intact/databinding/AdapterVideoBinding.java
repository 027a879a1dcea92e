/*
 * Implements ViewBinding by returning the current value of its public, reassignable LinearLayout
 * root field from getRoot.
 */
package com.xy.intact.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterVideoBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
