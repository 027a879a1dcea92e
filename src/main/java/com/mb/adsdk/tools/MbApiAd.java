package com.mb.adsdk.tools;

import android.content.Context;
import android.text.TextUtils;

import com.mb.adsdk.ReportClickCallback;
import com.mb.adsdk.ReportExposureCallback;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.TuiApi;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.model.TuiApiModel;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Api广告
 */

public class MbApiAd {

    private String adsId;
    private String userId;
    private List<AdModelResponse.AdvsBean> advsBeans;
    private int position = 0;
    private MbApiListener mbApiListener;
    private TuiApi tuiApi;
    private AdModelResponse.AdvsBean adModel;
    private Context context;

    public MbApiAd(Context context, String adsId, String userId) {
        this.adsId = adsId;
        this.userId = userId;
        this.context = context;
    }

    /**
     * Tries the entry at position and advances the index before loading it, so a retry from a
     * callback moves on to the next entry. When the list is used up, fail("0") is reported.
     */
    private void showApi() {
        // A missing or empty response list falls straight into "no ad".
        if (advsBeans == null || advsBeans.size() == position) {
            mbApiListener.fail("0", "无广告");
            return;
        }
        adModel = advsBeans.get(position);
        position++;
        if (adModel.getPlat() == AdEnum.TuiA.getCode()) {
            tuiApi = new TuiApi(adModel, new MbApiListener() {
                @Override
                public void success(String image, String targetUrl) {
                    // When the entry carries its own material, it replaces whatever the TuiA
                    // request returned. targetUrl still comes from that request.
                    if (TextUtils.isEmpty(adModel.getMaterial())) {
                        mbApiListener.success(image, targetUrl);
                    } else {
                        mbApiListener.success(adModel.getMaterial(), targetUrl);
                    }
                }

                @Override
                public void fail(String code, String msg) {
                    // position has already been advanced here. The TuiA failure code is passed
                    // through when this was the last entry; otherwise the next entry is tried.
                    if (advsBeans.size() == position) {
                        mbApiListener.fail(code, msg);
                    } else {
                        showApi();
                    }
                }
            });
        } else if (adModel.getPlat() == AdEnum.CAT.getCode()) {
            // A CAT entry succeeds straight from its stored material and url, with no network
            // call. Entries of any other plat are skipped.
            mbApiListener.success(adModel.getMaterial(), adModel.getUrl());
        } else {
            showApi();
        }

    }

    /**
     * The listener is stored before validation so that the private retry chain reports to the same
     * caller.
     */
    public void showApi(final MbApiListener mbApiListener) {
        this.mbApiListener = mbApiListener;
        if (TextUtils.isEmpty(adsId)) {
            mbApiListener.fail("1", "广告id为空");
            return;
        }
        new ApiClient(context, adsId, userId, new ResultCallback<AdModelResponse>() {
            @Override
            public void success(AdModelResponse response) {
                advsBeans = response == null ? null : response.getAdvs();
                // Each call goes through the new list from its first entry.
                position = 0;
                tuiApi = null;
                showApi();
            }


            @Override
            public void failed(String errorCode, String errorMsg) {
                mbApiListener.fail(errorCode, errorMsg);
            }
        });
    }

    /**
     * The show event is reported before the click event, both to this SDK's server and to the TuiA
     * report URLs. This call therefore counts as an exposure as well as a click.
     */
    public void clickApi() {
        // The report goes to the entry currently being shown, which is the last one showApi
        // picked.
        if (adModel != null && !TextUtils.isEmpty(adModel.getAdvId())) {
            new ApiClient(context, adsId, adModel.getAdvId(), adModel.getCodeNo(), userId, AdTypeEnum.Show.getCode());
        }
        if (tuiApi != null) {
            TuiApiModel tuiApiModel = tuiApi.tuiApiModel;
            if (tuiApiModel != null && tuiApiModel.getData() != null) {
                if (!TextUtils.isEmpty(tuiApi.tuiApiModel.getData().getReportExposureUrl())) {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(tuiApi.tuiApiModel.getData().getReportExposureUrl())
                            .get()
                            .build();
                    okHttpClient.newCall(request).enqueue(new ReportExposureCallback(tuiApi));
                }
            }
        }
        if (adModel != null && !TextUtils.isEmpty(adModel.getAdvId())) {
            new ApiClient(context, adsId, adModel.getAdvId(), adModel.getCodeNo(), userId, AdTypeEnum.Click.getCode());
        }
        if (tuiApi != null) {
            TuiApiModel tuiApiModel = tuiApi.tuiApiModel;
            if (tuiApiModel != null && tuiApiModel.getData() != null) {
                if (!TextUtils.isEmpty(tuiApi.tuiApiModel.getData().getReportClickUrl())) {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(tuiApi.tuiApiModel.getData().getReportClickUrl())
                            .get()
                            .build();
                    okHttpClient.newCall(request).enqueue(new ReportClickCallback(tuiApi));
                }
            }
        }
    }


}
