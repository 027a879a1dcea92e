/*
 * Splash ad callbacks for load, show and dismiss, with code and message on error.
 */
package com.mb.adsdk.interfaces;

public interface MbSplashListener {
    void onAdLoad();

    void onAdError(int code, String message);

    void onAdShow();

    void onAdDismiss();
}
