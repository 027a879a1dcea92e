/*
 * Binds a dialog layout whose root is a RelativeLayout to typed references for nine children: two
 * images, a nested relative layout, two linear layouts and four text views. Both inflate overloads
 * create the root view and delegate to bind. bind searches the root for each child in a fixed
 * order and builds the instance only when all nine are present. The first id not found ends the
 * search with a NullPointerException carrying that id's resource name, so every public final field
 * of a returned binding is non-null.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBoxBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    public DialogBoxBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
                            @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout,
                            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
                            @NonNull TextView textView, @NonNull TextView textView2,
                            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = root;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller decides where the
        // root ends up, for example as a dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBoxBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand so that inflate always returns the layout root, not
        // the parent. A true flag with a null parent throws at addView.
        View root = inflater.inflate(2131493056, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBoxBinding bind(@NonNull View rootView) {
        int id;
        // The nine lookups run in declaration order, and the first failure wins. For example, if
        // the third text view and the first image are both absent, the message names only the
        // image's id, since the search stops at its break.
        missingId: {
            id = 2131296915;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296936;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // This nested RelativeLayout is a child found by id, separate from the root, which is
            // also a RelativeLayout.
            id = 2131298052;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = 2131298059;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131298068;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = 2131298999;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131299007;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131299033;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = 2131299034;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the layout; any other root
            // type throws ClassCastException.
            return new DialogBoxBinding((RelativeLayout) rootView, imageView, imageView2, relativeLayout,
                    linearLayout, linearLayout2, textView, textView2, textView3, textView4);
        }
        // id still holds the last value set before the break, so the exception names the exact
        // child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
