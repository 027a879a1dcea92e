package com.mb.adsdk.networks.response;

import com.google.gson.JsonElement;

/**
 * 激励发放 / 激励数量的应答；data 保持 JSON 原样。
 */
public class AdRewardResponse {
    public String respCode;
    public String respMsg;
    /**
     * JsonElement accepts an object, a number or null, so callers parse it themselves.
     */
    public JsonElement data;
}
