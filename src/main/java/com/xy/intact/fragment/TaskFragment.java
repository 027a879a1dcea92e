/*
 * Drives the rewards task screen. It fetches the task list, bean progress toward a red packet, a
 * timed treasure box, a piggy-bank ingot counter, the balance, the sign-in state and a banner ad
 * through AppApi callbacks, and writes each result into the view binding. The load methods fill
 * the cached boxResponse, taskAccountResponse and ingotResponse, which onClick reads later, so
 * taps before the first load finishes cannot open their dialogs. Claiming a reward goes through
 * submitTask, which then reloads the affected sections; onResume and EventBus string events also
 * trigger reloads. Two countdown timers re-fetch the box or ingot state when they expire, and
 * onDestroy cancels them.
 */
package com.xy.intact.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.tools.MbApiAd;
import com.mb.adsdk.tools.MbInsert;
import com.xy.intact.R;
import com.xy.intact.activities.IngotActivity;
import com.xy.intact.activities.PersonalActivity;
import com.xy.intact.activities.WebActivity;
import com.xy.intact.activities.WithDrawActivity;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.adapter.TaskAdapter;
import com.xy.intact.databinding.FragmentTaskBinding;
import com.xy.intact.fragment.base.BaseFragment;
import com.xy.intact.networds.requests.EventBusRequest;
import com.xy.intact.networds.responses.BillCarouselResponse;
import com.xy.intact.networds.responses.BoxResponse;
import com.xy.intact.networds.responses.DaySignResponse;
import com.xy.intact.networds.responses.IngotResponse;
import com.xy.intact.networds.responses.MineResponse;
import com.xy.intact.networds.responses.TaskAcountResponse;
import com.xy.intact.networds.responses.TaskResponse;
import com.xy.intact.networds.responses.TaskRewardResponse;
import com.xy.intact.networds.responses.TurntableResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.ImageLoader;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.SystemOutClass;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdConfig;
import unnamed.AppApi;
import unnamed.BoxDialog;
import unnamed.Constants;
import unnamed.DaySignDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.IngotAdDialog;
import unnamed.ItemClickListener;
import unnamed.LoginAction;
import unnamed.RedPacketDialog;
import unnamed.ResponseCallback;
import unnamed.RuleDialog;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TaskConfirmDialog;
import unnamed.TurntableDialog;

/**
 * Task tab fragment that acts as the single click listener for its header views and owns the task
 * adapter, the ad objects and the countdown timers.
 */
public class TaskFragment extends BaseFragment<FragmentTaskBinding> implements View.OnClickListener {

    /**
     * Banner ad instance from the latest loadBanner call; onClick reports the banner click through
     * it, so it is replaced every time the banner reloads.
     */
    public MbApiAd apiAd;

    /**
     * Landing URL of the current banner, set only on a successful ad load; while it is empty, a
     * banner tap falls through to the login check and the switch below.
     */
    public String adUrl;

    public TaskAdapter taskAdapter;

    /**
     * The same list instance is handed to TaskAdapter in initView, and loadTaskList refills it in
     * place, so the reference must not be reassigned.
     */
    public List<TaskResponse> taskList = new ArrayList<>();

    /**
     * Running box countdown, or null before the first one starts; loadBox cancels it before
     * replacing it so that two timers never update tvEight at once.
     */
    public CountDownTimer boxCountDownTimer;

    /**
     * Running ingot countdown; loadIngot cancels it before it decides whether to start a new one.
     */
    public CountDownTimer ingotCountDownTimer;

    /**
     * Interstitial ad created on demand by loadInsertAd; the listener shows it as soon as it is
     * cached.
     */
    public MbInsert insertAd;

    /**
     * Asset path of the typeface that initView applies to the numeric text views.
     */
    public String fontPath = "font/DIN-Bold.ttf";

