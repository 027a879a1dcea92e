/*
 * Account deletion screen. On open it fetches the logout protocol HTML with AppApi.fetchProtocol
 * and renders it in a WebView. Deletion needs the agreement box checked and a confirmation in a
 * ConfirmDialog, after which AppApi.deleteAccount is called. A successful deletion clears the
 * stored token, closes PersonalActivity through FinishActivityManager, shows a toast and finishes.
 * Both failure callbacks are empty.
 */
package com.xy.intact.activities;

import android.content.Intent;
import android.view.View;

import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityLogoutBinding;
import com.xy.intact.networds.responses.ProtocolResponse;
import com.xy.intact.utils.FinishActivityManager;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToastUtils;

import unnamed.AgreementType;
import unnamed.AppApi;
import unnamed.ConfirmDialog;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;

public class LogoutActivity extends BaseActivity<ActivityLogoutBinding> {
    /**
     * Replaced with a fresh ConfirmDialog on each tap that passes the agreement check; the confirm
     * listener dismisses it through this field before calling logout.
     */
    public ConfirmDialog confirmDialog;

    @Override
    public ActivityLogoutBinding createBinding() {
        return ActivityLogoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupTopBar(false, View.VISIBLE, R.string.title_logout, 0, View.GONE);
        FinishActivityManager.getInstance().pushActivity(this);
        loadLogoutProtocol();
    }

    @Override
    public void initData() {
        binding.textView.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296910:
                finish();
                break;
            case 2131296710:
                if (!binding.agreementCheckBox.isChecked()) {
                    ToastUtils.showSimpleToast("\u8bf7\u540c\u610f\u6ce8\u9500\u534f\u8bae");
                    return;
                }
                confirmDialog = new ConfirmDialog(LogoutActivity.this);
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        logout();
                    }
                });
                confirmDialog.show();
                break;
            case 2131299019:
                // This link opens the LogoutRemark agreement, while the page itself shows the
                // Logout agreement loaded by loadLogoutProtocol.
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("protocolType", AgreementType.LogoutRemark.getType()));
                break;
        }
    }

    public final void loadLogoutProtocol() {
        AppApi.fetchProtocol(AgreementType.Logout.getType(), new ResponseCallback<ProtocolResponse>() {
            @Override
            public void onSuccess(ProtocolResponse response, String msg) {
                // With a null base URL the WebView uses about:blank, so relative links in the
                // content have no real base to resolve against.
                binding.webView.loadDataWithBaseURL(null, response.getContent(), "text/html", "UTF-8", null);
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    public final void logout() {
        AppApi.deleteAccount(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Only the token is reset, to an empty string; the stored user id is left as it
                // is.
                SpfUtils.putString(SpfKeys.TOKEN, "");
                // Finishes PersonalActivity through FinishActivityManager, so finishing here does
                // not return to it.
                FinishActivityManager.getInstance().finishActivitiesOf(PersonalActivity.class);
                ToastUtils.showSimpleToast("\u6ce8\u9500\u6210\u529f");
                finish();
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }
}
