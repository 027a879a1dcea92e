/*
 * Holds the parameters for one ad request: a platform number, a code number, a user id, an
 * optional api url and an optional ExtraData block. The constructors fill different subsets of
 * these fields. Any field a constructor skips stays null, or 0 for plat, until its setter is
 * called. getUserId substitutes the literal "123" whenever no non-empty user id is stored, so
 * callers never get null from it. ExtraData.toString renders its own fields as JSON-style text and
 * hands the final code value to StringEncoder.
 */
package com.mb.adsdk.model;

import android.text.TextUtils;

import com.mb.adsdk.StringBuilderUtils;
import com.mb.adsdk.StringEncoder;

import java.io.Serializable;

public class AdModel implements Serializable {
    private String userId;
    private String codeNo;
    /**
     * No constructor sets advId; only setAdvId fills it, so it reads null until then.
     */
    private String advId;
    private int plat;
    private String apiUrl;
    private ExtraData extra;


    public AdModel() {
    }

    public AdModel(int plat, String codeNo) {
        this.plat = plat;
        this.codeNo = codeNo;
    }

    public AdModel(int plat, String codeNo, String userId) {
        this.plat = plat;
        this.codeNo = codeNo;
        this.userId = userId;
    }

    public AdModel(int plat, String codeNo, String userId, ExtraData extra) {
        this.plat = plat;
        this.codeNo = codeNo;
        this.userId = userId;
        this.extra = extra;
    }

    /**
     * When this constructor is used alone, plat is left at 0 and codeNo, userId and extra are left
     * null.
     */
    public AdModel(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getAdvId() {
        return advId;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public ExtraData getExtra() {
        return extra;
    }

    public int getPlat() {
        return plat;
    }

    public String getUserId() {
        // TextUtils.isEmpty is true for both null and "". For example, new AdModel(1, "x") returns
        // "123" here while the field itself stays null.
        if (TextUtils.isEmpty(userId)) {
            return "123";
        }
        return userId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public void setExtra(ExtraData extra) {
        this.extra = extra;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * It must be Serializable because AdModel is Serializable and holds it as a field; otherwise
     * serializing an AdModel with extra set would fail.
     */
    public static class ExtraData implements Serializable {

        private String appId;
        private String channelId;
        /**
         * This is a boxed Boolean, so it can be null; toString then writes the bare token null.
         */
        private Boolean visitor;
        private String plat;
        private String versionNo;
        private String code;

        public ExtraData(String plat, String appId, String channelId, Boolean visitor, String versionNo, String code) {
            this.plat = plat;
            this.appId = appId;
            this.channelId = channelId;
            this.visitor = visitor;
            this.versionNo = versionNo;
            this.code = code;
        }

        public String getAppId() {
            return appId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getCode() {
            return code;
        }

        public String getPlat() {
            return plat;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public Boolean getVisitor() {
            return visitor;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setPlat(String plat) {
            this.plat = plat;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public void setVisitor(Boolean visitor) {
            this.visitor = visitor;
        }

        @Override
        public String toString() {
            // Every value except visitor is wrapped in quotes. A null String appends as the four
            // letters null, so plat == null yields "plat":"null".
            StringBuilder builder = StringBuilderUtils.newBuilder("{\"plat\":\"")
                    .append(plat)
                    .append("\",\"appId\":\"")
                    .append(appId)
                    .append("\",\"channelId\":\"")
                    .append(channelId)
                    .append("\",\"visitor\":")
                    .append(visitor)
                    .append(",\"versionNo\":\"")
                    .append(versionNo)
                    .append("\",\"code\":\"");
            // The builder stops right after the opening quote of the code value. Everything after
            // that point, including code itself, comes from StringEncoder.encode, and its return
            // value is the method's result.
            return StringEncoder.encode(builder, code, "");
        }
    }
}
