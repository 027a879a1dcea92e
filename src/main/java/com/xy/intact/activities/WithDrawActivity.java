/*
 * Drives the withdrawal screen. loadMineInfo fetches the balance and bound account ids, and
 * loadWithdrawConfig fetches the withdrawal options; the user then picks an option and an Alipay
 * or WeChat tab, and the button submits through withdraw. If the chosen channel has no account id
 * yet, the button starts that channel's authorization instead. For Alipay, the result returns
 * through authHandler to loadAccountThenWithdraw; for WeChat, a REFRESH_USER event on the bus
 * makes refreshUser bind the code saved in preferences. Network callbacks update the shared fields
 * withdrawList, selectedIndex, mineInfo and the two ids.
 */
package com.xy.intact.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.AuthTask;
import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.tools.MbVolcano;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xy.intact.MyApplication;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.adapter.WithDrawAdapter;
import com.xy.intact.databinding.ActivityWithDrawBinding;
import com.xy.intact.networds.responses.AlipayResponse;
import com.xy.intact.networds.responses.MineResponse;
import com.xy.intact.networds.responses.WithDrawResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.OrderInfoUtil2_0;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.SystemOutClass;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppApi;
import unnamed.AuthResult;
import unnamed.ItemClickListener;
import unnamed.LoginAction;
import unnamed.PayType;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithDrawActivity extends BaseActivity<ActivityWithDrawBinding> {

    /**
     * Options shown by the adapter. This same list instance is cleared and refilled on each config
     * load, so the adapter and the click listener read the current options.
     */
    public final List<WithDrawResponse.WithdrawListDTO> withdrawList = new ArrayList<>();
    public WithDrawAdapter adapter;
    /**
     * Index into withdrawList of the checked option, reset to 0 on every config load. The button
     * handler and withdraw both return early on an empty list, so index 0 is not read then.
     */
    public int selectedIndex = 0;
    /**
     * Channel chosen by the tabs; it starts as WeChat and changes only in onClick.
     */
    public int payType = PayType.WX.getType();
    /**
     * Account id per channel. An empty value makes the button run that channel's authorization
     * before withdrawing. Server replies overwrite these only with non-empty values.
     */
    public String wechatOpenid = "";
    public String alipayOpenid = "";
    /**
     * Latest user info. It is null until the first loadMineInfo succeeds, and the button does
     * nothing while it is null.
     */
    public MineResponse mineInfo;

    public ItemClickListener itemClickListener = new ItemClickListener<WithDrawResponse.WithdrawListDTO>() {
        @Override
        public void onItemClick(int index, WithDrawResponse.WithdrawListDTO item) {

            // Only an option with txConfNumber 0 or a non-zero txNumber can be checked; a tap on
            // any other option leaves the selection unchanged. The button repeats this test.
            if (item.getTxConfNumber() == 0 || item.getTxNumber() != 0) {
                selectedIndex = index;
                adapter.updateItems(withdrawList, index);
            }

        }
    };

    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupTopBar(false, View.VISIBLE, R.string.withdraw, R.string.my_record, View.VISIBLE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before the loads below because their callbacks call
        // adapter.updateItems.
        binding.recyclerView.setAdapter(adapter = new WithDrawAdapter(this, withdrawList, selectedIndex, itemClickListener));

        loadMineInfo();
        loadWithdrawConfig();
        // Draws the tabs for the default channel before any tap.
        updatePayTypeTabs(payType);
    }

    @Override
    public void initData() {
        binding.button.setOnClickListener(this);
        binding.relativeLayout2.setOnClickListener(this);
        binding.relativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tvAction) {
            startActivity(new Intent(this, WithdrawRecordActivity.class));
        } else if (id == R.id.button) {
            // Ignores rapid repeat taps, and taps made before both the user info and the option
            // list have loaded.
            if (ButtonUtils.isFastClick() || mineInfo == null || withdrawList.size() == 0)
                return;
            if (withdrawList.get(selectedIndex).getTxConfNumber() == 0 || withdrawList.get(selectedIndex).getTxNumber() != 0) {
                // Example: a balance of 0.5 against an option of 1 shows the insufficient-balance
                // toast and stops here.
                if (mineInfo.getUserTotal().getBalance() < withdrawList.get(selectedIndex).getAmount()) {
                    ToastUtils.showSimpleToast("余额不足");
                    return;
                }
                if (payType == PayType.ZFB.getType()) {
                    // Without an Alipay id, this fetches the authorization parameters and starts
                    // Alipay auth; withdraw then runs from the auth result, not from here. A
                    // failed fetch does nothing.
                    if (TextUtils.isEmpty(alipayOpenid)) {
                        AppApi.fetchAlipayAccount(new ResponseCallback<AlipayResponse>() {
                            @Override
                            public void onSuccess(AlipayResponse alipayResponse, String msg) {

                                startAlipayAuth(alipayResponse);
                            }

                            @Override
                            public void failed(String code, String msg) {

                            }
                        });
                    } else withdraw();
                } else {
                    if (TextUtils.isEmpty(wechatOpenid)) {
                        if (ToolUtils.isWeChatInstalled(this)) {
                            // Requests WeChat user-info authorization with state "bind". This path
                            // does not withdraw here; refreshUser continues the flow once a
                            // REFRESH_USER event arrives.
                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "bind";
                            MyApplication.wxApi.sendReq(req);
                        } else ToastUtils.showSimpleToast("您未安装微信");
                    } else withdraw();
                }
            }
        } else if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.relativeLayout2) {
            // The assignment updates payType before the tabs are redrawn from it.
            updatePayTypeTabs(payType = PayType.ZFB.getType());
        } else if (id == R.id.relativeLayout) {
            updatePayTypeTabs(payType = PayType.WX.getType());
        }
    }

    public void withdraw() {
        if (withdrawList.isEmpty()) return;

        final int index = selectedIndex;
        // Going through String.valueOf keeps the decimal as printed, so 0.3 becomes exactly 0.3
        // rather than the nearest binary value.
        final BigDecimal total = new BigDecimal(String.valueOf(withdrawList.get(index).getAmount()));
        // Amount in hundredths, rounded up to a whole number: 0.3 gives 30, and 1.005 gives
        // 100.500, which rounds to 101.
        final String amount = total.multiply(new BigDecimal(100)).setScale(0, RoundingMode.UP).toString();

        // The device check receives the channel code, that channel's account id and the scaled
        // amount; the submission happens only inside its callback.
        MbVolcano.getInstance().withdrawDevice(this, (payType == PayType.ZFB.getType() ? AntiLoginEnum.Alipay : AntiLoginEnum.Wechat).getCode(),
                payType == PayType.ZFB.getType() ? alipayOpenid : wechatOpenid, amount, new MbWatchManListener() {
                    @Override
                    public void result(Boolean isReach) {

                        // A true result means the device check stops this withdrawal; the loading
                        // dialog opens only once the device check has let it through.
                        if (isReach) {
                            ToastUtils.showSimpleToast("提现失败");
                            return;
                        }
                        showLoadingDialog();

                        // Submits the option checked when withdraw() was called, so a tap in
                        // between does not change which option is submitted.
                        AppApi.submitWithdraw(String.valueOf(withdrawList.get(index).getOptionId()), payType, new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String obj, String msg) {

                                // 更新钱包
                                loadMineInfo();

                                startActivity(new Intent(WithDrawActivity.this, WithDrawResultActivity.class));

                                // Tells other listeners on the bus that the account balance has
                                // changed.
                                EventBus.getDefault().post(LoginAction.REFRESH_ALL);

                                // Reloading refreshes the options and resets the selection to the
                                // first option.
                                loadWithdrawConfig();
                            }

                            @Override
                            public void failed(String code, String msg) {
                                // On failure the balance is refreshed and the dialog closed; no
                                // message is shown here.
                                loadMineInfo();
                                dismissLoadingDialog();
                            }
                        });
                    }
                });
    }

    /**
     * Binds the Alipay auth code passed in from authHandler, copies any non-empty ids from the
     * reply, then withdraws. A failed bind ends the flow without a message.
     */
    public final void loadAccountThenWithdraw(String code) {
        AppApi.bindAlipay(code, new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse mineResponse, String msg) {

                if (!TextUtils.isEmpty(mineResponse.getWeixinOpenid()))
                    wechatOpenid = mineResponse.getWeixinOpenid();

                if (!TextUtils.isEmpty(mineResponse.getAliOpenid()))
                    alipayOpenid = mineResponse.getAliOpenid();

                withdraw();
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    /**
     * WeChat counterpart: binds the code stored under WX_CODE, copies the ids, tells bus listeners
     * to refresh, then withdraws.
     */
    public final void loadSavedAccountThenWithdraw() {
        AppApi.bindWechat(SpfUtils.getString(SpfKeys.WX_CODE), new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse mineResponse, String msg) {

                if (!TextUtils.isEmpty(mineResponse.getWeixinOpenid()))
                    wechatOpenid = mineResponse.getWeixinOpenid();

                if (!TextUtils.isEmpty(mineResponse.getAliOpenid()))
                    alipayOpenid = mineResponse.getAliOpenid();

                EventBus.getDefault().post(LoginAction.REFRESH_ALL);

                withdraw();
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    public void startAlipayAuth(AlipayResponse response) {
        // The auth string is the encoded parameter map built from the server's pid, app_id and
        // target_id, joined with "&" to the server-provided sign.
        String info = OrderInfoUtil2_0.buildOrderParam(OrderInfoUtil2_0.buildOrderParamMap(response.getPid(), response.getApp_id(), response.getTarget_id(), true)) + "&" + response.getSign();

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WithDrawActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                authHandler.sendMessage(msg);
            }
        };

        // authV2 blocks until the user finishes in Alipay, so it runs on a new thread and hands
        // its result map to authHandler instead of touching views.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @SuppressLint("HandlerLeak")
    public final Handler authHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 2:
                    @SuppressWarnings("unchecked") AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Continues only when both the status and the code match the expected success
                    // values; any other result is dropped with no message.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        SystemOutClass.printLog("支付回调", authResult.getResultCode());

                        loadAccountThenWithdraw(authResult.getAuthCode());
                    }
            }
        }
    };

    @Override
    public ActivityWithDrawBinding createBinding() {
        return ActivityWithDrawBinding.inflate(getLayoutInflater());
    }


    /**
     * Shows the loading dialog, then on success replaces the options and the description text and
     * moves the selection back to index 0.
     */
    public final void loadWithdrawConfig() {
        showLoadingDialog();
        AppApi.fetchWithdrawInfo(new ResponseCallback<WithDrawResponse>() {
            @Override
            public void onSuccess(WithDrawResponse withDrawResponse, String msg) {
                dismissLoadingDialog();

                selectedIndex = 0;

                //清空原来数据
                withdrawList.clear();
                //重新加载数据
                withdrawList.addAll(withDrawResponse.getWithdrawConfList());
                adapter.updateItems(withdrawList, selectedIndex);

                // The server text carries the two characters backslash and n; replacing them with
                // a real newline splits the description onto separate lines.
                binding.textView2.setText(withDrawResponse.getWithdrawDesc().replace("\\n", "\n"));
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Refreshes the balance and the two ids. On success it also dismisses the loading dialog,
     * which closes the dialog opened by withdraw.
     */
    public void loadMineInfo() {
        AppApi.fetchMineInfo(new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse mineResponse, String msg) {
                dismissLoadingDialog();

                mineInfo = mineResponse;
                binding.textView.setText(String.valueOf(mineResponse.getUserTotal().getBalance()));
                if (!TextUtils.isEmpty(mineResponse.getWeixinOpenid()))
                    wechatOpenid = mineResponse.getWeixinOpenid();

                if (!TextUtils.isEmpty(mineResponse.getAliOpenid()))
                    alipayOpenid = mineResponse.getAliOpenid();
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    /**
     * Event handler on the bus; the activity registers itself in initView only when it is not
     * registered already.
     */
    @Subscribe
    public void refreshUser(String action) {
        if (action.equals(LoginAction.REFRESH_USER)) {
            // REFRESH_USER continues the WeChat path started by the button; other string events
            // are ignored.
            loadSavedAccountThenWithdraw();
        }
    }

    public final void updatePayTypeTabs(int type) {
        // The Alipay type shows imageView2 and selects relativeLayout2; any other type draws the
        // WeChat state.
        if (type == PayType.ZFB.getType()) {
            binding.imageView.setVisibility(View.GONE);
            binding.imageView2.setVisibility(View.VISIBLE);
            binding.relativeLayout.setSelected(false);
            binding.relativeLayout2.setSelected(true);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView2.setVisibility(View.GONE);
            binding.relativeLayout.setSelected(true);
            binding.relativeLayout2.setSelected(false);
        }
    }
}
