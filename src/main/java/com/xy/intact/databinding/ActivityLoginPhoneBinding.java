/*
 * View binding for R.layout.activity_login_phone. It inflates the layout and resolves eight
 * required children into final fields: two clickable TextViews, two EditTexts, a CheckBox and
 * three more TextViews. bind looks them up in constructor order and throws a NullPointerException
 * naming the first missing id, so a returned binding has every field set. Several field names
 * differ from their ids; the field comments map them.
 */
package com.xy.intact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xy.intact.R;

/**
 * Holds the phone login screen: number and code inputs, the code and login buttons, the agreement
 * box and links.
 */
public final class ActivityLoginPhoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by R.id.btn_phone_login; it is a TextView, not a Button.
     */
    @NonNull
    public final TextView loginButton;

    /**
     * Looked up by R.id.btn_code; it is also a TextView.
     */
    @NonNull
    public final TextView codeButton;

    /**
     * Looked up by R.id.phoneInput.
     */
    @NonNull
    public final EditText phoneInput;

    /**
     * Looked up by R.id.codeInput.
     */
    @NonNull
    public final EditText codeInput;

    /**
     * Looked up by R.id.agreementCheckBox, the same id name as in the login layout; each lookup is
     * scoped to its own inflated root.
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
     * Looked up by R.id.tv_wechat_login.
     */
    @NonNull
    public final TextView textThird;

    public ActivityLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView loginButton,
            @NonNull TextView codeButton, @NonNull EditText phoneInput, @NonNull EditText codeInput,
            @NonNull CheckBox agreementCheckBox, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.codeButton = codeButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.agreementCheckBox = agreementCheckBox;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind runs first. The parent, if given, still supplies
        // layout params, and when attachToParent is true it must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
        // The first view not found ends the block with its id kept for the message.
        int id;
        missingId: {
            // The lookup order decides the error: with both btn_code and codeInput missing, the
            // message names btn_code.
            id = R.id.btn_phone_login;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.btn_code;
            TextView codeButton = ViewBindings.findChildViewById(rootView, id);
            if (codeButton == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.codeInput;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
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

            id = R.id.tv_wechat_login;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's root element must be one or this
            // throws ClassCastException.
            return new ActivityLoginPhoneBinding((LinearLayout) rootView, loginButton, codeButton,
                    phoneInput, codeInput, agreementCheckBox, textFirst, textSecond, textThird);
        }
        // Reports the missing view by resource name, of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
