// Stand-in for the Pangle content SDK's DPWidgetUserProfileParam: settings of the user profile widget.
package com.bytedance.sdk.dp;

public class DPWidgetUserProfileParam {
    IDPDrawListener listener;

    public static DPWidgetUserProfileParam get() {
        return new DPWidgetUserProfileParam();
    }

    public DPWidgetUserProfileParam listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
