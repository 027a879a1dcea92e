/*
 * Shows the user's ingot balance and a grid of withdrawal tiers, and carries a withdrawal through
 * account binding, a device check, an optional rewarded ad and the submit request. initView loads
 * the profile (openids, balance) and the tier list in parallel. The submit button runs
 * onWithdrawClick, which may first bind WeChat or Alipay; the binding callbacks then call
 * withdraw, and withdraw reaches submitWithdraw either directly or from the ad listener. A second
 * rewarded ad earns ingots, and when the ad SDK reports a cooldown its end time is stored in
 * preferences so a CountDownTimer can disable that entry, also when the screen is opened again.
 */
package com.xy.intact.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.AuthTask;
import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.tools.MbInsert;
import com.mb.adsdk.tools.MbInspire;
import com.mb.adsdk.tools.MbVolcano;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xy.intact.MyApplication;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.adapter.IngotAdapter;
import com.xy.intact.databinding.ActivityIngotBinding;
import com.xy.intact.networds.responses.AlipayResponse;
import com.xy.intact.networds.responses.MineResponse;
import com.xy.intact.networds.responses.PiggyBankResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.OrderInfoUtil2_0;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.SystemOutClass;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;
import com.xy.intact.view.SpaceItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdConfig;
import unnamed.AdCooldownDialog;
import unnamed.AuthResult;
import unnamed.AppApi;
import org.greenrobot.eventbus.EventBus;
import unnamed.ItemClickListener;
import unnamed.LoginAction;
import unnamed.PayType;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WithdrawConfirmDialog;

public class IngotActivity extends BaseActivity<ActivityIngotBinding> {
    private PiggyBankResponse piggyBankResponse;
    private String wxOpenid = "";
    private String aliOpenid = "";
    private CooldownTimer cooldownTimer;
    private MbInsert insertAd;
    private MbInspire inspireAd;
    private IngotAdapter ingotAdapter;
    private MineResponse mineResponse;
    /**
     * Tier list shared with the adapter: the same list object is passed to IngotAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private final List<PiggyBankResponse.PiggyBankListDTO> piggyBankList = new ArrayList<>();
    /**
     * Index into piggyBankList of the chosen tier, read with get(selectedIndex) by every
     * withdrawal step; it is reset to 0 after a successful withdrawal.
     */
    private int selectedIndex = 0;
    /**
     * PayType code, WeChat by default; withdraw uses it to choose the openid and the account type
     * sent to the device check, and submitWithdraw sends it to the server.
     */
    private int payType = PayType.WX.getType();

    private final ItemClickListener itemClickListener = new ItemClickListener<PiggyBankResponse.PiggyBankListDTO>() {
        @Override
        public void onItemClick(int position, PiggyBankResponse.PiggyBankListDTO item) {
            // When the tier data's isToday flag is 1, a tier whose txNumber is 0 cannot be
            // selected, and the tap leaves the current selection unchanged.
            if (piggyBankResponse.getPiggyBankExt().getIsToday() == 1 && item.getTxNumber() == 0) {
                return;
            }
            selectedIndex = position;
            ingotAdapter.updateData(piggyBankList, position, piggyBankResponse.getPiggyBankExt().getIsToday());
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.submit_button:
                // Both requests from initView must have answered, since onWithdrawClick reads the
                // tier list and the balance.
                if (piggyBankList.isEmpty() || mineResponse == null) return;
                onWithdrawClick();
                break;
            case R.id.container_second:
                // showInspireAd reads piggyBankResponse, so the earn entry waits for the tier
                // data; isFastClickById drops rapid repeat taps.
                if (piggyBankResponse != null && !ButtonUtils.isFastClickById(R.id.container_second)) {
                    showInspireAd(1);
                }
                break;
            case R.id.layout_second:
                // Choosing a payment method only changes payType and the highlighted row; nothing
                // is requested until submit.
                payType = PayType.ZFB.getType();
                updatePayTypeUi(payType);
                break;
            case R.id.layout_first:
                payType = PayType.WX.getType();
                updatePayTypeUi(payType);
                break;
            case R.id.tvAction:
                startActivity(new Intent(this, IngotRecordActivity.class));
                break;
        }
    }

