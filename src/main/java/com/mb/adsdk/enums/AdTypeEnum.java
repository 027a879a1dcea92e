package com.mb.adsdk.enums;

/**
 * 广告行为上报的类型（请求里的 type）。
 */
public enum AdTypeEnum {
    Show(1),
    Click(2),
    Error(3);

    /**
     * Each constant has an explicit code rather than using its ordinal, so reordering the
     * constants keeps 1, 2 and 3.
     */
    private int code;

    AdTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
