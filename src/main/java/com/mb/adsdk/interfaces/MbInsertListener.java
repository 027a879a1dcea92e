package com.mb.adsdk.interfaces;

/**
 * Insert ad callbacks; an error also reports cacheNum alongside code and message.
 */
public interface MbInsertListener {

    void onAdCache();

    void onAdError(int code, String message, int cacheNum);

    void onAdShow();

    void onAdDismiss();
}
