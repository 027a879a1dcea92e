package com.mb.adsdk.networks.response;

/**
 * 初始化的应答：各广告平台的应用id。
 */
public class AdInitResponse {
    public String respCode;
    public String respMsg;
    /**
     * When data is null, MbAdSdk keeps its existing initData.
     */
    public DataBean data;

    /**
     * Fields are filled only by deserialization, so any key the server leaves out reads as null.
     */
    public static class DataBean {
        private String ttAppId;
        private String gdtAppId;
        private String ksAppId;
        private String topOnAppId;
        private String topOnAppKey;

        public String getTtAppId() {
            return ttAppId;
        }

        public String getGdtAppId() {
            return gdtAppId;
        }

        public String getKsAppId() {
            return ksAppId;
        }

        public String getTopOnAppId() {
            return topOnAppId;
        }

        public String getTopOnAppKey() {
            return topOnAppKey;
        }
    }
}
