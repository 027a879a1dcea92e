// Stand-in for GroMore's MediationCustomDrawAd: a custom network's draw ad, handed to the host like a native express ad.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.draw;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

public abstract class MediationCustomDrawAd extends MediationCustomNativeAd {
}
