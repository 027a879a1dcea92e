package com.mb.adsdk.interfaces;

/**
 * Reward result as codeNo, ecpm, scene and showId strings, or a failure code.
 */
public interface MbRewardListener {
    void reward(String codeNo, String ecpm, String scene, String showId);

    void fail(int code, String message);
}
