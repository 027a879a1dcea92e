/*
 * Eagerly created singleton that passes draw-feed parameters straight to the content SDK's factory
 * and returns the widget it builds, keeping no state of its own.
 */
package unnamed;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Makes the content SDK's draw (vertical video feed) widget.
 */
public class DrawWidgetFactory {
    private static final DrawWidgetFactory INSTANCE = new DrawWidgetFactory();

    public static DrawWidgetFactory getInstance() {
        return INSTANCE;
    }

    public IDPWidget createDrawWidget(DPWidgetDrawParams params) {
        return DPSdk.factory().createDraw(params);
    }
}
