package com.mb.adsdk.networks.response;

/**
 * 广告请求的应答。
 */
public class AdResponse {
    public String respCode;
    public String respMsg;
    /**
     * Holds the whole slot configuration; respCode and respMsg are kept as strings.
     */
    public AdModelResponse data;
}
