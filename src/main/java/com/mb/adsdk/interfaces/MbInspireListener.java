package com.mb.adsdk.interfaces;

/**
 * Inspire ad callbacks; onAdReward passes the reward name and number.
 */
public interface MbInspireListener {

    void onAdCache();

    void onAdError(int code, String message, int countdown);

    void onAdShow();
    void onAdReward(String rewardName, int rewardNumber);

    void onAdDismiss();
}
