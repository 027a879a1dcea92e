// Stand-in for Tencent GDT's NativeExpressAD: loads express (rendered) feed ads, answering on the main thread.
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.standin.AdStandIn;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Activity activity;
    private final String posId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    /**
     * adSize is not kept, so the views ignore the size the real SDK renders them to.
     */
    public NativeExpressAD(Activity activity, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The option is dropped here, while the real SDK plays the ads' video by it.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void loadAD(int count) {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(activity, AdStandIn.priceOf(posId), listener));
            }
            listener.onADLoaded(views);
        });
    }

    /** The stand-in is no mediation: no other network's name. */
    public String getAdNetWorkName() {
        return "";
    }
}
