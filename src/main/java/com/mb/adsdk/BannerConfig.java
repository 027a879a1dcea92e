package com.mb.adsdk;

/**
 * 上报所需的广告位信息：广告位id、广告id、代码位、用户id
 */
public class BannerConfig {
    /**
     * All fields are public and stay null until assigned. Nothing checks them.
     */
    public String posId;
    public String advId;
    public String codeNo;
    public String source;
}
