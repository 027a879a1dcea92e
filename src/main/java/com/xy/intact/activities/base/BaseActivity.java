/*
 * Base screen for view-binding activities: onCreate builds the binding, sets it as content,
 * optionally styles the status bar, then calls the subclass's initView and initData in that order.
 * Each instance registers with the default EventBus in onStart and unregisters only in onDestroy,
 * so stopped screens still receive posted login strings. Those events start the one-key phone
 * login through UMVerifyHelper, close its page, or finish a WeChat login. Both login paths show
 * one shared loading dialog, call the backend, store user id and token in preferences, then
 * broadcast refresh events and close the one-key page.
 */
package com.xy.intact.activities.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBinding;

import com.mb.adsdk.R;
import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.tools.MbOther;
import com.mb.adsdk.tools.MbVolcano;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.xy.intact.MyApplication;
import com.xy.intact.activities.LoginPhoneActivity;
import com.xy.intact.networds.responses.LoginResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.SystemOutClass;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;

import org.greenrobot.eventbus.ThreadMode;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.SpfKeys;
import unnamed.ResponseCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppApi;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LoginAction;
import unnamed.AgreementType;

/**
 * T is the ViewBinding type a subclass returns from createBinding; binding holds it once onCreate
 * has run, and setupTopBar relies on clTopBar being present in that layout.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {
    public UMVerifyHelper verifyHelper;
    /**
     * Mirrors the privacy checkbox on the one-key page; reset to false by initOneKeyLogin and
     * updated by the UI click listener, and the WeChat button refuses to act while it is false.
     */
    public Boolean privacyChecked = false;
    public TextView titleText, rightText;
    public ImmersionBar statusBar;
    public ImageView actionImage;
    /**
     * Created lazily by showLoadingDialog and reused across calls; loadingIcon and loadingView are
     * filled in at the same time and are only valid once it is non-null.
     */
    public AlertDialog loadingDialog;
    public View loadingView;
    public ImageView loadingIcon;
    /**
     * Counts one-key starts from ONE_KEY_LOGIN_ONCE; this class only increments it, so that event
     * starts a login at most once per instance.
     */
    public int loginAttempts = 0;
    // Set when this screen's one-key page sent the WeChat request: only it logs in on the reply
    public boolean wechatLoginSent;
    public T binding;

    /**
     * Must run before setupTopBar, which calls statusBar.titleBar and so relies on this field
     * being set.
     */
    public void initStatusBar() {
        statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The binding must exist before setContentView, and both before initView, so subclasses
        // can reach their views in initView.
        binding = createBinding();
        setContentView(binding.getRoot());

        // A subclass that returns false here leaves statusBar null, so it must not call
        // setupTopBar without setting statusBar itself.
        if (shouldInitStatusBar()) {
            initStatusBar();
        }
        initView();
        initData();
    }

    /**
     * 子类必须实现这个方法来创建对应的 ViewBinding 实例
     */
    public abstract T createBinding();
    /**
     * 子类必须实现这个方法来初始化视图和 UI 组件
     */
    public abstract void initView();
    /**
     * 子类必须实现这个方法来设置数据和监听器
     */
    public abstract void initData();

    /**
     * 子类可覆写此方法决定是否初始化状态栏
     */
    public boolean shouldInitStatusBar() {
        return true; // 默认需要
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and dropped so it does not outlive the activity window it was
        // built on.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The isRegistered check keeps unregister from being called for an instance that never
        // reached onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on each start but is guarded, so returning from the background does
        // not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * leftIconVisibility and rightImageVisibility act only when equal to View.VISIBLE; titleRes and
     * rightTextRes are string resource ids, and 0 means leave that view hidden.
     */
    public void setupTopBar(boolean closeIcon, int leftIconVisibility, int titleRes, int rightTextRes, int rightImageVisibility) {
        // Example: setupTopBar(false, View.VISIBLE, R.string.some_title, 0, View.GONE) shows the
        // back arrow and the title and leaves the close icon, action image and action text in
        // their layout state.
        View view = findViewById(R.id.clTopBar);
        view.setVisibility(View.VISIBLE);
        //设置顶部状态栏高度
        statusBar.titleBar(R.id.clTopBar).init();
        //显示左侧关闭按钮
        if (leftIconVisibility == View.VISIBLE) {
            // closeIcon picks which left control is shown: the close icon when true, the back
            // arrow when false. Both route clicks to this activity's onClick.
            if (closeIcon) {
                ImageView close = view.findViewById(R.id.ivClose);
                close.setVisibility(leftIconVisibility);
                close.setOnClickListener(this);
            } else {
                ImageView iv_back = view.findViewById(R.id.ivBack);
                iv_back.setVisibility(leftIconVisibility);
                iv_back.setOnClickListener(this);
            }

        }
        //显示右侧按钮
        if (rightImageVisibility == View.VISIBLE) {
            // actionImage and rightText are kept in fields only when requested, so they stay null
            // for screens that did not ask for them.
            actionImage = view.findViewById(R.id.ivAction);
            actionImage.setVisibility(rightImageVisibility);
            actionImage.setOnClickListener(this);
        }

        // A value of 0 skips the title, because 0 is never passed to setText as a resource id
        // here.
        if (titleRes != 0) {
            titleText = view.findViewById(R.id.tvTitle);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(titleRes);
        }

        if (rightTextRes != 0) {
            rightText = view.findViewById(R.id.tvAction);
            rightText.setVisibility(View.VISIBLE);
            rightText.setOnClickListener(this);
            rightText.setText(rightTextRes);
        }
    }

    public final void initOneKeyLogin() {
        //初始的时候设置为false
        privacyChecked = false;
        // The helper is built with tokenListener, so every token result from this helper arrives
        // in that listener on this activity.
        verifyHelper = UMVerifyHelper.getInstance(this, tokenListener);

        verifyHelper.setAuthSDKInfo("wCCHYX5N/czhzCgNc9RO4tvy7am1Ew8ak9VvHV8kfYh4pU5bsffMXPMfXml44ce5a0HrD9wguVCAX7bRTZuTKGpzyud5n8bbf2bwwhqCuxmeCJnjYyZQDjhTqu/0DVNq0I8yVCavieAdwOCoC8yOze27XhP0iSBvvT3L/lfmUqnJhxuHiyjYjB4Z+zN9AB7TS5y4KBpccpH3FvF2Ybi9ubTn0qBzk1tNrHiPVQXnPfIvGPOWURdEyvlL2lB/DmEFXs20pc1/DcXTneusUg/xp7mzwKr6HVAoYNcBseS3z7x7iPTOieGHPu==");
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();
        builder.setNavColor(getResources().getColor(R.color.white));//设置导航栏颜色
        builder.setNavText("");
        builder.setNavReturnImgDrawable(getResources().getDrawable(R.mipmap.icon_close)); //设置返回按钮图标
        builder.setWebNavColor(getResources().getColor(R.color.white)); //设置协议网页导航栏颜色
        builder.setWebNavTextColor(getResources().getColor(R.color.black)); //设置协议网页导航栏字体颜色
        builder.setSloganHidden(true); // 隐藏默认的slogan
        builder.setLogoImgDrawable(this.getDrawable(R.mipmap.logo)); //设置自定义logo图标
        builder.setLogoWidth(100);
        builder.setLogoHeight(100);
        builder.setLogoOffsetY(50);
        builder.setNumFieldOffsetY_B(340);
        builder.setLogBtnBackgroundDrawable(this.getDrawable(R.mipmap.bg_login_verify)); //设置自定义登录按钮图标背景
        builder.setLogBtnTextSize(20);
        builder.setLogBtnOffsetY_B(250);
        builder.setPrivacyOffsetY_B(200);
        // The checkbox starts unchecked because privacyChecked was just set to false above; the UI
        // listener below keeps the field in step afterwards.
        builder.setPrivacyState(privacyChecked);
        builder.setAppPrivacyOne("用户协议", "https://video.app-service.example/daily/app/aggreement/4/455416128299208704/" + ToolUtils.getAppVersion(false) + "/" + AgreementType.Service.getValue());
        builder.setAppPrivacyTwo("隐私协议", "https://video.app-service.example/daily/app/aggreement/4/455416128299208704/" + ToolUtils.getAppVersion(false) + "/" + AgreementType.Privacy.getValue());
        builder.setCheckedImgDrawable(this.getDrawable(R.drawable.privacy_btn_bg_checked));
        builder.setUncheckedImgDrawable(this.getDrawable(R.drawable.privacy_btn_bg));
        builder.setSwitchAccHidden(true); // 隐藏默认其他登录方式
        builder.setAppPrivacyColor(getResources().getColor(R.color.black), getResources().getColor(R.color.red));
        // Adds a custom layout to the one-key page holding two extra entries: one that leaves for
        // LoginPhoneActivity and one that starts a WeChat authorization.
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.login_other_way, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // The views live on the login page, so they are looked up on the passed view.
                View otherWayView = view.findViewById(R.id.clothLogin);
                // The one-key page is closed first so the phone login screen is not left
                // underneath it.
                view.findViewById(R.id.tvThirdPartLogin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyHelper.quitLoginPage();
                        BaseActivity.this.startActivity(new Intent(BaseActivity.this, LoginPhoneActivity.class));
                    }
                });
                view.findViewById(R.id.wechatLogin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same privacy rule as the one-key button: nothing is sent until the
                        // checkbox state reported by the UI listener is true.
                        if (!privacyChecked) {
                            ToastUtils.showSimpleToast("请同意服务条款");
                            return;
                        }
                        // Repeated taps within ButtonUtils' fast-click window are dropped so only
                        // one WeChat request goes out.
                        if (ButtonUtils.isFastClick()) {
                            return;
                        }
                        if (ToolUtils.isWeChatInstalled(BaseActivity.this)) {
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "login";
                            // Set before sending so that when the WECHAT_LOGIN event arrives,
                            // jumpLogin can tell this screen started the request; other registered
                            // screens ignore it.
                            wechatLoginSent = true;
                            MyApplication.wxApi.sendReq(req);
                        } else {
                            ToastUtils.showSimpleToast("您未安装微信");
                        }
                    }
                });
                // Pushes the extra entries toward the bottom of the screen. Example: a 2000 px
                // screen at density 3 gives 2000 − 600 = 1400 px of top margin. The cast requires
                // the parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) otherWayView.getLayoutParams();
                params.topMargin = ToolUtils.getScreenHeight(false) - ToolUtils.dpToPx(200.0F);

            }
        }).build());
        // The UI config and the XML layout are set before checkEnvAvailable so the page they
        // describe is the one shown.
        verifyHelper.setAuthUIConfig(builder.create());
        verifyHelper.checkEnvAvailable(2);
        // The listener is what keeps privacyChecked in step with the page's checkbox.
        verifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // 隐私协议勾选框状态变化
                if (code.equals("700003")) {
                    // The state is read by checking whether the JSON text contains "true", not by
                    // parsing it.
                    privacyChecked = jsonObj.contains("true");
                }
            }
        });
    }


    /**
     * Dispatches on the result code: 600000 sends the token to loginWithToken, 600024 asks the
     * helper for a login token, 600001 hides the loading dialog. Other codes are only logged. A
     * null parse result skips all three branches.
     */
    public UMTokenResultListener tokenListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
            SystemOutClass.printLog("一键登录成功", tokenRet != null ? tokenRet.getCode() : null);
            if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
                String token = tokenRet.getToken();
                loginWithToken(token);
            }
            if (tokenRet != null && "600024".equals(tokenRet.getCode())) {
                // The resulting token comes back into this same listener, where code 600000 leads
                // to loginWithToken.
                verifyHelper.getLoginToken(BaseActivity.this, 5000);
            }
            if (tokenRet != null && "600001".equals(tokenRet.getCode())) {
                dismissLoadingDialog();
            }
        }

        @Override
        public void onTokenFailed(String message) {
            SystemOutClass.printLog("一键登录失败", message);
            // The dialog is hidden for every failure, before the code is examined.
            dismissLoadingDialog();
            UMTokenRet tokenRet = UMTokenRet.fromJson(message);
            // Any parsed failure code except 700000 falls back to the phone login screen; an
            // unparseable message does nothing more.
            if (tokenRet != null && !"700000".equals(tokenRet.getCode())) {
                startActivity(new Intent(BaseActivity.this, LoginPhoneActivity.class));
            }
        }
    };

    /**
     * Delivered on the main thread, so the dialog and one-key page calls here run on the UI
     * thread. The checks are independent ifs, not else-ifs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpLogin(String eventFlag) {
        // The dialog is shown first so it stays up until a token result, success or failure, calls
        // dismissLoadingDialog.
        if (eventFlag.equals(LoginAction.START_ONE_KEY_LOGIN)) {
            showLoadingDialog();
            initOneKeyLogin();
        }
        if (eventFlag.equals(LoginAction.QUIT_LOGIN_PAGE)) {
            // The null check covers screens that never started a one-key login.
            if (verifyHelper != null) {
                verifyHelper.quitLoginPage();
            }
        }
        // The flag is cleared before logging in so a second WECHAT_LOGIN event does not start
        // another backend call.
        if (eventFlag.equals(LoginAction.WECHAT_LOGIN) && wechatLoginSent) {
            wechatLoginSent = false;
            loginWithWechat();
        }
        if (eventFlag.equals(LoginAction.ONE_KEY_LOGIN_ONCE))
            if (loginAttempts == 0) {
                showLoadingDialog();
                initOneKeyLogin();
                loginAttempts++;
            }
    }

    private void loginWithWechat() {
        // Uses the code stored under SpfKeys.WX_CODE; this method reads it but never writes it.
        String weChatData = SpfUtils.getString(SpfKeys.WX_CODE);
        showLoadingDialog();
        AppApi.loginWithCode(weChatData, new ResponseCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data, String msg) {
                // The user id from the response goes both to MbRegister and to preferences, so
                // later reads of USER_ID match this login.
                MbOther.MbRegister(BaseActivity.this, data.getUserInfo().getId());
                MbVolcano.getInstance().LoginDevice(BaseActivity.this, AntiLoginEnum.Wechat.getCode(), data.getUserInfo().getWeixinOpenid(), null);
                SpfUtils.putString(SpfKeys.USER_ID, data.getUserInfo().getId());
                SpfUtils.putString(SpfKeys.TOKEN, data.getToken());
                // These three posts reach every registered screen, including this one; jumpLogin
                // ignores them because none matches its four flags.
                EventBus.getDefault().post(LoginAction.LOGIN_SUCCESS);
                EventBus.getDefault().post(LoginAction.REFRESH_USER);
                EventBus.getDefault().post(LoginAction.REFRESH_ALL);
                // Only the screen whose one-key page sent the request gets here, so verifyHelper is set.
                verifyHelper.quitLoginPage();
                MobclickAgent.onProfileSignIn(String.valueOf(data.getUserInfo().getId()));
                dismissLoadingDialog();
            }

            @Override
            public void failed(String code, String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Checking isShowing lets this be called repeatedly, from both token callbacks and network
     * callbacks, without error.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingIcon.clearAnimation();
            // cancel keeps the dialog object, so the next showLoadingDialog reuses it instead of
            // inflating again.
            loadingDialog.cancel();
        }
    }

    public void showLoadingDialog() {
        // Built only once per activity; later calls skip straight to restarting the animation and
        // showing it.
        if (loadingDialog == null) {
            loadingView = View.inflate(this, R.layout.loading_layout, null);
            loadingDialog = new AlertDialog.Builder(this, R.style.Loading).create();
            loadingIcon = loadingView.findViewById(R.id.loadingIcon);
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
            loadingDialog.setCancelable(false);
        }
        // Skipped while the activity is finishing, since showing a dialog on a closing window is
        // not allowed.
        if (loadingDialog != null && !isFinishing()) {
            //加载动画
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading_icon_rotate);
            animation.setInterpolator(new LinearInterpolator());
            loadingIcon.startAnimation(animation);
            loadingDialog.show();
            // The view is set after show so it replaces the dialog's content once its window
            // exists.
            loadingDialog.setContentView(loadingView);
        }
    }

    /**
     * Called from tokenListener with the token from code 600000; the result path matches
     * loginWithWechat except for the analytics sign-in.
     */
    public final void loginWithToken(String token) {
        showLoadingDialog();
        AppApi.fetchLoginByToken(token, new ResponseCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data, String msg) {
                MbOther.MbRegister(BaseActivity.this, data.getUserInfo().getId());
                MbVolcano.getInstance().LoginDevice(BaseActivity.this, AntiLoginEnum.Other.getCode(), "", null);
                // The dialog is hidden before storing the session, so it closes even if a later
                // step in this callback throws.
                dismissLoadingDialog();
                SpfUtils.putString(SpfKeys.USER_ID, String.valueOf(data.getUserInfo().getId()));
                SpfUtils.putString(SpfKeys.TOKEN, data.getToken());

                EventBus.getDefault().post(LoginAction.LOGIN_SUCCESS);
                EventBus.getDefault().post(LoginAction.REFRESH_USER);
                EventBus.getDefault().post(LoginAction.REFRESH_ALL);
                // verifyHelper is set here because this method is reached through the listener
                // registered in initOneKeyLogin.
                verifyHelper.quitLoginPage();
            }

            @Override
            public void failed(String code, String message) {
                // On failure only the dialog is hidden; the one-key page stays open so the user
                // can try again.
                dismissLoadingDialog();
            }
        });
    }
}
