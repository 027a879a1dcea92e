// Part of the stand-in for Umeng one-key login (com.umeng.umverify), which can't be had here: the login
// page, a full-screen dialog (layout umverify_page) laid out from UMAuthUIConfig, with the masked number,
// the login button, the privacy box and the registered extra layouts over it. Leaving it (back key or
// the return image) cancels the dialog.
package com.umeng.umverify.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.R;

import java.util.List;

public class UMLoginPage extends Dialog {
    public interface Callback {
        void onLogin();

        void onPrivacyChanged(boolean checked);
    }

    private final UMAuthUIConfig config;
    private boolean privacyChecked;

    public UMLoginPage(Context context, UMAuthUIConfig config, List<UMAuthRegisterXmlConfig> extras,
                       String maskedNumber, final Callback callback) {
        super(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        this.config = config;
        privacyChecked = config.privacyState;
        setContentView(R.layout.umverify_page);

        findViewById(R.id.umverify_nav).setBackgroundColor(config.navColor);
        ((TextView) findViewById(R.id.umverify_nav_title)).setText(config.navText);
        ImageView back = findViewById(R.id.umverify_nav_return);
        back.setImageDrawable(config.navReturnImg);
        back.setOnClickListener(v -> cancel());

        ImageView logo = findViewById(R.id.umverify_logo);
        logo.setImageDrawable(config.logoImg);
        FrameLayout.LayoutParams logoParams = (FrameLayout.LayoutParams) logo.getLayoutParams();
        logoParams.width = dp(config.logoWidth);
        logoParams.height = dp(config.logoHeight);
        logoParams.topMargin = dp(48 + config.logoOffsetY);

        TextView number = findViewById(R.id.umverify_number);
        number.setText(maskedNumber);
        bottomMargin(number, config.numFieldOffsetY_B);

        Button login = findViewById(R.id.umverify_login);
        if (config.logBtnBackground != null) {
            login.setBackground(config.logBtnBackground);
        }
        login.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.logBtnTextSize);
        bottomMargin(login, config.logBtnOffsetY_B);
        // With the box unticked, the stub only shows a toast. The SDK also reports a login-button
        // tap to the click listener as "700002" with the box state, and this page has no callback
        // for that, so the listener never gets that code.
        login.setOnClickListener(v -> {
            if (!privacyChecked) {
                Toast.makeText(getContext(), "请先阅读并同意" + config.privacyOneName + "和" + config.privacyTwoName, Toast.LENGTH_SHORT).show();
                return;
            }
            callback.onLogin();
        });

        bottomMargin(findViewById(R.id.umverify_privacy), config.privacyOffsetY_B);
        final ImageView check = findViewById(R.id.umverify_privacy_check);
        check.setImageDrawable(privacyChecked ? config.checkedImg : config.uncheckedImg);
        check.setOnClickListener(v -> {
            privacyChecked = !privacyChecked;
            check.setImageDrawable(privacyChecked ? config.checkedImg : config.uncheckedImg);
            callback.onPrivacyChanged(privacyChecked);
        });
        SpannableStringBuilder privacy = new SpannableStringBuilder("我已阅读并同意");
        privacy.setSpan(new ForegroundColorSpan(config.privacyBaseColor), 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendName(privacy, config.privacyOneName);
        privacy.append("和");
        privacy.setSpan(new ForegroundColorSpan(config.privacyBaseColor), privacy.length() - 1, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendName(privacy, config.privacyTwoName);
        ((TextView) findViewById(R.id.umverify_privacy_text)).setText(privacy);

        ViewGroup extraContainer = findViewById(R.id.umverify_extra);
        for (UMAuthRegisterXmlConfig extra : extras) {
            View view = LayoutInflater.from(getContext()).inflate(extra.layoutId, extraContainer, false);
            extraContainer.addView(view);
            extra.delegate.onViewCreated(view);
        }
    }

    private void appendName(SpannableStringBuilder text, String name) {
        int start = text.length();
        text.append("《").append(name).append("》");
        text.setSpan(new ForegroundColorSpan(config.privacyColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void bottomMargin(View view, int offsetDp) {
        ((FrameLayout.LayoutParams) view.getLayoutParams()).bottomMargin = dp(offsetDp);
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
