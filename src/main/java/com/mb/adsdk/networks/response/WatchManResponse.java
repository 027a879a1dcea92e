package com.mb.adsdk.networks.response;

/**
 * 风控检测的应答：data 为 2 表示通过。
 */
public class WatchManResponse {
    public String respCode;
    /**
     * A primitive int, so a missing data field reads as 0, which is not 2 and so does not count as
     * passed.
     */
    public int data;
}
