/*
 * Binds a dialog layout whose root is a LinearLayout to an image, two linear layouts and two text
 * views. The inflate overloads create the root, optionally add it to a parent, and then call bind.
 * bind looks up the five children in order, returning a fully populated binding or throwing a
 * NullPointerException that names the first absent id. The same image and inner layout id values
 * also appear in the box dialog's bind; resource ids are app-wide, so separate layouts can reuse
 * one child id.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    public DialogCouponBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
                               @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
                               @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = root;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor measured against a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, which keeps its return value the layout root; the
        // optional addView below attaches it instead.
        View root = inflater.inflate(2131493057, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the shared throw with id holding the value not found. For
        // example, an absent second text view leaves id at the last value assigned and skips the
        // constructor.
        missingId: {
            id = 2131296915;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131298056;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131298068;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = 2131298997;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131298999;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast requires the layout's root to
            // be a LinearLayout.
            return new DialogCouponBinding((LinearLayout) rootView, imageView, linearLayout, linearLayout2,
                    textView, textView2);
        }
        // getResourceName expands the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
