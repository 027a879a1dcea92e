package com.mb.adsdk.interfaces;

/**
 * Reward result as slot, rewardInfo, scene and reward strings, or a failure code.
 */
public interface MbRewardListener {
    void reward(String slot, String rewardInfo, String scene, String reward);

    void fail(int code, String message);
}
