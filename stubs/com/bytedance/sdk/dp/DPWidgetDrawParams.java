// Stand-in for the Pangle content SDK's DPWidgetDrawParams: settings of the draw (video feed) widget.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    int drawContentType;
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    /**
     * Ignored here, as are hideChannelName, titleTopMargin and hideFollow; the real params apply
     * each of them to the widget.
     */
    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hideChannelName) {
        return this;
    }

    public DPWidgetDrawParams titleTopMargin(int titleTopMargin) {
        return this;
    }

    public DPWidgetDrawParams drawContentType(int drawContentType) {
        this.drawContentType = drawContentType;
        return this;
    }

    public DPWidgetDrawParams hideFollow(boolean hideFollow) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
