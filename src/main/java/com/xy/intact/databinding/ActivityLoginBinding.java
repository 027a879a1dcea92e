/*
 * View binding for R.layout.activity_login. It inflates the layout and resolves six required
 * children into final fields: a Button, a CheckBox and four TextViews. bind looks them up in order
 * and throws a NullPointerException naming the first missing id, so a returned binding never holds
 * a null field. Several field names differ from the ids they come from; the field comments map
 * them.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xy.intact.R;

/**
 * Holds the login screen: the WeChat button, the agreement box, the two agreement links and the
 * phone login link.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by R.id.btn_wechat_login.
     */
    @NonNull
    public final Button loginButton;

    /**
     * Looked up by R.id.agreementCheckBox; the phone login layout uses the same id name, but each
     * lookup searches only its own root.
     */
    @NonNull
    public final CheckBox agreementCheckBox;

    /**
     * Looked up by R.id.tv_agreement.
     */
    @NonNull
    public final TextView textFirst;

    /**
     * Looked up by R.id.tv_privacy.
     */
    @NonNull
    public final TextView textSecond;

    /**
     * Looked up by R.id.tv_phone_login.
     */
    @NonNull
    public final TextView textThird;

    /**
     * Looked up by R.id.text_fourth.
     */
    @NonNull
    public final TextView textFourth;

    /**
     * Stores the given views without checks; bind is the path that guarantees none is null.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
            @NonNull CheckBox agreementCheckBox, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird,
            @NonNull TextView textFourth) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.agreementCheckBox = agreementCheckBox;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind runs before the root joins a parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The first view not found ends the block with its id kept for the message.
        int id;
        missingId: {
            // The lookups follow constructor order. The first absent id stops the block, so later
            // ids are not checked and are not named in the error.
            id = R.id.btn_wechat_login;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.agreementCheckBox;
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.tv_phone_login;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.text_fourth;
            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's root element must be one or this
            // throws ClassCastException.
            return new ActivityLoginBinding((LinearLayout) rootView, loginButton, agreementCheckBox,
                    textFirst, textSecond, textThird, textFourth);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
