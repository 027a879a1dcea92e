// Stand-in for Tencent GDT's NativeExpressADView: an express feed ad view that renders the 广告 placeholder, its × mark closing it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.standin.AdStandIn;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final int ecpm;
    private final Map<String, Object> extraInfo = AdStandIn.requestInfo();
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, int ecpm, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.ecpm = ecpm;
        this.listener = listener;
    }

    /**
     * Rendering here cannot fail and onRenderFail is never called, while the real view reports it
     * when rendering fails.
     */
    public void render() {
        if (listener == null) {
            return;
        }
        removeAllViews();
        addView(AdStandIn.placeholder(getContext(), () -> {
            if (listener != null) {
                listener.onADClicked(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onADClosed(this);
            }
        }));
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
            }
        });
        AdStandIn.onShown(this, () -> {
            if (listener != null) {
                listener.onADExposure(this);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public int getECPM() {
        return ecpm;
    }
}