    private void onWithdrawClick() {
        // A tier worth more than the balance opens the confirm dialog, whose confirm button plays
        // the earn-ingots ad (mode 1) rather than withdrawing. This comparison needs mineResponse,
        // so the submit button does nothing until the profile request has come back.
        if (piggyBankList.get(selectedIndex).getAmount() > Double.parseDouble(mineResponse.getUserTotal().getIngotAmount())) {
            WithdrawConfirmDialog dialog = new WithdrawConfirmDialog(this, piggyBankResponse, selectedIndex);
            dialog.setOnConfirmListener(new WithdrawConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    showInspireAd(1);
                }
            });
            dialog.show();
            return;
        }

        // A selectable tier with txNumber 0 is refused with a prompt to choose an amount.
        if (piggyBankList.get(selectedIndex).getTxNumber() == 0) {
            ToastUtils.showSimpleToast("请选择提现金额");
            return;
        }

        // With isToday set, tiers are taken in order: choosing index 2 while index 1 still has a
        // nonzero txNumber is refused; index 0 is always allowed past this check.
        if (piggyBankResponse.getPiggyBankExt().getIsToday() == 1
                && selectedIndex != 0 && piggyBankList.get(selectedIndex - 1).getTxNumber() != 0) {
            ToastUtils.showSimpleToast("请先提现上一档次额度");
            return;
        }

        // Alipay without an openid binds first, by way of fetchAlipayAccount, startAlipayAuth,
        // messageHandler and fetchUserOpenids, and fetchUserOpenids then calls withdraw; the
        // return keeps this path out of the WeChat branch.
        if (payType == PayType.ZFB.getType()) {
            if (TextUtils.isEmpty(aliOpenid)) {
                AppApi.fetchAlipayAccount(new ResponseCallback<AlipayResponse>() {
                    @Override
                    public void onSuccess(AlipayResponse result, String message) {
                        startAlipayAuth(result);
                    }

                    @Override
                    public void failed(String code, String message) {
                        // no-op
                    }
                });
            } else {
                withdraw();
            }
            return;
        }

        // WeChat without an openid sends an authorization request; the withdrawal resumes only
        // when this activity receives a REFRESH_USER event and refreshOpenids binds the code
        // stored under WX_CODE.
        if (TextUtils.isEmpty(wxOpenid)) {
            if (ToolUtils.isWeChatInstalled(this)) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "bind";
                MyApplication.wxApi.sendReq(req);
            } else {
                ToastUtils.showSimpleToast("您未安装微信");
            }
            return;
        }

        withdraw();
    }

    public void startAlipayAuth(AlipayResponse alipayResponse) {
        // The auth string is the order parameters built from the server's pid, app id and target
        // id, followed by "&" and the signature the server returned.
        Map<String, String> orderInfo = OrderInfoUtil2_0.buildOrderParamMap(
                alipayResponse.getPid(), alipayResponse.getApp_id(), alipayResponse.getTarget_id(), true);
        final String authInfo = OrderInfoUtil2_0.buildOrderParam(orderInfo) + "&" + alipayResponse.getSign();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(IngotActivity.this);
                // authV2 blocks until the Alipay flow ends, so it runs on its own thread and the
                // result map goes back through messageHandler with what = 2.
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                @SuppressWarnings("unchecked")
                AuthResult alipayResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = alipayResult.getResultStatus();
                String resultCode = alipayResult.getResultCode();
                // Only resultStatus "9000" together with resultCode "200" goes on to binding; any
                // other result ends the flow with no message.
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                    SystemOutClass.printLog("支付回调", alipayResult.getResultCode());
                    fetchUserOpenids(alipayResult.getAuthCode());
                }
            }
        }
    };

    @Override
    public ActivityIngotBinding createBinding() {
        return ActivityIngotBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The guard keeps a second register call from reaching EventBus, which throws when a
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupTopBar(false, View.VISIBLE, 2131755243, 2131755715, View.VISIBLE);
        // Three-column grid with 13 dp spacing between tiers.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(3, ToolUtils.dpToPx(13.0F), false));
        ingotAdapter = new IngotAdapter(this, piggyBankList, selectedIndex, itemClickListener);
        binding.recyclerView.setAdapter(ingotAdapter);
        // The profile and tier requests are not ordered; the loading dialog shown by loadPiggyBank
        // is dismissed by whichever success comes back.
        loadMineInfo();
        loadPiggyBank();
        updatePayTypeUi(payType);
        loadInsertAd();
        // With ads disabled the earn entry is hidden and loadInsertAd returns early.
        if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
            binding.containerSecond.setVisibility(View.GONE);
        }
        // Restores a cooldown stored in preferences by an earlier earn-ad error.
        startCooldownTimer();
    }

    private void updatePayTypeUi(int payType) {
        // Alipay shows iconThird and selects layoutSecond; any other code shows iconSecond and
        // selects layoutFirst.
        if (payType == PayType.ZFB.getType()) {
            binding.iconSecond.setVisibility(View.GONE);
            binding.iconThird.setVisibility(View.VISIBLE);
            binding.layoutFirst.setSelected(false);
            binding.layoutSecond.setSelected(true);
        } else {
            binding.iconSecond.setVisibility(View.VISIBLE);
            binding.iconThird.setVisibility(View.GONE);
            binding.layoutFirst.setSelected(true);
            binding.layoutSecond.setSelected(false);
        }
    }

    @Override
    public void initData() {
        binding.submitButton.setOnClickListener(this);
        binding.layoutSecond.setOnClickListener(this);
        binding.layoutFirst.setOnClickListener(this);
        binding.containerSecond.setOnClickListener(this);
    }

    private void loadPiggyBank() {
        showLoadingDialog();
        AppApi.fetchPiggyBank(new ResponseCallback<PiggyBankResponse>() {
            @Override
            public void onSuccess(PiggyBankResponse result, String message) {
                dismissLoadingDialog();
                piggyBankResponse = result;
                // selectedIndex is kept across reloads, so after submitWithdraw resets it to 0 the
                // first tier is highlighted again.
                piggyBankList.clear();
                piggyBankList.addAll(result.getPiggyBankList());
                ingotAdapter.updateData(piggyBankList, selectedIndex, result.getPiggyBankExt().getIsToday());
                // The description holds literal backslash-n pairs, which are turned into real line
                // breaks.
                binding.textFourth.setText(result.getDesc().replace("\\n", "\n"));
            }

            @Override
            public void failed(String code, String message) {
                dismissLoadingDialog();
            }
        });
    }

    private void loadMineInfo() {
        AppApi.fetchMineInfo(new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse result, String message) {
                mineResponse = result;
                dismissLoadingDialog();
                // Openids are overwritten only with non-empty values, so a blank field in a later
                // answer never clears one already bound here.
                if (!TextUtils.isEmpty(result.getWeixinOpenid())) wxOpenid = result.getWeixinOpenid();
                if (!TextUtils.isEmpty(result.getAliOpenid())) aliOpenid = result.getAliOpenid();
                binding.textFirst.setText(String.valueOf(result.getUserTotal().getIngot()));
                // ingotAmount is a string; onWithdrawClick parses it with Double.parseDouble to
                // compare against tier amounts.
                binding.textThird.setText("≈" + result.getUserTotal().getIngotAmount() + "元");
            }

            @Override
            public void failed(String code, String message) {
                // no-op
            }
        });
    }

    private void fetchUserOpenids(String authCode) {
        // Exchanges the Alipay auth code for the user's openids and then continues the withdrawal
        // that led to the binding.
        AppApi.bindAlipay(authCode, new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse result, String message) {
                if (!TextUtils.isEmpty(result.getWeixinOpenid())) wxOpenid = result.getWeixinOpenid();
                if (!TextUtils.isEmpty(result.getAliOpenid())) aliOpenid = result.getAliOpenid();
                withdraw();
            }

            @Override
            public void failed(String code, String message) {
                // no-op
            }
        });
    }

    private void loadInsertAd() {
        if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) return;
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        insertAd = new MbInsert(this, AdConfig.INSERT_AD_ID, userId, new MbInsertListener() {
            @Override
            public void onAdCache() {
                // The insert ad is shown as soon as it is cached; load errors are only logged.
                insertAd.showInsert();
            }

            @Override
            public void onAdError(int code, String msg, int cooldownSeconds) {
                SystemOutClass.printLog("错误信息：", code + ":" + msg);
            }

            @Override
            public void onAdDismiss() {
                // no-op
            }

            @Override
            public void onAdShow() {
                // no-op
            }
        });
    }

    private void startCooldownTimer() {
        // Stored as "<seconds>-<end time>"; only parts[1] is parsed as the end time.
        String cooldownData = SpfUtils.getString(SpfKeys.COOLDOWN_UNTIL);
        if (!TextUtils.isEmpty(cooldownData)) {
            String[] parts = cooldownData.split("-");
            Date cooldownDate = ToolUtils.parseDateTime(parts[1]);
            long diffMillis = cooldownDate.getTime() - new Date().getTime();
            // An expired cooldown is cleared so later opens skip this step, and the earn entry
            // stays enabled.
            if (diffMillis < 0) {
                SpfUtils.putString(SpfKeys.COOLDOWN_UNTIL, "");
                return;
            }
            binding.iconFirst.setVisibility(View.GONE);
            binding.containerSecond.setEnabled(false);
            // Ticks once a second over the remaining time; onFinish turns the earn entry back on.
            cooldownTimer = new CooldownTimer(diffMillis, 1000L);
            cooldownTimer.start();
        }
    }

    public void submitWithdraw() {
        showLoadingDialog();
        PiggyBankResponse.PiggyBankListDTO option = piggyBankList.get(selectedIndex);
        AppApi.submitIngotWithdraw(String.valueOf(option.getOptionId()), payType, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // Success resets the tier, reloads balance and tiers (their callbacks dismiss the
                // loading dialog), opens the result screen and posts REFRESH_ALL.
                selectedIndex = 0;
                loadMineInfo();
                loadPiggyBank();
                startActivity(new Intent(IngotActivity.this, WithDrawResultActivity.class));
                EventBus.getDefault().post(LoginAction.REFRESH_ALL);
            }

            @Override
            public void failed(String code, String message) {
                // A failed submit still reloads the balance before closing the dialog.
                loadMineInfo();
                dismissLoadingDialog();
            }
        });
    }

    private void withdraw() {
        PiggyBankResponse.PiggyBankListDTO option = piggyBankList.get(selectedIndex);
        // The amount goes through its decimal string into BigDecimal, times 100, rounded up to
        // whole fen: 0.3 gives "30", and 0.305 gives 30.5 and then "31".
        BigDecimal amount = new BigDecimal(String.valueOf(option.getAmount())).multiply(new BigDecimal(100));
        String amountString = amount.setScale(0, RoundingMode.UP).toString();

        AntiLoginEnum accountType = payType == PayType.ZFB.getType()
                ? AntiLoginEnum.Alipay
                : AntiLoginEnum.Wechat;
        String openId = payType == PayType.ZFB.getType() ? aliOpenid : wxOpenid;

        // The device check is sent the account type code, the openid and the amount in fen. A
        // true result means the check stops this device, and the withdrawal ends there; otherwise
        // it submits at once when ads are off, or plays the withdrawal ad (mode 2) first.
        MbVolcano.getInstance().withdrawDevice(this, accountType.getCode(), openId, amountString, new MbWatchManListener() {
            @Override
            public void result(Boolean isReach) {
                if (isReach) {
                    ToastUtils.showSimpleToast("提现失败");
                    return;
                }
                if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
                    submitWithdraw();
                } else {
                    showInspireAd(2);
                }
            }
        });
    }

    /**
     * Mode 1 is the earn-ingots ad and mode 2 the withdrawal ad; the mode picks the reporting
     * code, the ad slot and what happens after.
     */
    private void showInspireAd(int mode) {
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        Map<String, String> extras = new HashMap<>();
        extras.put("code", mode == 1 ? "piggyBankEarnIngot" : "piggyBankBtn");
        extras.put("ingotVersion", "2");
        // piggyBankResponse must already be loaded, so the earn entry does nothing until it is.
        extras.put("ingotNum", String.valueOf(piggyBankResponse.getIngot()));
        extras.put("version", ToolUtils.getAppVersion(false));
        extras.put("channelId", "455416128299208704");

        showLoadingDialog();
        inspireAd = new MbInspire(this, mode == 1 ? AdConfig.inspireEarnId : AdConfig.inspireWithdrawId,
                userId, extras, "", mode == 1 ? "piggyBankEarnIngot" : "piggyBankBtn", new MbInspireListener() {
            // Set in onAdShow and read only in onAdError.
            private boolean shown;

            @Override
            public void onAdCache() {
                inspireAd.showInspire();
            }

            @Override
            public void onAdShow() {
                shown = true;
                dismissLoadingDialog();
            }

            @Override
            public void onAdReward(String rewardName, int rewardAmount) {
                // Rewards are handled after a 2-second delay; only the earn ad shows the reward
                // toast and reloads balance and tiers.
                binding.containerSecond.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mode != 2) {
                            ToastUtils.showIconToast("获得元宝", "+" + rewardAmount, 2131558511);
                            loadMineInfo();
                            loadPiggyBank();
                        }
                    }
                }, 2000L);
            }

            @Override
            public void onAdError(int code, String msg, int cooldownSeconds) {
                dismissLoadingDialog();
                // A failed withdrawal ad still submits the withdrawal, so ad errors never block
                // cash-out; after the ad has shown, onAdDismiss submits it.
                if (mode == 2) {
                    if (!shown) {
                        submitWithdraw();
                    }
                } else {
                    // Only a positive cooldown is stored and counted down; the cooldown dialog is
                    // shown in either case.
                    if (cooldownSeconds > 0) {
                        Date date = new Date();
                        // Example: 90 s gives the stored value "90-<now+90s formatted>".
                        long futureTime = date.getTime() + cooldownSeconds * 1000L;
                        String timeText = cooldownSeconds + "-" + ToolUtils.formatDateTimeStamp(new Date(futureTime));
                        SpfUtils.putString(SpfKeys.COOLDOWN_UNTIL, timeText);
                        startCooldownTimer();
                    }
                    new AdCooldownDialog(IngotActivity.this, cooldownSeconds).show();
                }
            }

            @Override
            public void onAdDismiss() {
                inspireAd.isDestroy();
                if (mode == 2) {
                    // Closing the withdrawal ad is what submits the withdrawal when the ad was
                    // shown.
                    submitWithdraw();
                }
            }
        });
    }

    /**
     * Inner class so each tick can write to this activity's binding.
     */
    public class CooldownTimer extends CountDownTimer {
        public CooldownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are truncated to whole seconds, e.g. 125300 ms gives 125,
            // before formatMinSecDuration renders them.
            int seconds = (int) (millisUntilFinished / 1000);
            binding.textSecond.setText(String.format(getString(2131755244), ToolUtils.formatMinSecDuration(seconds)));
        }

        @Override
        public void onFinish() {
            // Restores the earn entry's icon, enabled state and label.
            binding.iconFirst.setVisibility(View.VISIBLE);
            binding.containerSecond.setEnabled(true);
            binding.textSecond.setText("直接赚元宝");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick or finish reaches the views after the activity is destroyed.
        if (cooldownTimer != null) {
            cooldownTimer.cancel();
        }
    }

    @Subscribe
    public void refreshUser(String event) {
        // Only the REFRESH_USER string triggers rebinding; other String events are ignored.
        if (event.equals(LoginAction.REFRESH_USER)) {
            refreshOpenids();
        }
    }

    private void refreshOpenids() {
        // Binds the WeChat code stored under WX_CODE, then posts REFRESH_ALL and resumes the
        // withdrawal with the new openid.
        AppApi.bindWechat(SpfUtils.getString(SpfKeys.WX_CODE), new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse result, String message) {
                if (!TextUtils.isEmpty(result.getWeixinOpenid())) wxOpenid = result.getWeixinOpenid();
                if (!TextUtils.isEmpty(result.getAliOpenid())) aliOpenid = result.getAliOpenid();
                EventBus.getDefault().post(LoginAction.REFRESH_ALL);
                withdraw();
            }

            @Override
            public void failed(String code, String message) {
                // no-op
            }
        });
    }
}
