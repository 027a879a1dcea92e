/*
 * Bridges a mediation native-ad slot to KsAdSDK feed ads. load first checks that the SDK class is
 * present. On ThreadUtils.executor it then parses the slot id into a KsScene and, depending on the
 * slot's render mode, requests either self-rendered native ads or template-rendered feed ads.
 * Every returned SDK ad is wrapped one to one, in KsFeedNativeAd or KsFeedExpressAd, and the list
 * goes to callLoadSuccess. SDK errors, a bad slot id or an empty result go to callLoadFail.
 */
package com.mb.adsdk.gromoreadn;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.mb.adsdk.AdConfig;
import com.mb.adsdk.ThreadUtils;
import com.mb.adsdk.StringBuilderUtils;
import com.mb.adsdk.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsCustomFeedLoader extends MediationCustomNativeLoader {
    private static final String TAG = "KsCustomFeedLoader";

    /**
     * Set from the load context on the executor thread just before the request, and read when
     * wrapping native ads; the express branch uses the captured context parameter instead.
     */
    private Context mContext;

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {

        // When the class named by AdConfig.ksClassName cannot be found, load returns at once with
        // neither success nor failure reported.
        if (!CommonUtils.classExists(AdConfig.ksClassName)) return;

        getAdm();
        getExtraDataNoParse();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                mContext = context;

                KsLoadManager mAdLoadManager = KsAdSDK.getLoadManager();
                if (mAdLoadManager != null) {
                    // A slot id that is null or not a base-10 long, such as "abc", makes parseLong
                    // throw, and the load fails with code -1 before any request is made.
                    long mPosId = 0;
                    try {
                        mPosId = Long.parseLong(serviceConfig.getADNNetworkSlotId());
                    } catch (Exception e) {
                        callLoadFail(-1, "error");
                        return;
                    }
                    // The ad count asked for by the mediation slot is passed on, so the SDK may
                    // return several ads in one callback.
                    KsScene scene = new KsScene.Builder(mPosId)
                            .adNum(adSlot.getAdCount())
                            .build();

                    // Native (self-rendered) mode is checked first, so a slot reporting both modes
                    // takes this branch.
                    if (isNativeAd()) {
                        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                            @Override
                            public void onError(int i, String s) {
                                callLoadFail(i, s);
                            }

                            @Override
                            public void onNativeAdLoad(List<KsNativeAd> list) {
                                if (list != null) {
                                    StringBuilderUtils.newBuilder("加载ks feed自渲染广告广告成功，数量:").append(list.size());
                                }
                                // A null or empty list is reported as failure code 9999; otherwise
                                // every returned ad becomes one wrapper, in the same order.
                                if (list != null && !list.isEmpty()) {
                                    List<KsFeedNativeAd> ksNativeAds = new ArrayList<>();
                                    for (KsNativeAd ksNativeAd: list) {
                                        ksNativeAds.add(new KsFeedNativeAd(mContext, ksNativeAd));
                                    }
                                    callLoadSuccess(ksNativeAds);
                                } else {
                                    callLoadFail(9999, "没有返回数据");
                                }
                            }
                        });
                    } else if (isExpressRender()) {
                        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                            @Override
                            public void onError(int i, String s) {
                                callLoadFail(i, s);
                            }

                            @Override
                            public void onFeedAdLoad(List<KsFeedAd> list) {

                                if (list != null && !list.isEmpty()) {
                                    List<KsFeedExpressAd> ksFeedExpressAds = new ArrayList<>();
                                    for (KsFeedAd ksFeedAd: list) {
                                        ksFeedExpressAds.add(new KsFeedExpressAd(context, ksFeedAd));
                                    }
                                    callLoadSuccess(ksFeedExpressAds);
                                } else {
                                    callLoadFail(9999, "没有返回数据");
                                }
                            }
                        });
                    }
                }
            }
        };

        // The whole request runs off the caller's thread, so load returns before any callback
        // fires.
        ThreadUtils.executor.execute(runnable);

    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

}
