// Stand-in for GroMore's MediationCustomNativeAd: one feed ad of a custom network, its fields and the events it hands to the host.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomNativeDislikeDialog;

import java.util.List;

public abstract class MediationCustomNativeAd extends MediationCustomBridge {
    private double biddingPrice;
    private boolean expressAd;
    private int interactionType;
    private String actionText;
    private String description;
    private String iconUrl;
    private String source;
    private String title;
    private double starRating;
    private int adImageMode;
    private String imageUrl;
    private int imageHeight;
    private int imageWidth;
    private List<String> imageList;
    private String packageName;
    private MediationCustomNativeDislikeDialog dislikeDialog;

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
        this.biddingPrice = biddingPrice;
    }

    public void setExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public void setAdImageMode(int adImageMode) {
        this.adImageMode = adImageMode;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDislikeDialogCallBack(MediationCustomNativeDislikeDialog dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    public void callAdShow() {
        record("callAdShow");
    }

    public void callAdClick() {
        record("callAdClick");
    }

    public void callRenderSuccess(float width, float height) {
        record("callRenderSuccess", width, height);
    }

    public void callRenderFail(View view, int code, String msg) {
        record("callRenderFail", view, code, msg);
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
        record("callVideoError", code, msg);
    }

    public void callVideoProgressUpdate(long current, long duration) {
        record("callVideoProgressUpdate", current, duration);
    }

    public void callOnIdle() {
        record("callOnIdle");
    }

    public void callOnDownloadActive(long total, long current) {
        record("callOnDownloadActive", total, current);
    }

    public void callOnDownloadPaused(long total, long current, String fileName, String appName) {
        record("callOnDownloadPaused", total, current, fileName, appName);
    }

    public void callOnDownloadFailed(long total, long current, String fileName, String appName) {
        record("callOnDownloadFailed", total, current, fileName, appName);
    }

    public void callOnDownloadFinished(long total, String fileName, String appName) {
        record("callOnDownloadFinished", total, fileName, appName);
    }

    public void callOnInstalled(String fileName, String appName) {
        record("callOnInstalled", fileName, appName);
    }

    public void callDislikeShow() {
        record("callDislikeShow");
    }

    public void callDislikeCancel() {
        record("callDislikeCancel");
    }

    public void callDislikeSelected(int position, String value) {
        record("callDislikeSelected", position, value);
    }
}
