// Stand-in for GroMore's MediationCustomNativeAd: one feed ad of a custom network, the fields it is given and the events it hands to the host.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MediationCustomNativeAd extends MediationCustomBridge {
    /** What the adapter set on the ad (title, price, image mode, ...) by name, for the host to lay out. */
    public final Map<String, Object> fields = Collections.synchronizedMap(new LinkedHashMap<>());

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /** The stand-in host plays no video of its own. */
    public boolean isUseCustomVideo() {
        return false;
    }

    public View getExpressView() {
        return null;
    }

    public void render() {
    }

    public boolean hasDislike() {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public String getVideoUrl() {
        return null;
    }

    public TTFeedAd.CustomizeVideo getNativeCustomVideoReporter() {
        return null;
    }

    /** The host lays out a self-rendered ad and tells the adapter which of its views take clicks. */
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> cacheViews, MediationViewBinder viewBinder) {
    }

    public void setBiddingPrice(double biddingPrice) {
        fields.put("price", biddingPrice);
    }

    public void setExpressAd(boolean expressAd) {
        fields.put("express", expressAd);
    }

    public void setInteractionType(int interactionType) {
        fields.put("interactionType", interactionType);
    }

    public void setActionText(String actionText) {
        fields.put("actionText", actionText);
    }

    public void setDescription(String description) {
        fields.put("description", description);
    }

    public void setIconUrl(String iconUrl) {
        fields.put("iconUrl", iconUrl);
    }

    public void setSource(String source) {
        fields.put("source", source);
    }

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setStarRating(double starRating) {
        fields.put("starRating", starRating);
    }

    public void setAdImageMode(int adImageMode) {
        fields.put("imageMode", adImageMode);
    }

    public void setImageUrl(String imageUrl) {
        fields.put("imageUrl", imageUrl);
    }

    public void setImageHeight(int imageHeight) {
        fields.put("imageHeight", imageHeight);
    }

    public void setImageWidth(int imageWidth) {
        fields.put("imageWidth", imageWidth);
    }

    public void setImageList(List<String> imageList) {
        fields.put("imageList", imageList);
    }

    /**
     * The call* methods only record the event, while the real bridge forwards it to the app's
     * listener.
     */
    public void callAdShow() {
        record("callAdShow");
    }

    public void callAdClick() {
        record("callAdClick");
    }

    public void callRenderSuccess(float width, float height) {
        record("callRenderSuccess", "width", width, "height", height);
    }

    /**
     * The view is dropped and only code and msg are recorded, while the real bridge hands the view
     * to the app's render-fail callback.
     */
    public void callRenderFail(View view, int code, String msg) {
        record("callRenderFail", "code", code, "msg", msg);
    }

    public void callVideoStart() {
        record("callVideoStart");
    }

    public void callVideoPause() {
        record("callVideoPause");
    }

    public void callVideoResume() {
        record("callVideoResume");
    }

    public void callVideoCompleted() {
        record("callVideoCompleted");
    }

    public void callVideoError(int code, String msg) {
        record("callVideoError", "code", code, "msg", msg);
    }
}
