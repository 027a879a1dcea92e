/*
 * Requests the ad configuration for one slot as soon as an instance is built, then tries its ad
 * entries in order, creating one platform-specific reward video loader per entry. Any failure,
 * including a missing SDK class or an unknown platform, moves on to the next entry, and running
 * out of entries reports the last recorded error. showInspire plays whatever loader was created,
 * and isDestroy releases the loaders. A completed view comes back through rewardInspire, which
 * works out the amount from ecpm and the response's reward settings, then either tells the
 * listener directly or confirms with the server first.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mb.adsdk.AdConfig;
import com.mb.adsdk.LogUtils;
import com.mb.adsdk.TtInspireAd;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.CommonUtils;
import com.mb.adsdk.GdtInspireAd;
import com.mb.adsdk.TopOnInspireAd;
import com.mb.adsdk.KsInspireAd;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.mb.adsdk.networks.response.AdRewardNumberResponse;

import java.math.BigDecimal;
import java.util.Map;

public class MbInspire {

    /**
     * One field per platform loader; loadInspire fills the one matching the entry it is trying,
     * and showInspire and isDestroy act on whichever of them are non-null.
     */
    private TtInspireAd mbTTSpire;
    private GdtInspireAd gdtInspire;
    private KsInspireAd ksInspire;
    private TopOnInspireAd topOnInspire;

    private Activity activity;
    private Map<String, String> extra;
    private String adsId;
    private String showId;
    /**
     * Passed only to the Tt loader; the other loaders receive just showId.
     */
    private String nextShowId;
    private String userId;

    /**
     * Whole configuration from initAd; rewardInspire and getReward read its reward name, type,
     * mode and number, and loadInspire reads its entry list and countdown.
     */
    private AdModelResponse adModelResponse;
    /**
     * Entry currently being loaded; getReward and the zero-ecpm request send its advId, so it must
     * still describe the entry that produced the reward.
     */
    private AdModelResponse.AdvsBean adModel;

    private MbInspireListener mbInspireListener;
    /**
     * Index of the next entry loadInspire will try; it only grows, so each entry is tried at most
     * once per instance.
     */
    private int position = 0;

    //激励id
    private String activityId = "";

    //激励自定义
    private String activityType = "";

    /**
     * Last failure recorded by reloadInspire, reported by loadInspire once every entry has been
     * tried.
     */
    private int errorCode;
    private String errorMsg;

    /**
     * Only the Tt loader's ad is destroyed through its mediation manager; the other loaders' ad
     * objects are just dropped. After this call showInspire does nothing for this instance.
     */
    public void isDestroy() {

        if (mbTTSpire != null) {

            if (mbTTSpire.rewardVideoAd != null) {

                mbTTSpire.rewardVideoAd.getMediationManager().destroy();

                mbTTSpire.rewardVideoAd = null;
            }

            mbTTSpire = null;
        }

        if (gdtInspire != null) {

            if (gdtInspire.rewardVideoAd != null) {

                gdtInspire.rewardVideoAd = null;
            }

            gdtInspire = null;
        }

        if (ksInspire != null) {

            if (ksInspire.rewardVideoAd != null) {

                ksInspire.rewardVideoAd = null;
            }

            ksInspire = null;
        }

        if (topOnInspire != null) {

            if (topOnInspire.rewardVideoAd != null) {

                topOnInspire.rewardVideoAd = null;
            }

            topOnInspire = null;
        }
    }

    /**
     * Shows every loader whose ad object exists, so it belongs after a load has succeeded; the Gdt
     * ad is shown only while isValid returns true, and nothing is shown if the activity is null.
     */
    public void showInspire() {

        if (mbTTSpire != null) {
            if (activity != null) {
                if (mbTTSpire.rewardVideoAd != null) {
                    mbTTSpire.rewardVideoAd.showRewardVideoAd(activity);
                }
            }
        }

        if (gdtInspire != null) {
            if (activity != null) {
                if (gdtInspire.rewardVideoAd != null) {
                    if (gdtInspire.rewardVideoAd.isValid()) {
                        gdtInspire.rewardVideoAd.showAD(activity);
                    }
                }
            }
        }

        if (ksInspire != null) {
            if (activity != null) {
                if (ksInspire.rewardVideoAd != null) {
                    ksInspire.rewardVideoAd.showRewardVideoAd(activity, ksInspire.playConfig);
                }
            }
        }

        if (topOnInspire != null) {
            if (activity != null) {
                if (topOnInspire.rewardVideoAd != null) {

                    topOnInspire.rewardVideoAd.show(activity);
                }
            }
        }
    }

    /**
     * Leaves extra null and both activityId and activityType empty; the configuration request
     * starts from here, so the listener must be ready before construction.
     */
    public MbInspire(Activity activity, String adsId, String userId, MbInspireListener mbInspireListener) {
        this.adsId = adsId;
        this.userId = userId;
        this.activity = activity;
        this.mbInspireListener = mbInspireListener;

        showId = CommonUtils.generateUuid();
        nextShowId = CommonUtils.generateUuid();

        initAd();
    }

    //activityId为空时默认为1
    public MbInspire(Activity activity, String adsId, String userId, String activityId, String activityType, MbInspireListener mbInspireListener) {
        this.adsId = adsId;
        this.userId = userId;
        this.activity = activity;
        this.mbInspireListener = mbInspireListener;

        showId = CommonUtils.generateUuid();
        nextShowId = CommonUtils.generateUuid();

        if (TextUtils.isEmpty(activityId)) {
            this.activityId = "1";
        } else {
            this.activityId = activityId;
        }

        this.activityType = activityType;

        initAd();
    }

    /**
     * Same as the first constructor but forwards extra to the server calls and to each loader;
     * activityId and activityType stay empty.
     */
    public MbInspire(Activity activity, String adsId, String userId, Map<String, String> extra, MbInspireListener mbInspireListener) {
        this.extra = extra;
        this.adsId = adsId;
        this.userId = userId;
        this.activity = activity;
        this.mbInspireListener = mbInspireListener;

        showId = CommonUtils.generateUuid();
        nextShowId = CommonUtils.generateUuid();

        initAd();
    }

    //activityId为空时默认为1
    public MbInspire(Activity activity, String adsId, String userId, Map<String, String> extra, String activityId, String activityType, MbInspireListener mbInspireListener) {
        this.extra = extra;
        this.adsId = adsId;
        this.userId = userId;
        this.activity = activity;
        this.mbInspireListener = mbInspireListener;

        showId = CommonUtils.generateUuid();
        nextShowId = CommonUtils.generateUuid();

        if (TextUtils.isEmpty(activityId)) {
            this.activityId = "1";
        } else {
            this.activityId = activityId;
        }

        this.activityType = activityType;

        initAd();
    }

    /**
     * The listener is notified only when the server call succeeds. A failed call grants nothing
     * and is reported as an error.
     */
    private void getReward(String codeNo, String ecpm, String url, final int rewardNumber, final String newShowId) {

        // An empty reward name from the server reaches the listener as an empty string rather than
        // null.
        String rewardName = "";
        if (!TextUtils.isEmpty(adModelResponse.getRewardName())) {
            rewardName = adModelResponse.getRewardName();
        }
        final String finalRewardName = rewardName;

        // The url is the endpoint to post to; every caller in this class passes the reward
        // confirmation url. Any server failure reaches the listener as error code 1 with the
        // default countdown, whatever code the server gave.
        new ApiClient(activity, adsId, adModel.getAdvId(), codeNo, userId, ecpm, extra, newShowId, url, new ResultCallback() {

            @Override
            public void success(Object data) {

                mbInspireListener.onAdReward(finalRewardName, rewardNumber);
            }

            @Override
            public void failed(final String errorCode, final String errorMsg) {
                mbInspireListener.onAdError(1, errorMsg, AdConfig.defaultCountdown);
            }
        });
    }

    private void initAd() {

        // An empty ad id is reported as error code 1 and no request is sent.
        if (TextUtils.isEmpty(adsId)) {
            mbInspireListener.onAdError(1, "广告id为空", AdConfig.defaultCountdown);
            return;
        }

        new ApiClient(activity, adsId, userId, new ResultCallback<AdModelResponse>() {

            @Override
            public void success(AdModelResponse data) {

                adModelResponse = data;

                // A missing response or empty entry list is error 401 with a countdown of 0,
                // unlike the default countdown used for request failures.
                if (adModelResponse == null || adModelResponse.getAdvs() == null || adModelResponse.getAdvs().isEmpty()) {
                    mbInspireListener.onAdError(401, "无数据", 0);
                    return;
                }

                loadInspire();
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                mbInspireListener.onAdError(1, errorMsg, AdConfig.defaultCountdown);
            }
        });
    }

    private void loadInspire() {
        // Reached after the last entry fails; errorCode and errorMsg hold that entry's failure,
        // and the countdown comes from the server response. Example: with two entries that both
        // fail, the second failure sets the fields and this branch reports them.
        if (position >= adModelResponse.getAdvs().size()) {
            mbInspireListener.onAdError(errorCode, errorMsg, adModelResponse.getCountdown());
            return;
        }

        adModel = adModelResponse.getAdvs().get(position);
        // The position advances before loading, so a failure in this entry makes reloadInspire try
        // the next one rather than retry this one.
        position++;

        // Each branch either creates a loader or calls reloadInspire, so every failure keeps the
        // fallback chain moving.
        if (adModel.getPlat() == AdEnum.Pangolin.getCode() || adModel.getPlat() == AdEnum.GroMore.getCode()) {

            // A configured platform whose SDK classes are not in the app counts as a failure of
            // this entry, with code 0.
            if (!CommonUtils.classExists(AdConfig.ttClassName)) {
                reloadInspire(0, "没有穿山甲集成广告");
                return;
            }

            // For this platform the loader is created only in the init callback, so an init
            // failure also advances to the next entry.
            MbAdSdk.TtInit(new MbInitListener() {
                @Override
                public void success(String data) {
                    // Each loader's fail callback calls reloadInspire and its reward callback
                    // calls rewardInspire, tying every platform into the same fallback and reward
                    // path.
                    mbTTSpire = new TtInspireAd(activity, adsId, adModel, userId, extra, showId, nextShowId, activityId, activityType, mbInspireListener, new MbRewardListener() {
                        @Override
                        public void fail(int errorCode, String errorMessage) {

                            reloadInspire(errorCode, errorMessage);
                        }

                        @Override
                        public void reward(String codeNo, String ecpm, String rewardId, String newShowId) {

                            rewardInspire(codeNo, ecpm, rewardId, newShowId);
                        }
                    });
                }

                @Override
                public void fail(final int errorCode, final String errorMessage) {
                    reloadInspire(errorCode, errorMessage);
                }
            });

        } else if (adModel.getPlat() == AdEnum.Translate.getCode() || adModel.getPlat() == AdEnum.TranslateG.getCode()) {

            if (!CommonUtils.classExists(AdConfig.gdtClassName)) {
                reloadInspire(0, "没有优量汇集成广告");
                return;
            }

            // The Gdt, Ks and TopOn SDKs are initialised here when their flag is false, and the
            // loader is created right after in the same call.
            if (!MbAdSdk.gdtInit) {

                MbAdSdk.GdtInit();
            }

            gdtInspire = new GdtInspireAd(activity, adsId, adModel, userId, extra, showId, activityId, activityType, mbInspireListener, new MbRewardListener() {
                @Override
                public void fail(int errorCode, String errorMessage) {
                    reloadInspire(errorCode, errorMessage);
                }

                @Override
                public void reward(String codeNo, String ecpm, String rewardId, String newShowId) {
                    rewardInspire(codeNo, ecpm, rewardId, newShowId);
                }
            });

        } else if (adModel.getPlat() == AdEnum.KuaiS.getCode()) {

            if (!CommonUtils.classExists(AdConfig.ksClassName)) {
                reloadInspire(0, "没有快手集成广告");
                return;
            }

            if (!MbAdSdk.kuaisInit) {

                MbAdSdk.KuaiSInit();
            }

            ksInspire = new KsInspireAd(activity, adsId, adModel, userId, extra, showId, activityId, activityType, mbInspireListener, new MbRewardListener() {
                @Override
                public void fail(int errorCode, String errorMessage) {
                    reloadInspire(errorCode, errorMessage);
                }

                @Override
                public void reward(String codeNo, String ecpm, String rewardId, String newShowId) {
                    rewardInspire(codeNo, ecpm, rewardId, newShowId);
                }
            });

        } else if (adModel.getPlat() == AdEnum.TopOn.getCode()) {

            if (!CommonUtils.classExists(AdConfig.topOnClassName)) {
                reloadInspire(0, "没有topOn集成广告");
                return;
            }

            if (!MbAdSdk.topOnInit) {

                MbAdSdk.topOnInit();
            }

            topOnInspire = new TopOnInspireAd(activity, adsId, adModel, userId, extra, showId, activityId, activityType, mbInspireListener, new MbRewardListener() {
                @Override
                public void fail(int errorCode, String errorMessage) {
                    reloadInspire(errorCode, errorMessage);
                }

                @Override
                public void reward(String codeNo, String ecpm, String rewardId, String newShowId) {
                    rewardInspire(codeNo, ecpm, rewardId, newShowId);
                }
            });

        } else {
            // An unrecognised platform code is skipped like any other failed entry.
            reloadInspire(0, "不支持广告类型");
        }
    }

    /**
     * Records the failure before moving on, so the final error reported comes from the last entry
     * tried.
     */
    private void reloadInspire(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        loadInspire();
    }

    /**
     * The amount follows four cases: zero ecpm with rewardType 2 asks the server for the number;
     * zero ecpm otherwise uses the configured number; nonzero ecpm with rewardType 1 uses the
     * configured number; any other nonzero ecpm scales the number by ecpm. A reward mode of 2 then
     * confirms through getReward before the listener hears of it. A non-numeric or null ecpm makes
     * the BigDecimal constructor throw.
     */
    private void rewardInspire(String codeNo, String ecpm, String rewardId, final String newShowId) {

        if (MbAdSdk.mbIsLog) {
            LogUtils.log("激励视频ecpm：", ecpm, System.out);
        }

        String rewardName = "";
        if (!TextUtils.isEmpty(adModelResponse.getRewardName())) {
            rewardName = adModelResponse.getRewardName();
        }
        final String finalRewardName = rewardName;

        // Holds the amount for the nonzero ecpm path only; the zero ecpm path passes its number
        // straight through.
        int rewardNumber = 0;

        //ecpm等于零
        if (new BigDecimal(ecpm).compareTo(BigDecimal.ZERO) == 0) {

            // With rewardType 2 and zero ecpm, the amount comes from the server rather than from
            // the local formula. If that request fails, the error is reported instead.
            if (adModelResponse.getRewardType() == 2) {

                if (MbAdSdk.mbIsLog) {
                    System.out.println("激励视频===0处理1");
                }

                // Posts to the reward number endpoint with the same ad, code and show ids that the
                // reward confirmation uses.
                new ApiClient(activity, adsId, adModel.getAdvId(), codeNo, userId, ecpm, extra, newShowId, AdConfig.rewardNumberUrl(), new ResultCallback() {

                    @Override
                    public void success(Object data) {

                        // The response body is parsed as JSON from its string form.
                        AdRewardNumberResponse adRewardNumberResponse = new Gson().fromJson(data.toString(), AdRewardNumberResponse.class);

                        // Mode 2 sends the server-given number on for confirmation; any other mode
                        // grants it at once.
                        if (adModelResponse.getReward() == 2) {
                            getReward(codeNo, ecpm, AdConfig.rewardUrl(), adRewardNumberResponse.getRewardNumber(), newShowId);
                        } else {
                            mbInspireListener.onAdReward(finalRewardName, adRewardNumberResponse.getRewardNumber());
                        }
                    }

                    @Override
                    public void failed(String errorCode, String errorMsg) {
                        mbInspireListener.onAdError(1, errorMsg, AdConfig.defaultCountdown);
                    }
                });

            } else {

                if (MbAdSdk.mbIsLog) {
                    System.out.println("激励视频===0处理2");
                }

                if (adModelResponse.getReward() == 2) {
                    getReward(codeNo, ecpm, AdConfig.rewardUrl(), adModelResponse.getRewardNumber(), newShowId);
                } else {
                    mbInspireListener.onAdReward(finalRewardName, adModelResponse.getRewardNumber());
                }
            }

        } else {

            // rewardType 1 means a fixed amount, whatever the ecpm.
            if (adModelResponse.getRewardType() == 1) {

                rewardNumber = adModelResponse.getRewardNumber();

            } else {
                // Amount is the configured number divided by 100, times ecpm, divided by 100, then
                // truncated. Example: number 500 and ecpm 30 give 5, then 150, then 1.5, truncated
                // to 1.
                rewardNumber = new BigDecimal(adModelResponse.getRewardNumber())
                        .divide(new BigDecimal(100))
                        .multiply(new BigDecimal(ecpm)).divide(new BigDecimal(100))
                        .intValue();

                // A result that truncates to 0 is raised to 1. Example: number 50 and ecpm 1 give
                // 0.005, truncated to 0, then raised to 1.
                if (rewardNumber == 0) {
                    rewardNumber = 1;
                }
            }

            // With reward mode 2 the listener hears of the reward only after getReward's server
            // call succeeds.
            if (adModelResponse.getReward() == 2) {
                getReward(codeNo, ecpm, AdConfig.rewardUrl(), rewardNumber, newShowId);
            } else {
                mbInspireListener.onAdReward(finalRewardName, rewardNumber);
            }
        }
    }
}
