/*
 * Ad networks, each with a display title, a numeric code and a short sub-title key; getSubTitleKey
 * maps a numeric code to that key.
 */
package com.mb.adsdk.enums;

public enum AdEnum {
    Pangolin("穿山甲", 1, "csj"),
    Translate("优量汇", 2, "ylh"),
    KuaiS("快手", 3, "ks"),
    TuiA("推啊", 4, "ta"),
    AdMob("AdMob", 5, "google广告"),
    CAT("变现猫", 6, "cat"),
    KJ("铠甲", 7, "kj"),
    GroMore("GroMore", 8, "gromore"),
    TopOn("TopOn", 9, "topOn"),
    TranslateG("优量汇gromore", 13, "ylh聚合");


    private int code;
    private String title;
    private String subTitle;

    AdEnum(String title, int code, String subTitle) {
        this.code = code;
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * Scans the constants in order and returns the first match's sub-title, or an empty string for
     * unknown codes; for example, 8 gives "gromore" and 10 gives "".
     */
    public static String getSubTitleKey(int code) {
        for (AdEnum adEnum : values()) {
            if (adEnum.getCode() == code) {
                return adEnum.getSubTitle();
            }
        }
        return "";
    }

    public int getCode() {
        return code;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters change the enum constant itself for the whole process, so a changed code also
     * changes what getSubTitleKey matches.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
