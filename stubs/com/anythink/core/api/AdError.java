// Stand-in for TopOn's AdError: why an ad could not load or play.
package com.anythink.core.api;

import com.bytedance.standin.AdStandIn;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The error answered for a request without a placement id. */
    public static AdError noPlacement() {
        return new AdError(String.valueOf(AdStandIn.NO_SLOT_CODE), AdStandIn.NO_SLOT_MSG);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
