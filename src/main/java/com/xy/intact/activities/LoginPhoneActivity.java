/*
 * Phone screen that logs in with a phone number and SMS code, or binds a phone number instead when
 * started with the "type" extra set to 1. Requesting a code calls AppApi.sendSmsCode; on success
 * it disables the code button and starts a two-minute SmsCountDownTimer, which shows the seconds
 * left and re-enables the button at the end. submitLogin picks AppApi.loginWithPhone or
 * AppApi.bindPhone from loginType. WeChat login is offered too: a SendAuth request with state
 * "login_phone" is sent, and the WX_LOGIN_PHONE event triggers loginWithWechat. A successful login
 * saves the user id and token, asks FinishActivityManager to finish LoginActivity instances, posts
 * LOGIN_SUCCESS and three refresh events, and finishes.
 */
package com.xy.intact.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.tools.MbOther;
import com.mb.adsdk.tools.MbVolcano;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xy.intact.MyApplication;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityLoginPhoneBinding;
import com.xy.intact.networds.responses.LoginResponse;
import com.xy.intact.networds.responses.MineResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.FinishActivityManager;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AgreementType;
import unnamed.AppApi;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginAction;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.Subscribe;

public class LoginPhoneActivity extends BaseActivity<ActivityLoginPhoneBinding> {
    /**
     * Built once in initView, started on each successful code request and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Read from the "type" extra in initView with default 0; any value other than 0 takes the bind
     * path in submitLogin, while only 1 changes the layout.
     */
    public int loginType = 0; // 0 登录  1 绑定
    @Override
    public ActivityLoginPhoneBinding createBinding() {
        return ActivityLoginPhoneBinding.inflate(getLayoutInflater());
    }

