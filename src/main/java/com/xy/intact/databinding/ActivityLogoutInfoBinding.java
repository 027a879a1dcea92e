/*
 * Binds the activity_logout_info layout, which has one required child: inflate builds the views
 * and passes the root to bind, which finds the button by id and wraps it with the root. A layout
 * without that id makes bind throw NullPointerException carrying the id's resource name.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xy.intact.R;

/**
 * Holds the button of the account deletion notice.
 */
public final class ActivityLogoutInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView logoutButton;

    public ActivityLogoutInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView logoutButton) {
        this.rootView = rootView;
        this.logoutButton = logoutButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoutInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the root itself when asked, so parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_logout_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoutInfoBinding bind(@NonNull View rootView) {
        // The first view not found ends the block with its id kept for the message.
        int id;
        missingId: {
            id = R.id.btn_logout_info;
            TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's root is a LinearLayout.
            return new ActivityLogoutInfoBinding((LinearLayout) rootView, logoutButton);
        }
        // Reached only when the single lookup fails, so the id named is always btn_logout_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
