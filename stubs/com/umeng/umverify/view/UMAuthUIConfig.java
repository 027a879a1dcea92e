// Stand-in for Umeng one-key login's page look (com.umeng.umverify.view.UMAuthUIConfig), which can't be had
// here: what the stand-in login page (UMLoginPage) shows. Sizes and offsets are in dp, text size in sp;
// the *_B offsets count from the bottom. The stand-in page has no slogan, no "switch account" link and
// no protocol web page (it names the two agreements, without their links), so those settings have
// nothing to change.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

public class UMAuthUIConfig {
    int navColor = 0xFFFFFFFF;
    String navText = "";
    Drawable navReturnImg;
    Drawable logoImg;
    int logoWidth = 80;
    int logoHeight = 80;
    int logoOffsetY = 40;
    int numFieldOffsetY_B = 340;
    Drawable logBtnBackground;
    int logBtnTextSize = 18;
    int logBtnOffsetY_B = 250;
    int privacyOffsetY_B = 200;
    boolean privacyState;
    String privacyOneName;
    String privacyTwoName;
    Drawable checkedImg;
    Drawable uncheckedImg;
    int privacyBaseColor = 0xFF999999;
    int privacyColor = 0xFF333333;

    public static class Builder {
        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setNavColor(int color) {
            config.navColor = color;
            return this;
        }

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable drawable) {
            config.navReturnImg = drawable;
            return this;
        }

        public Builder setWebNavColor(int color) {
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoImgDrawable(Drawable drawable) {
            config.logoImg = drawable;
            return this;
        }

        public Builder setLogoWidth(int dp) {
            config.logoWidth = dp;
            return this;
        }

        public Builder setLogoHeight(int dp) {
            config.logoHeight = dp;
            return this;
        }

        public Builder setLogoOffsetY(int dp) {
            config.logoOffsetY = dp;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int dp) {
            config.numFieldOffsetY_B = dp;
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            config.logBtnBackground = drawable;
            return this;
        }

        public Builder setLogBtnTextSize(int sp) {
            config.logBtnTextSize = sp;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int dp) {
            config.logBtnOffsetY_B = dp;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int dp) {
            config.privacyOffsetY_B = dp;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        /**
         * The stub drops the url. In the SDK, that url is the page opened when the user taps the
         * agreement's name.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOneName = name;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwoName = name;
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            config.checkedImg = drawable;
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable drawable) {
            config.uncheckedImg = drawable;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            config.privacyBaseColor = baseColor;
            config.privacyColor = color;
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
