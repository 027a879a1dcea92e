// Stand-in for the Pangle content SDK's widget factory: the draw (video feed) widget and the user profile widget.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget create(DPWidgetUserProfileParam param);
}
