/*
 * Loads one agreement's HTML from the server and renders it in a WebView. The agreement is chosen
 * by the int extra protocolType. Without that extra the service agreement's type is used, and a
 * failed fetch only shows the server message as a toast.
 */
package com.xy.intact.activities;

import android.view.View;

import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityProtocolBinding;
import com.xy.intact.networds.responses.ProtocolResponse;
import com.xy.intact.utils.ToastUtils;

import unnamed.AgreementType;
import unnamed.AppApi;
import unnamed.ResponseCallback;

/**
 * One agreement page: the HTML the server keeps for the AgreementType given as the int extra
 * "protocolType".
 */
public class ProtocolActivity extends BaseActivity<ActivityProtocolBinding> {
    @Override
    public ActivityProtocolBinding createBinding() {
        return ActivityProtocolBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupTopBar(false, View.VISIBLE, R.string.empty_str, 0, View.GONE);
    }

    @Override
    public void initData() {
        // Example: SettingActivity passes AgreementType.Privacy.getType(); a caller that sets no
        // extra gets the Service type.
        int type = getIntent().getIntExtra("protocolType", AgreementType.Service.getType());
        AppApi.fetchProtocol(type, new ResponseCallback<ProtocolResponse>() {
            @Override
            public void onSuccess(ProtocolResponse response, String msg) {
                // The content is given as text rather than loaded by URL: no base URL, MIME type
                // text/html, UTF-8 encoding and no history URL.
                binding.webView.loadDataWithBaseURL(null, response.getContent(), "text/html", "UTF-8", null);
            }

            @Override
            public void failed(String code, String msg) {
                ToastUtils.showSimpleToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
