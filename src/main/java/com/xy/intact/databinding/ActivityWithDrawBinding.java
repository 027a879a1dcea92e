/*
 * Binds a layout whose root is a LinearLayout to typed references for eight children: a button,
 * two images, a RecyclerView, two relative layouts and two text views. The inflate overloads
 * create the root and delegate to bind. bind resolves the children one by one in declaration order
 * and either returns a fully populated instance or throws on the first absent id. Callers read
 * views through the public final fields, which are fixed once the constructor runs.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWithDrawBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    public ActivityWithDrawBinding(@NonNull LinearLayout root, @NonNull Button button,
                                   @NonNull ImageView imageView, @NonNull ImageView imageView2,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull RelativeLayout relativeLayout,
                                   @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView,
                                   @NonNull TextView textView2) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the returned root stands alone until a
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens on the next line when
        // asked, so root is always the layout's own top view.
        View root = inflater.inflate(2131492912, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithDrawBinding bind(@NonNull View rootView) {
        int id;
        // The order of the lookups decides which id the error reports. For example, if both the
        // button and the second text view are absent, only the button's id appears in the message,
        // because the first break ends the search.
        missingId: {
            id = 2131296719;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131296938;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296939;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131298221;
            // findChildViewById infers its return type from the assignment, so a view of another
            // class at this id fails with ClassCastException rather than returning null.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131298266;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = 2131298267;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = 2131299087;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131299089;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Every child reference is known non-null at this point, which is what lets all fields
            // be annotated NonNull.
            return new ActivityWithDrawBinding((LinearLayout) rootView, button, imageView, imageView2,
                    recyclerView, relativeLayout, relativeLayout2, textView, textView2);
        }
        // Common failure path: id holds the last value assigned before the break, and its resource
        // name is appended to the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
