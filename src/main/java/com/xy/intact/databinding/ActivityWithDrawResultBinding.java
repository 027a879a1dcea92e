/*
 * Binds a layout whose root is a RelativeLayout to its button and frame layout. inflate creates
 * the root, optionally adds it to a parent, then calls bind. bind looks up the two children in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWithDrawResultBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final FrameLayout frameLayout;

    public ActivityWithDrawResultBinding(@NonNull RelativeLayout root, @NonNull Button button,
                                         @NonNull FrameLayout frameLayout) {
        this.root = root;
        this.button = button;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWithDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithDrawResultBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself; attaching to the parent is
        // done by hand on request.
        View root = inflater.inflate(2131492913, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithDrawResultBinding bind(@NonNull View rootView) {
        int id;
        // If the button is absent, the lookup stops there and the frame layout is never searched.
        missingId: {
            id = 2131296707;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131296851;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the layout.
            return new ActivityWithDrawResultBinding((RelativeLayout) rootView, button, frameLayout);
        }
        // id still holds the lookup that failed, so the message names exactly that child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
