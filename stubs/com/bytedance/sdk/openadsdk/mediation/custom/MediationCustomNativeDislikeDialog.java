// Stand-in for GroMore's MediationCustomNativeDislikeDialog: the dislike dialog a custom native ad offers the host.
package com.bytedance.sdk.openadsdk.mediation.custom;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;

import java.util.Map;

public interface MediationCustomNativeDislikeDialog {
    void dislikeClick(String reason, Map<String, Object> extra);

    MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> extra);
}
