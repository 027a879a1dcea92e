// Stand-in for Tencent GDT's NativeUnifiedAD: loads self-rendered native ads, answering on the main thread.
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.standin.AdStandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Activity activity, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        // Only an empty position id fails here, while the real SDK can also answer onNoAD when no
        // ad fills.
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(AdStandIn.priceOf(posId)));
            }
            listener.onADLoaded(ads);
        });
    }
}
