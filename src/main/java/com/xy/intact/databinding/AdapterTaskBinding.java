/*
 * Implements ViewBinding by returning the current value of its public, reassignable RelativeLayout
 * root field from getRoot.
 */
package com.xy.intact.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterTaskBinding implements ViewBinding {
    @NonNull
    public RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
