/*
 * Holds typed references to the views of one layout whose root is a RelativeLayout and which
 * contains an image, a linear layout, a progress bar and a web view. Either inflate overload
 * creates the root view and hands it to bind, which looks up each child by id in a fixed order and
 * builds the instance only when all four are found. The first child not found stops the lookup and
 * throws a NullPointerException naming that id, so a caller never gets a binding with a null
 * field.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.umeng.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public ActivityWebBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
                              @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
                              @NonNull WebView webView) {
        this.root = root;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout root itself rather than the
        // parent. A given parent only supplies layout params, and attaching is done by hand below.
        // Passing true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(2131492911, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the shared error path, with id still
        // holding the value that was not found.
        missingId: {
            id = 2131296909;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131298069;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131298209;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Unlike the three lookups above, this id is read from the imported R class rather
            // than written as a literal.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityWebBinding((RelativeLayout) rootView, imageView, linearLayout,
                    progressBar, webView);
        }
        // Reached only after a break. getResourceName turns the failing id into its full resource
        // name for the message. Labels and local variables use separate namespaces, so reusing
        // missingId as a variable name is legal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
