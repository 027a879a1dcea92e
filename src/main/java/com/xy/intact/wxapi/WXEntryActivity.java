package com.xy.intact.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.xy.intact.MyApplication;
import com.xy.intact.utils.SpfUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.LoginAction;
import unnamed.SpfKeys;

/**
 * Called back by the WeChat app with the answer to a SendAuth request. The code is stored (empty
 * when the user declined, so the waiting screen's login is refused and it stops waiting) and the
 * event of the request's state is posted: "login" (one-key page, LoginActivity), "login_phone"
 * (LoginPhoneActivity) or "bind" (PersonalActivity, IngotActivity, WithDrawActivity).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(getIntent(), this);
        // The activity has no screen of its own; it hands the answer on and closes at once.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() then returns the newest callback intent rather than the one the activity was
        // created with.
        setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login answers are handled; any other kind of answer is ignored.
        if (!(resp instanceof SendAuth.Resp)) {
            return;
        }
        SendAuth.Resp auth = (SendAuth.Resp) resp;
        // The code is stored before the event is posted, so a subscriber reading WX_CODE on the
        // event gets this answer's code.
        SpfUtils.putString(SpfKeys.WX_CODE, resp.errCode == BaseResp.ErrCode.ERR_OK ? auth.code : "");
        // With any other state the code is stored but no event is posted.
        if ("login".equals(auth.state)) {
            EventBus.getDefault().post(LoginAction.WECHAT_LOGIN);
        } else if ("login_phone".equals(auth.state)) {
            EventBus.getDefault().post(LoginAction.WX_LOGIN_PHONE);
        } else if ("bind".equals(auth.state)) {
            EventBus.getDefault().post(LoginAction.REFRESH_USER);
        }
    }
}
