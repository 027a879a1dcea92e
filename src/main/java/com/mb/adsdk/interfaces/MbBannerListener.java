/*
 * Banner ad callbacks: load and dismiss pass the view; errors pass code and message.
 */
package com.mb.adsdk.interfaces;

import android.view.View;

public interface MbBannerListener {
    void onAdLoad(View view);

    void onAdError(int code, String message);

    void onAdShow();

    void onAdDismiss(View view);
}
