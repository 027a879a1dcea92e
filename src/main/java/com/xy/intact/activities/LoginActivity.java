/*
 * Entry login screen offering WeChat login, a link to the phone login screen and two protocol
 * pages. A WeChat tap needs the agreement box checked; it then disables the login button and sends
 * a SendAuth request through the shared MyApplication.wxApi, so the disabled button marks a
 * request as pending. If the WECHAT_LOGIN string event arrives on the default EventBus during that
 * wait, wxLogin calls loginWithWechat. That method exchanges the value stored under
 * SpfKeys.WX_CODE through AppApi.loginWithCode. On success the user id and token are saved,
 * LOGIN_SUCCESS is posted and the screen finishes.
 */
package com.xy.intact.activities;

import android.content.Intent;
import android.view.View;

import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.tools.MbOther;
import com.mb.adsdk.tools.MbVolcano;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xy.intact.MyApplication;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityLoginBinding;
import com.xy.intact.networds.responses.LoginResponse;
import com.xy.intact.utils.FinishActivityManager;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;

import unnamed.AgreementType;
import unnamed.AppApi;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginAction;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    @Override
    public ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Guarded because EventBus throws when the same object registers twice.
        if (!EventBus.getDefault().isRegistered(LoginActivity.this)) {
            EventBus.getDefault().register(LoginActivity.this);
        }
        setupTopBar(false, View.VISIBLE, R.string.empty_str, 0, View.VISIBLE);
        // Registered with FinishActivityManager so LoginPhoneActivity can close this screen
        // through finishActivitiesOf(LoginActivity.class) after its own successful login.
        FinishActivityManager.getInstance().pushActivity(this);
    }

    @Override
    public void initData() {
        binding.loginButton.setOnClickListener(this);
        binding.agreementCheckBox.setOnClickListener(this);
        binding.textThird.setOnClickListener(this);
        binding.textSecond.setOnClickListener(this);
        binding.textFourth.setOnClickListener(this);
        binding.textFirst.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by raw id; an id matched by no case does nothing.
        switch (v.getId()) {
            case 2131299019:
                // Both protocol branches open ProtocolActivity and differ only in the
                // AgreementType value sent as the "protocolType" extra.
                startActivity(new Intent(LoginActivity.this, ProtocolActivity.class).putExtra("protocolType", AgreementType.Service.getType()));
                break;
            case 2131299018:
                startActivity(new Intent(LoginActivity.this, ProtocolActivity.class).putExtra("protocolType", AgreementType.Privacy.getType()));
                break;
            case 2131296910:
                finish();
                break;
            case 2131296720:
                // Nothing is sent until the agreement box is checked, and the button stays
                // enabled.
                if (!binding.agreementCheckBox.isChecked()) {
                    ToastUtils.showSimpleToast("\u8bf7\u540c\u610f\u670d\u52a1\u534f\u8bae\u548c\u9690\u79c1\u534f\u8bae");
                    return;
                }
                if (ToolUtils.isWeChatInstalled(LoginActivity.this)) {
                    // The disabled button is the pending flag that wxLogin checks; the callbacks
                    // in loginWithWechat enable it again.
                    binding.loginButton.setEnabled(false);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // LoginPhoneActivity sends the same scope with state "login_phone" instead.
                    req.state = "login";
                    MyApplication.wxApi.sendReq(req);
                } else {
                    ToastUtils.showSimpleToast("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5b89\u88c5\u5fae\u4fe1");
                }
                break;
            case 2131299020:
                startActivity(new Intent(LoginActivity.this, LoginPhoneActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(LoginActivity.this);
    }

    public void loginWithWechat() {
        // WX_CODE must already be stored when the event arrives, since it is read here rather than
        // passed with the event.
        String code = SpfUtils.getString(SpfKeys.WX_CODE);
        showLoadingDialog();
        AppApi.loginWithCode(code, new ResponseCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response, String msg) {
                // The user id and WeChat openid go to MbOther.MbRegister and
                // MbVolcano.LoginDevice, tagged with AntiLoginEnum.Wechat.
                MbOther.MbRegister(LoginActivity.this,response.getUserInfo().getId());
                MbVolcano.getInstance().LoginDevice(LoginActivity.this, AntiLoginEnum.Wechat.getCode(), response.getUserInfo().getWeixinOpenid(),null);
                dismissLoadingDialog();
                binding.loginButton.setEnabled(true);
                // Id and token are written before LOGIN_SUCCESS is posted, so a subscriber that
                // reads them on that event sees the new values.
                SpfUtils.putString(SpfKeys.USER_ID, response.getUserInfo().getId());
                SpfUtils.putString(SpfKeys.TOKEN, response.getToken());
                EventBus.getDefault().post(LoginAction.LOGIN_SUCCESS);
                finish();
            }

            @Override
            public void failed(String code, String msg) {
                // No message is shown on failure; re-enabling the button clears the pending flag
                // so the user can tap again.
                dismissLoadingDialog();
                binding.loginButton.setEnabled(true);
            }
        });
    }

    // Called once the WeChat authorization requested with state "login" has returned
    @Subscribe
    public void wxLogin(String action) {
        // Every String posted on the bus reaches this method, so only WX_LOGIN is acted on, and only
        // while this screen's own request is out (its button is disabled until the answer).
        if (action.equals(LoginAction.WECHAT_LOGIN) && !binding.loginButton.isEnabled()) {
            loginWithWechat();
        }
    }
}
