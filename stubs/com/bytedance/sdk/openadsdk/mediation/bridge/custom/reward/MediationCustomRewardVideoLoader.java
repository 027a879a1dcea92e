// Stand-in for GroMore's MediationCustomRewardVideoLoader: the base of a custom network's reward video adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomBridge {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    public abstract void showAd(Activity activity);

    /** The host tells the adapter how its bid did. */
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * These only record the event, while the real bridge forwards it to the app's reward listener.
     */
    public void callRewardVideoAdShow() {
        record("callRewardVideoAdShow");
    }

    public void callRewardVideoAdClick() {
        record("callRewardVideoAdClick");
    }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        record("callRewardVideoRewardVerify", "verify", item.rewardVerify(), "name", item.getRewardName(),
                "amount", item.getAmount(), "data", item.getCustomData());
    }

    public void callRewardVideoComplete() {
        record("callRewardVideoComplete");
    }

    public void callRewardVideoSkippedVideo() {
        record("callRewardVideoSkippedVideo");
    }

    public void callRewardVideoError() {
        record("callRewardVideoError");
    }

    public void callRewardVideoAdClosed() {
        record("callRewardVideoAdClosed");
    }
}
