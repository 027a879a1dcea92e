/*
 * Binds the views of the activity_logout layout to typed fields. inflate turns the layout into
 * views and passes the root to bind, which looks up the four children by id and wraps them with
 * the root in one object of final fields. bind checks the ids in a fixed order and throws
 * NullPointerException naming the first one it can't find, so a layout that drops or renames one
 * of them fails when the screen is built rather than on first use.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xy.intact.R;

/**
 * Holds the account deletion screen: the terms page, the agreement box and link, and the delete
 * button.
 */
public final class ActivityLogoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView logoutButton;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final WebView webView;

    public ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
            @NonNull TextView logoutButton, @NonNull CheckBox agreementCheckBox,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.textView = textView;
        this.logoutButton = logoutButton;
        this.agreementCheckBox = agreementCheckBox;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are ignored, since there is
        // no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached in every case and adds the root afterwards; with attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoutBinding bind(@NonNull View rootView) {
        // The first view not found ends the block with its id kept for the message.
        int id;
        missingId: {
            id = R.id.tv_agreement;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.btn_logout;
            TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.agreementCheckBox;
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast, so the layout's root must be a LinearLayout or this throws
            // ClassCastException.
            return new ActivityLogoutBinding((LinearLayout) rootView, textView, logoutButton,
                    agreementCheckBox, webView);
        }
        // getResourceName gives the full name in the form package:id/name, so the message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
