package com.mb.adsdk.interfaces;

/**
 * Inspire ad callbacks; onAdReward passes ecpm as a string plus a code.
 */
public interface MbInspireListener {

    void onAdCache();

    void onAdError(int code, String message, int cacheNum);

    void onAdShow();
    void onAdReward(String ecpm, int code);

    void onAdDismiss();
}
