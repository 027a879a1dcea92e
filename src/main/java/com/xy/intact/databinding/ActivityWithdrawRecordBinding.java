/*
 * Binds a layout whose root is a LinearLayout to a nested linear layout, a RecyclerView and a
 * SmartRefreshLayout from the refresh library. The inflate overloads produce the root view and
 * pass it to bind. bind looks up the three children in a fixed order and constructs the binding
 * only when all are present; otherwise it throws a NullPointerException that names the first id
 * not found. The fields are final, so a binding always refers to the one view tree it was built
 * from.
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

public final class ActivityWithdrawRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    public ActivityWithdrawRecordBinding(@NonNull LinearLayout root,
                                         @NonNull LinearLayout linearLayout,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not forwarded, so the inflater returns the layout root;
        // with true and a null parent the addView call throws.
        View root = inflater.inflate(2131492914, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The labeled block lets each lookup bail out to the shared exception with id set to
            // the failing value.
            id = 2131298072;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131298221;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131298222;
            // The library view type is inferred from the assignment; a view of another class at
            // this id throws ClassCastException instead of failing the null check.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root cast requires a LinearLayout
            // root.
            return new ActivityWithdrawRecordBinding((LinearLayout) rootView, linearLayout,
                    recyclerView, smartRefreshLayout);
        }
        // getResourceName expands the failing id into its full resource name so the exception text
        // points at the exact child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