    /**
     * Last successful account response; the red-packet and rule clicks read it, and it stays null
     * until loadTaskAccount first succeeds.
     */
    public TaskAcountResponse taskAccountResponse;
    /**
     * Last box state; the box click only opens a dialog when this is non-null with status 3.
     */
    public BoxResponse boxResponse;
    /**
     * Only assigned when the server reports the piggy bank as enabled, so it can still hold an
     * older response after the bank is hidden.
     */
    public IngotResponse ingotResponse;

    /**
     * Makes sure onResume opens the automatic daily sign-in check at most once for each fragment
     * instance, and only once a token exists.
     */
    public Boolean hasSigned = false;

    @Override
    public FragmentTaskBinding createBinding() {
        return FragmentTaskBinding.inflate(getLayoutInflater());
    }

    /**
     * Countdown shared by the box and the ingot sections; mode decides which text view each tick
     * writes and which loader runs when the time is up.
     */
    public class TaskCountDownTimer extends CountDownTimer {
        public int mode; //1宝箱 2 元宝

        public TaskCountDownTimer(long millisInFuture, long countDownInterval, int mode) {
            super(millisInFuture, countDownInterval);
            this.mode = mode;
        }

        @Override
        public void onFinish() {
            // When the box countdown ends, the box becomes tappable at once, and loadBox then asks
            // the server for the real status.
            if (mode == 1) {
                binding.lottieFour.setEnabled(true);
                binding.tvEight.setText("可领取");
                loadBox();
            } else {
                // Passing 0 refreshes the ingot counter without opening the ingot ad dialog.
                loadIngot(0);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mode == 1) {
                // Each one-second tick shows the remaining time formatted by ToolUtils, for
                // example 65000 ms left for a 60-second server wait.
                binding.tvEight.setText(ToolUtils.formatMillisDuration(millisUntilFinished));
            } else {
                binding.textFive.setText(ToolUtils.formatMillisDuration(millisUntilFinished));
            }
        }
    }

