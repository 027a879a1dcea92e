/*
 * Shows a full-screen splash ad in contentFrame and finishes when it is dismissed or fails; when
 * ads are marked disabled it finishes at once without requesting one.
 */
package com.xy.intact.activities;

import android.view.View;

import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.tools.MbSplash;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityFlashBinding;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.SystemOutClass;
import com.xy.intact.utils.ToolUtils;

import unnamed.AdConfig;
import unnamed.SpfKeys;

public class SplashActivity extends BaseActivity<ActivityFlashBinding> {

    @Override
    public void initView() {
        // 标记已设置时直接关闭
        if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
            finish();
            return;
        }
        // The stored user id is passed along with the ad request.
        String userId = SpfUtils.getString(SpfKeys.USER_ID);

        SystemOutClass.printLog("1111111", "111111111");
        // The ad is sized to the full screen width and height.
        new MbSplash(this, AdConfig.SPLASH_AD_ID, userId, binding.contentFrame, ToolUtils.getScreenWidth(false), ToolUtils.getScreenHeight(false), new MbSplashListener() {
            @Override
            public void onAdDismiss() {
                finish();
            }

            @Override
            public void onAdError(int code, String msg) {
                finish();
            }

            @Override
            public void onAdLoad() {

                // Loading only logs; the screen stays until the ad is dismissed or errors.
                SystemOutClass.printLog("1111111", "33333333");
            }

            @Override
            public void onAdShow() {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public ActivityFlashBinding createBinding() {
        return ActivityFlashBinding.inflate(getLayoutInflater());
    }
}