    // Called once the WeChat authorization requested with state "login_phone" has returned
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void jumpLogin(String action) {
        // ThreadMode.MAIN delivers the event on the main thread, so loginWithWechat can show the
        // dialog directly; other String values posted on the bus are ignored here.
        if (action.equals(LoginAction.WX_LOGIN_PHONE)) {
            loginWithWechat();
        }
    }

    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(LoginPhoneActivity.this)) {
            EventBus.getDefault().register(LoginPhoneActivity.this);
        }
        setupTopBar(false, View.VISIBLE, R.string.empty_str, 0, View.VISIBLE);
        // Example: started with "type" 1, the login button gets a different label and textThird is
        // hidden; with no extra, 0 keeps the login layout.
        loginType = getIntent().getIntExtra("type", 0);
        if (loginType == 1) {
            binding.loginButton.setText("\u7ed1\u5b9a");
            binding.textThird.setVisibility(View.GONE);
        }
        // 2 * 60000 ms with a 1000 ms interval gives a 120-second countdown ticking once a second.
        countDownTimer = new SmsCountDownTimer(2 * 60000, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131299019:
                startActivity(new Intent(LoginPhoneActivity.this, ProtocolActivity.class).putExtra("protocolType", AgreementType.Service.getType()));
                break;
            case 2131299018:
                startActivity(new Intent(LoginPhoneActivity.this, ProtocolActivity.class).putExtra("protocolType", AgreementType.Privacy.getType()));
                break;
            case 2131296910:
                finish();
                break;
            case 2131299021:
                if (!binding.agreementCheckBox.isChecked()) {
                    ToastUtils.showToast("\u8bf7\u5148\u540c\u610f\u534f\u8bae");
                    return;
                }
                if (ButtonUtils.isFastClickById(2131299021)) {
                    return;
                }
                if (ToolUtils.isWeChatInstalled(LoginPhoneActivity.this)) {
                    // Here the loading dialog, not a disabled button, covers the wait;
                    // loginWithWechat's callbacks dismiss it once WX_LOGIN_PHONE arrives.
                    showLoadingDialog();
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "login_phone";
                    MyApplication.wxApi.sendReq(req);
                } else {
                    ToastUtils.showToast("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1");
                }
                break;
            case 2131296714:
                String phone = binding.phoneInput.getText().toString().trim();
                // Only the emptiness of the trimmed number is checked here; any other text is
                // sent, and a failure shows the server's message.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showSimpleToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    return;
                }
                if (!binding.agreementCheckBox.isChecked()) {
                    ToastUtils.showSimpleToast("\u8bf7\u5148\u540c\u610f\u534f\u8bae");
                    return;
                }
                showLoadingDialog();
                AppApi.sendSmsCode(phone, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The code button is disabled only after the SMS is sent;
                        // SmsCountDownTimer.onFinish enables it again 120 seconds later.
                        binding.codeButton.setEnabled(false);
                        dismissLoadingDialog();
                        ToastUtils.showSimpleToast("\u53d1\u9001\u6210\u529f");
                        countDownTimer.start();
                    }

                    @Override
                    public void failed(String code, String msg) {
                        // A failed send leaves the code button enabled and the timer idle, so the
                        // user can retry at once.
                        dismissLoadingDialog();
                        ToastUtils.showSimpleToast(msg);
                    }
                });
                break;
            case 2131296709:
                submitLogin();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(LoginPhoneActivity.this);
        // Cancelling stops pending onTick and onFinish calls, which would otherwise keep writing
        // to the code button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initData() {
        binding.loginButton.setOnClickListener(this);
        binding.textSecond.setOnClickListener(this);
        binding.textFirst.setOnClickListener(this);
        binding.codeButton.setOnClickListener(this);
        binding.textThird.setOnClickListener(this);
    }

    /**
     * Checks the agreement box, then the phone number, shows the loading dialog and calls
     * loginWithPhone when loginType is 0 or bindPhone otherwise; the code field itself is not
     * checked here.
     */
    public final void submitLogin() {
        String phone = binding.phoneInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();
        if (!binding.agreementCheckBox.isChecked()) {
            ToastUtils.showSimpleToast("\u8bf7\u5148\u540c\u610f\u534f\u8bae");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showSimpleToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        showLoadingDialog();
        if (loginType == 0) {
            AppApi.loginWithPhone(phone, code, new ResponseCallback<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse response, String msg) {
                    dismissLoadingDialog();
                    MbOther.MbRegister(LoginPhoneActivity.this,response.getUserInfo().getId());
                    // Tagged with AntiLoginEnum.Mobile and the typed number, where the WeChat path
                    // passes AntiLoginEnum.Wechat and the openid.
                    MbVolcano.getInstance().LoginDevice(LoginPhoneActivity.this, AntiLoginEnum.Mobile.getCode(), phone,null);
                    SpfUtils.putString(SpfKeys.USER_ID, response.getUserInfo().getId());
                    SpfUtils.putString(SpfKeys.TOKEN, response.getToken());
                    // Finishes the entry LoginActivity that registered itself with
                    // FinishActivityManager, so finishing this screen does not return to it.
                    FinishActivityManager.getInstance().finishActivitiesOf(LoginActivity.class);
                    // Four separate String events are posted; subscribers match them by value, as
                    // jumpLogin does with WX_LOGIN_PHONE.
                    EventBus.getDefault().post(LoginAction.LOGIN_SUCCESS);
                    EventBus.getDefault().post(LoginAction.REFRESH_USER);
                    EventBus.getDefault().post(LoginAction.REFRESH_ALL);
                    EventBus.getDefault().post(LoginAction.REFRESH_DRAW);
                    finish();
                }

                @Override
                public void failed(String code, String msg) {
                    dismissLoadingDialog();
                    ToastUtils.showSimpleToast(msg);
                }
            });
        }else {
            AppApi.bindPhone(phone, code, new ResponseCallback<MineResponse>() {
                @Override
                public void onSuccess(MineResponse response, String msg) {
                    // Binding stores nothing locally and posts only LOGIN_SUCCESS; the
                    // MineResponse is not read.
                    dismissLoadingDialog();
                    EventBus.getDefault().post(LoginAction.LOGIN_SUCCESS);
                    finish();
                }

                @Override
                public void failed(String code, String msg) {
                    dismissLoadingDialog();
                    ToastUtils.showSimpleToast(msg);
                }
            });
        }
    }

    /**
     * Unlike the entry screen this path does not touch the login button.
     */
    public final void loginWithWechat() {
        // WX_CODE must already be stored before WX_LOGIN_PHONE is posted, since it is read here.
        String code = SpfUtils.getString(SpfKeys.WX_CODE);
        showLoadingDialog();
        AppApi.loginWithCode(code, new ResponseCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response, String msg) {
                MbOther.MbRegister(LoginPhoneActivity.this, response.getUserInfo().getId());
                MbVolcano.getInstance().LoginDevice(LoginPhoneActivity.this, AntiLoginEnum.Wechat.getCode(), response.getUserInfo().getWeixinOpenid(),null);
                dismissLoadingDialog();
                SpfUtils.putString(SpfKeys.USER_ID, response.getUserInfo().getId());
                SpfUtils.putString(SpfKeys.TOKEN, response.getToken());
                // Same close-and-notify sequence as the phone login, so both paths leave the same
                // state.
                FinishActivityManager.getInstance().finishActivitiesOf(LoginActivity.class);
                EventBus.getDefault().post(LoginAction.LOGIN_SUCCESS);
                EventBus.getDefault().post(LoginAction.REFRESH_USER);
                EventBus.getDefault().post(LoginAction.REFRESH_ALL);
                EventBus.getDefault().post(LoginAction.REFRESH_DRAW);
                finish();
            }

            @Override
            public void failed(String code, String msg) {
                // On failure only the dialog closes, with no message; a new attempt needs another
                // tap.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when another screen, such as a protocol page or WeChat, comes to the
        // front.
        ToolUtils.hideKeyboard(this);
    }

    /**
     * Non-static inner class so it can reach this activity's binding.
     */
    public class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the time: 119500 ms left shows "119s".
            binding.codeButton.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Undoes the disable done when the code was sent, and resets the label.
            binding.codeButton.setEnabled(true);
            binding.codeButton.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        }
    }

}