    /**
     * Loads the image banner unless ads are disabled in preferences; on failure the banner view is
     * hidden, so a failed load leaves no empty slot.
     */
    public final void loadBanner() {
        if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
            binding.gifImage.setVisibility(View.GONE);
            return;
        }
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        // The user id from preferences goes to the ad SDK with the fixed banner slot id.
        apiAd = new MbApiAd(getActivity(), AdConfig.bannerAdId, userId);
        apiAd.showApi(new MbApiListener() {
            @Override
            public void fail(String code, String message) {
                binding.gifImage.setVisibility(View.GONE);
            }

            @Override
            public void success(String imageUrl, String url) {
                // Remembered for the click handler, which opens it in WebActivity.
                adUrl = url;
                ImageLoader.load(imageUrl,
                        binding.gifImage);
            }
        });
    }

    /**
     * Requests an interstitial ad after a reward claim; it returns early when ads are disabled,
     * and load errors are only logged.
     */
    public final void loadInsertAd() {
        if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
            return;
        }
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        insertAd = new MbInsert(getActivity(), AdConfig.INSERT_AD_ID, userId, new MbInsertListener() {
            @Override
            public void onAdCache() {
                insertAd.showInsert();
            }

            @Override
            public void onAdError(int code, String msg, int cooldownSeconds) {
                SystemOutClass.printLog("错误信息：", code + ":" + msg);
            }

            @Override
            public void onAdDismiss() {

            }

            @Override
            public void onAdShow() {

            }


        });
    }

    /**
     * Replaces the contents of taskList with the server list and toggles between the recycler and
     * the textSix empty placeholder. On failure the previous list stays on screen.
     */
    public final void loadTaskList() {
        AppApi.fetchTaskList(new ResponseCallback<List<TaskResponse>>() {
            @Override
            public void onSuccess(List<TaskResponse> list, String message) {
                // Hides any loading indicator shown by the caller, because this callback is the
                // point where the page content is current again.
                hideLoading();
                taskList.clear();
                taskList.addAll(list);
                if (taskList.isEmpty()) {
                    binding.textSix.setVisibility(View.VISIBLE);
                    binding.recycler.setVisibility(View.GONE);
                } else {
                    binding.textSix.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.VISIBLE);
                }
                // The adapter already holds taskList, but setTasks is still needed to make it
                // redraw the refilled rows.
                taskAdapter.setTasks(taskList);
            }

            @Override
            public void failed(String code, String message) {

            }
        });
    }

    /**
     * Fetches the treasure box state and maps it onto the box animation and label. Status 1 counts
     * down, 3 is claimable and 2 is already claimed. getIsHide() == 1 removes the box entirely,
     * and a failed request hides it as well.
     */
    public final void loadBox() {
        AppApi.fetchBoxInfo(new ResponseCallback<BoxResponse>() {
            @Override
            public void onSuccess(BoxResponse boxResponse, String message) {
                TaskFragment.this.boxResponse = boxResponse;
                // Any running timer is stopped first, so a refresh that hides the box or moves it
                // to another status never leaves an old countdown updating the label.
                if (boxCountDownTimer != null) {
                    boxCountDownTimer.cancel();
                }
                if (boxResponse.getIsHide() == 1) {
                    binding.lottieFour.cancelAnimation();
                    binding.lottieFour.setVisibility(View.GONE);
                    binding.tvEight.setVisibility(View.GONE);
                    return;
                }
                binding.lottieFour.setVisibility(View.VISIBLE);
                binding.tvEight.setVisibility(View.VISIBLE);
                if (boxResponse.getStatus() == 1) { //倒计时
                    binding.lottieFour.setEnabled(false);
                    binding.lottieFour.setProgress(0f);
                    binding.lottieFour.cancelAnimation();
                    // Five extra seconds are added to the server's wait: 60 seconds from the
                    // server gives a 65000 ms countdown, so the reload in onFinish comes after the
                    // box should already be claimable.
                    long millisInFuture = (5 + boxResponse.getSecond()) * 1000;
                    binding.tvEight.setText(ToolUtils.formatMillisDuration(millisInFuture));
                    if (boxCountDownTimer != null) {
                        boxCountDownTimer.cancel();
                    }
                    // Ticks once a second in box mode (1); when it finishes it re-enables the box
                    // and calls loadBox again.
                    boxCountDownTimer = new TaskCountDownTimer(millisInFuture, 1000, 1).start();
                } else if (boxResponse.getStatus() == 3) { //可领取
                    binding.lottieFour.setEnabled(true);
                    binding.lottieFour.playAnimation();
                    binding.tvEight.setText("可领取");
                } else if (boxResponse.getStatus() == 2) {  //已领取
                    binding.tvEight.setText("明日继续");
                    binding.lottieFour.setEnabled(false);
                    binding.lottieFour.setProgress(0f);
                    binding.lottieFour.cancelAnimation();
                }
            }

            @Override
            public void failed(String code, String message) {
                binding.lottieFour.setVisibility(View.GONE);
                binding.tvEight.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the piggy-bank ingot state. reOpenAd set to 1 also opens IngotAdDialog when no wait
     * remains and at least one ad reward is left; 0 only refreshes the views. Both callbacks
     * re-enable imageOne, which onClick disables while this request runs.
     */
    public final void loadIngot(int reOpenAd) {
        AppApi.fetchIngotInfo(new ResponseCallback<IngotResponse>() {
            @Override
            public void onSuccess(IngotResponse ingotResponse, String message) {
                binding.imageOne.setEnabled(true);
                // A value of 1 means the piggy bank is shown; any other value hides all of its
                // views and skips caching the response.
                if (ingotResponse.getIsPiggyBank() == 1) {
                    binding.textFour.setText(String.valueOf(ingotResponse.getIngotAdNum()));
                    TaskFragment.this.ingotResponse = ingotResponse;
                    binding.imageOne.setVisibility(View.VISIBLE);
                    binding.textThree.setVisibility(View.VISIBLE);
                    binding.oneOne.setVisibility(View.VISIBLE);
                    binding.textFive.setVisibility(View.VISIBLE);
                    // The badge shows the number of ad rewards left and is hidden at zero. The
                    // label reads "claimable" only when rewards remain; otherwise it keeps its
                    // previous text until a countdown overwrites it.
                    if (ingotResponse.getIngotAdNum() > 0) {
                        binding.textFour.setVisibility(View.VISIBLE);
                        binding.textFive.setText("可领取");
                    } else {
                        binding.textFour.setVisibility(View.GONE);
                    }
                    if (ingotCountDownTimer != null) {
                        ingotCountDownTimer.cancel();
                    }
                    // A positive wait starts an ingot-mode timer with the same five-second margin
                    // as the box, for example 30 s becomes 35000 ms, and when it ends loadIngot(0)
                    // runs again.
                    if (ingotResponse.getSecond() > 0) {
                        ingotCountDownTimer = new TaskCountDownTimer((5 + ingotResponse.getSecond()) * 1000,
                                1000, 2);
                        ingotCountDownTimer.start();
                    } else {
                        // The dialog opens only on explicit requests (a tap or the REFRESH_INGOT
                        // event), never on the refreshes from onResume or from the timer.
                        if (1 == reOpenAd && TaskFragment.this.ingotResponse.getIngotAdNum() > 0) {
                            new IngotAdDialog(getActivity(), TaskFragment.this.ingotResponse).show();
                        }
                    }
                } else {
                    binding.textThree.setVisibility(View.GONE);
                    binding.oneOne.setVisibility(View.GONE);
                    binding.textFive.setVisibility(View.GONE);
                    binding.textFour.setVisibility(View.GONE);
                    binding.imageOne.setVisibility(View.GONE);
                    binding.textFive.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String code, String message) {
                binding.imageOne.setEnabled(true);
            }
        });
    }

    /**
     * Fetches bean progress toward the red packet and builds the two-colour progress text, the
     * animations, the progress bar and the "current/target" counter.
     */
    public final void loadTaskAccount() {
        AppApi.fetchTaskAccount(new ResponseCallback<TaskAcountResponse>() {
            @Override
            public void onSuccess(TaskAcountResponse taskAcountResponse, String message) {
                TaskFragment.this.taskAccountResponse = taskAcountResponse;
                SpannableString spannableString;
                // Once enough beans are collected, the text becomes a spend-to-open prompt. With
                // target 200, endIndex = 2 + 3 + 2 = 7, so the span in #FED800 covers the first
                // seven characters (the two-character verb, the digits and the two-character bean
                // unit), and the rest is white.
                if (taskAcountResponse.getCurrentNum() >= taskAcountResponse.getTargetNum()) {
                    spannableString = new SpannableString("消耗" + taskAcountResponse.getTargetNum() + "金豆「开红包」");
                    int endIndex = 2 + String.valueOf(taskAcountResponse.getTargetNum()).length() + 2;
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FED800")), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), endIndex,
                            spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.lottieThree.playAnimation();
                    binding.lottieOne.cancelAnimation();
                    binding.lottieOne.setAnimation("task_cartoon.json");
                } else {
                    // Below the target it shows the missing amount: with 50 of 200 the text is the
                    // fixed 8-character prefix followed by "150" and the unit, and the span from
                    // index 8 colours the number and unit #FED800.
                    spannableString = new SpannableString("离「开红包」还需" + (taskAcountResponse.getTargetNum() - taskAcountResponse.getCurrentNum()) + "金豆");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FED800")), 8,
                            spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.lottieThree.cancelAnimation();
                    binding.lottieThree.setProgress(0f);
                    binding.lottieOne.cancelAnimation();
                    binding.lottieOne.setAnimation("task_cartoon_no.json");
                }
                // Each branch has already cancelled lottieOne and set its animation file, so this
                // restarts whichever animation was chosen.
                binding.lottieOne.playAnimation();
                // Fractional progress for the bar animation: 50 of 200 gives 0.25, and values at
                // or above the target give 1 or more.
                float progress = taskAcountResponse.getCurrentNum() * 1f / taskAcountResponse.getTargetNum();
                binding.lottieTwo.setProgress(progress);
                binding.textSeven.setText(spannableString);
                // The trailing spaces are part of the displayed counter text, for example "50/200
                // ".
                binding.tvTen.setText(taskAcountResponse.getCurrentNum() + "/" + taskAcountResponse.getTargetNum() + "   ");
            }

            @Override
            public void failed(String code, String message) {
            }
        });
    }

    /**
     * Runs the one-time loads that onResume does not repeat: the box state and the scrolling bill
     * carousel, whose list is handed straight to pgRoll.
     */
    @Override
    public void initData() {
        loadBox();
        AppApi.fetchBillCarousel(new ResponseCallback<List<BillCarouselResponse>>() {
            @Override
            public void onSuccess(List<BillCarouselResponse> items, String message) {
                binding.pgRoll.startWithList(items);
            }

            @Override
            public void failed(String code, String message) {
            }
        });
    }

    @Override
    public void initView() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a re-run of
        // initView from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the list scrolls with the parent layout rather than on
        // its own.
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setNestedScrollingEnabled(false);
        taskAdapter = new TaskAdapter(getActivity(), taskList, taskListener);
        binding.recycler.setAdapter(taskAdapter);
        // Placeholder progress text shown until loadTaskAccount replaces it; the span from index 8
        // highlights the amount, as in the real text.
        SpannableString sp = new SpannableString("离「开红包」还需200金豆");
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FED800")), 8, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textSeven.setText(sp);
        // The typeface is loaded from assets once and shared by the four numeric text views.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), fontPath);
        binding.tvTen.setTypeface(typeface);
        binding.textNine.setTypeface(typeface);
        binding.textSeven.setTypeface(typeface);
        binding.textTwo.setTypeface(typeface);
        loadBanner();

        // Hides the piggy-bank entry by preference at start; loadIngot sets oneOne visible again
        // when the server reports the piggy bank as enabled.
        if (SpfUtils.getBoolean(SpfKeys.HIDE_PIGGY)) {
            binding.oneOne.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {
        binding.imageFour.setOnClickListener(this);
        binding.oneFour.setOnClickListener(this);
        binding.lottieFour.setOnClickListener(this);
        binding.imageThree.setOnClickListener(this);
        binding.lottieThree.setOnClickListener(this);
        binding.gifImage.setOnClickListener(this);
        binding.oneOne.setOnClickListener(this);
        binding.imageOne.setOnClickListener(this);
        binding.textOne.setOnClickListener(this);
    }

    /**
     * Handles every header tap. Repeated fast taps on the same view id are dropped, a banner with
     * a loaded URL opens without needing login, and every other action first requires a stored
     * token, otherwise one-key login starts.
     */
    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastClickById(v.getId())) {
            return;
        }
        if (v.getId() == R.id.gifImage) {
            if (!TextUtils.isEmpty(adUrl)) {
                startActivity(new Intent(getActivity(), WebActivity.class).
                        putExtra("url", adUrl));
                if (apiAd != null) {
                    // Reports the click to the ad SDK after the landing page has been started.
                    apiAd.clickApi();
                }
                //延迟加载广告
                binding.gifImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh banner is requested one second after the click, replacing apiAd
                        // and adUrl.
                        loadBanner();
                    }
                }, 1000);
                return;
            }
        }
        if (TextUtils.isEmpty(SpfUtils.getString(SpfKeys.TOKEN))) {  //登录
            ((BaseActivity) getActivity()).jumpLogin(LoginAction.START_ONE_KEY_LOGIN);
            return;
        }
        switch (v.getId()) {
            case R.id.lottieFour://宝箱
                // The box dialog opens only when the cached state is claimable (status 3); taps in
                // any other state are ignored.
                if (boxResponse != null && boxResponse.getStatus() == 3) {
                    BoxDialog boxDialog = new BoxDialog(getActivity(), boxResponse);
                    boxDialog.setOnConfirmListener(new BoxDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(int type, int repeat, boolean direct) {
                            // The dialog passes its chosen type and repeat straight to the claim
                            // request. The interstitial is only requested when the box has ads
                            // enabled and the user did not choose the direct option.
                            submitTask(boxResponse.getId(), boxResponse.getCode(), boxResponse.getOptionId(), type, repeat);
                            if (boxResponse.getIsAd() == 1 && !direct) {  //直接领取
                                loadInsertAd();
                            }
                        }
                    });
                    boxDialog.show();
                }
                break;
            case R.id.lottieThree:  //抽奖
                if (taskAccountResponse != null && taskAccountResponse.getStatus() == 3) {
                    // Sets a shared flag before the red-packet popup opens. The flag is kept in
                    // Constants, outside this fragment.
                    Constants.pendingRefresh = true;
                    RedPacketDialog redPacketDialog = new RedPacketDialog(getActivity(), taskAccountResponse);
                    redPacketDialog.setOnConfirmListener(new RedPacketDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Claims the red packet with type and repeat both 0; submitTask
                            // refreshes the progress text afterwards.
                            submitTask(taskAccountResponse.getId(), taskAccountResponse.getCode(), taskAccountResponse.getOptionId(), 0, 0);
                        }
                    });
                    redPacketDialog.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                } else {
                    // Also reached when the account has not loaded yet, because a null response
                    // counts as not enough beans.
                    ToastUtils.showSimpleToast("金豆不足,快去赚更多金豆");
                }
                break;
            case R.id.imageThree:   //签到
                // true forces the sign-in dialog open, even when today is already signed.
                showDaySign(true);
                break;
            case R.id.oneFour:  //提现
                startActivity(new Intent(getActivity(), WithDrawActivity.class));
                break;
            case R.id.imageFour:    //抽奖
                // The button stays disabled until the turntable request returns, either way, which
                // blocks duplicate requests while it is in flight.
                binding.imageFour.setEnabled(false);
                showLoading();
                AppApi.fetchTurntable(new ResponseCallback<TurntableResponse>() {
                    @Override
                    public void onSuccess(TurntableResponse turntableResponse, String msg) {
                        binding.imageFour.setEnabled(true);
                        hideLoading();
                        TurntableDialog turntableDialog = new TurntableDialog(getActivity(), turntableResponse);
                        turntableDialog.show();
                    }

                    @Override
                    public void failed(String code, String msg) {
                        binding.imageFour.setEnabled(true);
                        hideLoading();
                    }
                });
                break;
            case R.id.textOne:  //规则
                // The rule dialog opens only when the account response carries rule text in
                // getSubTitle().
                if (taskAccountResponse != null && !TextUtils.isEmpty(taskAccountResponse.getSubTitle())) {
                    new RuleDialog(getActivity(), taskAccountResponse.getSubTitle(), "活动规则").
                            show();
                }
                break;
            case R.id.oneOne:  //元宝
                startActivity(new Intent(getActivity(), IngotActivity.class));
                break;
            case R.id.imageOne: //元宝
                // Disables the image until loadIngot answers, and passes 1 so that the ad dialog
                // can open if no countdown is running.
                if (ingotResponse != null && ingotResponse.getIngotAdNum() > 0) {
                    binding.imageOne.setEnabled(false);
                    loadIngot(1);
                }
                break;
        }

    }

    /**
     * Fetches today's sign-in data. When the fetch comes from a tap, the dialog always opens;
     * otherwise it opens only if getIsSign() is not 1. Confirming in the dialog calls signIn, then
     * shows the bean reward, refreshes the balance and progress, and adds a delayed ingot toast
     * when ingots were granted.
     */
    public final void showDaySign(Boolean isClick) {
        AppApi.fetchDaySign(new ResponseCallback<DaySignResponse>() {
            @Override
            public void onSuccess(DaySignResponse daySignResponse, String msg) {
                if (isClick || daySignResponse.getIsSign() != 1) {
                    DaySignDialog daySignDialog = new DaySignDialog(getActivity(), daySignResponse);
                    daySignDialog.setOnConfirmListener(new DaySignDialog.OnConfirmListener() {
                        @Override
                        public void onSignConfirmed(DaySignResponse daySignResponse, int type, int repeat) {
                            AppApi.signIn(type, repeat, new ResponseCallback<TaskRewardResponse>() {
                                @Override
                                public void onSuccess(TaskRewardResponse rewardResponse, String msg) {
                                    ToastUtils.showPlusToast(String.valueOf(rewardResponse.getBean()));
                                    loadBalance();
                                    loadTaskAccount();
                                    if (rewardResponse.getIngot() > 0) {
                                        // Posted 1500 ms later, so the ingot toast appears after
                                        // the bean toast rather than at the same time.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showIconToast("获得元宝", "+" + rewardResponse.getIngot(), 2131558511);
                                            }
                                        }, 1500);
                                    }
                                }

                                @Override
                                public void failed(String code, String msg) {
                                }
                            });
                        }
                    });
                    daySignDialog.show();
                }
            }

            @Override
            public void failed(String code, String msg) {
            }
        });
    }

    /**
     * Claims a reward for a task, box or red packet and refreshes the screen. The amount decides
     * between a cash toast and a bean toast, and a positive ingot count adds a second toast 1500
     * ms later. Both callbacks hide the loading indicator shown here.
     */
    public final void submitTask(Integer taskId, String extra, String optionId, int type, int repeat) {
        showLoading();
        AppApi.claimTaskReward(taskId, extra, optionId, type, repeat, new ResponseCallback<TaskRewardResponse>() {
            @Override
            public void onSuccess(TaskRewardResponse rewardResponse, String msg) {
                hideLoading();
                if (TextUtils.isEmpty(rewardResponse.getAmount())) {
                    ToastUtils.showPlusToast(String.valueOf(rewardResponse.getBean()));
                } else {
                    ToastUtils.showIconToast("获得现金", "+" + rewardResponse.getAmount(), 2131558512);
                }
                if (rewardResponse.getIngot() > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showIconToast("获得元宝", "+" + rewardResponse.getIngot(), 2131558511);
                        }
                    }, 1500);
                }
                // The box is reloaded only for non-cash rewards; the task list, progress and
                // balance are reloaded after every successful claim.
                if (TextUtils.isEmpty(rewardResponse.getAmount())) {
                    loadBox();
                }
                loadTaskList();
                loadTaskAccount();
                loadBalance();
            }

            @Override
            public void failed(String code, String message) {
                hideLoading();
                // After a failed claim the progress and the box are re-fetched, so their views
                // match the server state again.
                loadTaskAccount();
                loadBox();
            }
        });
    }


    /**
     * Shows the cash balance, the ingot cash value and the ingot count. Without a token it writes
     * zero values and skips the request; on failure it keeps the previous text.
     */
    public final void loadBalance() {
        if (TextUtils.isEmpty(SpfUtils.getString((SpfKeys.TOKEN)))) {
            binding.textNine.setText("0元");
            binding.textThree.setText("≈0.00元");
            binding.textTwo.setText("0");
            return;
        }
        AppApi.fetchMineInfo(new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse mineResponse, String message) {
                binding.textNine.setText(mineResponse.getUserTotal().getBalance() + "元");
                binding.textThree.setText("≈" + mineResponse.getUserTotal().getIngotAmount() + "元");
                binding.textTwo.setText(String.valueOf(mineResponse.getUserTotal().getIngot()));
            }

            @Override
            public void failed(String code, String msg) {
            }
        });
    }


    /**
     * Handles taps on task rows. Without a token it starts login. Status 0 or 1 performs the task
     * according to its code, status 3 opens the claim dialog, and other statuses do nothing.
     */
    public ItemClickListener taskListener = new ItemClickListener<TaskResponse>() {
        @Override
        public void onItemClick(int index, TaskResponse task) {
            if (TextUtils.isEmpty(SpfUtils.getString(SpfKeys.TOKEN))) {
                ((BaseActivity) getActivity()).jumpLogin(LoginAction.START_ONE_KEY_LOGIN);
                return;
            }
            if (task.getStatus() == 1 || task.getStatus() == 0) { //做任务
                switch (task.getCode()) {
                    case "profile": //个人信息
                        startActivity(new Intent(getActivity(), PersonalActivity.class));
                        break;
                    case "star":    //标星体验
                        boolean installed = false;
                        // getOptions() is read as an ordered list of store package names; the
                        // first one installed opens this app's market details page, and the loop
                        // stops there.
                        for (String packageName : task.getOptions()) {
                            if (ToolUtils.isAppInstalled(packageName)) {
                                installed = true;
                                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.setPackage(packageName);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            }
                        }
                        // When none of the listed stores is installed, the task's getExt() value
                        // is opened as a URI instead.
                        if (!installed) {
                            Uri uri = Uri.parse(task.getExt());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        // Two seconds after leaving for the store, the task is reported complete
                        // and the list is reloaded, so it can show the new status when the user
                        // comes back.
                        binding.recycler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppApi.completeTask(task.getId(), new ResponseCallback<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        loadTaskList();
                                    }

                                    @Override
                                    public void failed(String code, String msg) {
                                    }
                                });
                            }
                        }, 2000);
                        break;
                    case "looklong":    //观看视频
                    case "lookvideo":
                    case "like":
                    case "share":   //分享
                        // Watch, like and share tasks are not handled here; they post a SELECT_TAB
                        // request with "0" on EventBus for another subscriber to act on.
                        EventBus.getDefault().post(new EventBusRequest(LoginAction.SELECT_TAB, "0"));
                        break;
                }
            } else if (task.getStatus() == 3) { //可领取
                TaskConfirmDialog confirmDialog;
                confirmDialog = new TaskConfirmDialog(getActivity(), task);
                confirmDialog.setOnConfirmListener(new TaskConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(int type, int repeat, boolean direct) {
                        // A null option id is sent as an empty string, because the claim request
                        // takes a String.
                        submitTask(task.getId(), task.getCode(), task.getOptionId() == null ? "" : String.valueOf(task.getOptionId()), type, repeat);
                        // The interstitial is requested only for type 0 claims where the user did
                        // not choose the direct option.
                        if (!direct && type == 0) {  //直接领取
                            loadInsertAd();
                        }
                    }
                });
                confirmDialog.show();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timers are cancelled so that no tick or finish callback reaches the binding after
        // the fragment is gone.
        if (boxCountDownTimer != null)
            boxCountDownTimer.cancel();
        if (ingotCountDownTimer != null)
            ingotCountDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Refreshes the list, balance, progress and ingot counter on every resume; the box is left
        // to initData, the timers and claim results.
        super.onResume();
        loadTaskList();
        loadBalance();
        loadTaskAccount();
        // The automatic sign-in check needs a logged-in user and runs only once because of
        // hasSigned; with false, the dialog shows only if today is unsigned.
        if (!TextUtils.isEmpty(SpfUtils.getString(SpfKeys.TOKEN))) {
            if (!hasSigned) {
                hasSigned = true;
                showDaySign(false);
            }
        }
        loadIngot(0);
    }

    /**
     * Receives plain string events on the main thread. REFRESH_ALL reloads the list, progress,
     * balance and box; REFRESH_INGOT reloads the ingot state (which may open its ad dialog) and
     * the balance. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(String event) {
        if (event.equals(LoginAction.REFRESH_ALL)) {
            loadTaskList();
            loadTaskAccount();
            loadBalance();
            loadBox();
        } else if (event.equals(LoginAction.REFRESH_INGOT)) {
            loadIngot(1);
            loadBalance();
        }
    }

}
