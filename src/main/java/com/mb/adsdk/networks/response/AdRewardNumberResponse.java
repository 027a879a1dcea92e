package com.mb.adsdk.networks.response;

/**
 * 服务端给出的激励数量。
 */
public class AdRewardNumberResponse {
    /**
     * A primitive int, so a missing field reads as 0.
     */
    private int rewardNumber;

    public int getRewardNumber() {
        return rewardNumber;
    }
}
