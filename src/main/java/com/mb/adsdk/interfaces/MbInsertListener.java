package com.mb.adsdk.interfaces;

/**
 * Insert ad callbacks; an error also reports countdown alongside code and message.
 */
public interface MbInsertListener {

    void onAdCache();

    void onAdError(int code, String message, int countdown);

    void onAdShow();

    void onAdDismiss();
}
