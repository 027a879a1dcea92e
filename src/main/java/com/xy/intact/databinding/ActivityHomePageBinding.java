/*
 * View binding for R.layout.activity_home_page. It holds the root FrameLayout and its one required
 * child, content_frame, found by id in bind. If content_frame is missing, bind throws a
 * NullPointerException with that id's resource name, so a returned binding never holds a null
 * frame.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xy.intact.R;

/**
 * Holds the frame that the home page fragment is added to.
 */
public final class ActivityHomePageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    public ActivityHomePageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the views are bound before attaching. When attachToParent
        // is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomePageBinding bind(@NonNull View rootView) {
        // The first view not found ends the block with its id kept for the message.
        int id;
        missingId: {
            // The lookup searches only this inflated root, so the same id name in other layouts
            // does not interfere.
            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The root view is cast to FrameLayout, so the layout's root element must be one or
            // this throws ClassCastException.
            return new ActivityHomePageBinding((FrameLayout) rootView, contentFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
