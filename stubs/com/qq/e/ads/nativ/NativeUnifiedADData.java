// Stand-in for Tencent GDT's NativeUnifiedADData: the data of one self-rendered native ad.
package com.qq.e.ads.nativ;

import com.bytedance.standin.AdStandIn;

import java.util.Map;

public class NativeUnifiedADData {
    private final int ecpm;
    private final Map<String, Object> extraInfo = AdStandIn.requestInfo();

    NativeUnifiedADData(int ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * Ignored here, so no exposure or click ever arrives.
     */
    public void setNativeAdEventListener(NativeADEventListener listener) {
    }

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
