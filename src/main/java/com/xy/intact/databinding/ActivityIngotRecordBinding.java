/*
 * View binding for R.layout.activity_ingot_record. It holds the root LinearLayout, a header
 * layout, a SmartRefreshLayout and the RecyclerView inside it. bind looks the three children up in
 * that order and throws a NullPointerException naming the first missing id, so a returned binding
 * has every field set.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy.intact.R;

/**
 * Holds the ingot record list, its refresh layout and the empty-list header.
 */
public final class ActivityIngotRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by R.id.headerLayout.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * SmartRefreshLayout from the scwang refresh library, looked up by R.id.refreshLayout; it
     * holds the pull-to-refresh gesture for the list.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityIngotRecordBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIngotRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIngotRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind can run first. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_ingot_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIngotRecordBinding bind(@NonNull View rootView) {
        // The first view not found ends the block with its id kept for the message.
        int id;
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The search covers the whole inflated tree, so the RecyclerView is found even when
            // nested inside the refresh layout.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's root element must be one or this
            // throws ClassCastException.
            return new ActivityIngotRecordBinding((LinearLayout) rootView, headerLayout,
                    refreshLayout, recyclerView);
        }
        // Reports the missing view by resource name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
