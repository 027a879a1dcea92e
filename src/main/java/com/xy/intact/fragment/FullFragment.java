/*
 * Runs a full-screen feed screen with a timed reward bar on top. It loads round settings from the
 * server and fills a progress bar in 50 ms ticks while the screen is resumed and the user is
 * logged in. Once the bar is full, the user can claim the reward through a confirm dialog.
 * Progress is stored per user in preferences, under the user id plus a suffix. Ticks come from a
 * java.util.Timer thread and reach the views only through a main-looper Handler, and the child
 * feed's video events start and stop the same timer.
 */
package com.xy.intact.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.tools.MbApiAd;
import com.xy.intact.R;
import com.xy.intact.activities.WebActivity;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.FragmentFullBinding;
import com.xy.intact.fragment.base.BaseFragment;
import com.xy.intact.networds.responses.VideoRoundResponse;
import com.xy.intact.networds.responses.VideoRoundWithdrawResponse;
import com.xy.intact.utils.ImageLoader;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdConfig;
import unnamed.AppApi;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginAction;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.Subscribe;

public class FullFragment extends BaseFragment<FragmentFullBinding> implements View.OnClickListener {

    /**
     * Both are replaced each time the bar timer starts.
     */
    public Timer progressTimer;
    public TimerTask progressTask;

    @Override
    public FragmentFullBinding createBinding() {
        return FragmentFullBinding.inflate(getLayoutInflater());
    }

    /**
     * Tick count of the bar, one per 50 ms tick; compared with the bar maximum to decide whether a
     * claim is allowed.
     */
    public int progress = 0;//进度条进度   红包要用
    public LottieComposition progressAnimation;
    public LottieComposition completeAnimation;
    public String userId;
    /**
     * Null when the round call failed, returned nothing, or a user refresh is pending; the timer
     * start and the claim tap do nothing while it is null.
     */
    public VideoRoundResponse roundInfo;
    /**
     * Landing URL of the current ad; taps on the ad image are ignored while it is empty.
     */
    public String adUrl;
    public BaseFragment contentFragment;
    public MbApiAd adApi;

    @Override
    public void initData() {
        //更新进度条
        binding.overlayLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRoundInfo();
            }
        }, 300);

    }

    /**
     * A hidden round or zero seconds hides the overlay. Otherwise the bar maximum is seconds times
     * 20, which is 20 ticks of 50 ms per second: 30 seconds gives a maximum of 600, filled in 30
     * s. A bar restored as already full shows the completion animation. Otherwise the progress
     * animation plays and the timer is asked to start, subject to the guards in
     * startProgressTimer.
     */
    public final void loadRoundInfo() {
        AppApi.fetchVideoRound(new ResponseCallback<VideoRoundResponse>() {
            @Override
            public void onSuccess(VideoRoundResponse bean, String msg) {
                if (bean != null) {//返回空数据显示什么
                    roundInfo = bean;
                    if (bean.getIsHide() == 1 || bean.getSecond() == 0) {
                        binding.lottieOverlay.setVisibility(View.GONE);
                        binding.overlayLayout.setVisibility(GONE);
                        return;
                    }
                    binding.overlayLayout.setVisibility(VISIBLE);
                    binding.progressView.setMaxProgress(bean.getSecond() * 20);
                    binding.progressView.setProgress(progress);
                    if (progress == binding.progressView.getMaxProgress()) {
                        // 直接显示完整动画
                        binding.lottieAnimation.setComposition(completeAnimation);
                        binding.lottieOverlay.setVisibility(VISIBLE);
                        binding.lottieOverlay.playAnimation();
                    } else {
                        // 播放进度动画
                        binding.lottieAnimation.setComposition(progressAnimation);
                        binding.lottieOverlay.setVisibility(View.GONE);

                        startProgressTimer();
                    }
                    binding.lottieAnimation.playAnimation();
                } else {
                    roundInfo = null;
                    binding.lottieOverlay.setVisibility(View.GONE);
                    binding.overlayLayout.setVisibility(GONE);
                }
            }

            @Override
            public void failed(String code, String msg) {
                // Clearing roundInfo keeps the timer and the claim tap inactive until a later
                // reload succeeds.
                roundInfo = null;
                binding.lottieOverlay.setVisibility(View.GONE);
                binding.overlayLayout.setVisibility(GONE);
            }
        });
    }


    //根据情况停止和开始
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries the new tick count in arg1 and stores it in the field, the bar and
            // preferences. Message 2 swaps in the completion animation and stops the timer.
            switch (msg.what) {
                case 1://更新进度条
                    progress = msg.arg1;
                    binding.progressView.setProgress(msg.arg1);
                    // Saving each tick lets a restart or user switch resume the bar where it
                    // stopped.
                    SpfUtils.putInt(userId + SpfKeys.KEY_PROGRESS_SUFFIX, msg.arg1);
                    break;
                case 2://切换成动画并且停止计时器
                    binding.lottieAnimation.setComposition(completeAnimation);
                    binding.lottieAnimation.playAnimation();
                    binding.lottieOverlay.setVisibility(VISIBLE);
                    binding.lottieOverlay.playAnimation();

                    stopProgressTimer();
                    break;
            }
        }
    };
    /**
     * Set in onResume and cleared in onPause; while it is false, video events cannot restart
     * ticking.
     */
    public Boolean resumed = false;

    //判断是否完成了要求
    public void startProgressTimer() {
        // Without a token, the bar is drawn full with the completion animation, so an overlay tap
        // takes the login path instead of counting.
        String token = SpfUtils.getString(SpfKeys.TOKEN);
        if (TextUtils.isEmpty(token)) {//未登录
            if (roundInfo != null && roundInfo.getIsHide() != 1) {
                binding.overlayLayout.setVisibility(VISIBLE);
                binding.progressView.setProgress(100);
                binding.progressView.setMaxProgress(100);
                binding.lottieAnimation.setComposition(completeAnimation);
                binding.lottieAnimation.playAnimation();
                binding.lottieOverlay.setVisibility(VISIBLE);
                binding.lottieOverlay.playAnimation();
                return;
            }
        }
        // Ticking needs a loaded visible round with nonzero seconds, a bar below its maximum, a
        // login and a resumed fragment; otherwise the call is a no-op, so video callbacks can call
        // it freely.
        if (!(roundInfo != null && roundInfo.getIsHide() != 1 && binding.progressView.getProgress() < binding.progressView.getMaxProgress() && !TextUtils.isEmpty(token) && resumed && roundInfo.getSecond() != 0)) {
            return;
        }

        // 停止当前计时
        stopProgressTimer();
        // The stop just above leaves at most one timer, so repeated starts do not stack ticks.
        if (progressTask != null) {
            progressTask.cancel();
        }

        // 创建新的进度任务
        progressTask = new TimerTask() {
            @Override
            public void run() {
                Message msg;

                // Runs every 50 ms on the timer thread: at 599 of 600 it posts message 1 with 600,
                // and on the next tick it posts message 2.
                if (binding.progressView.getProgress() == binding.progressView.getMaxProgress()) {
                    // 动画完成
                    msg = uiHandler.obtainMessage(2);
                } else {
                    // 更新进度
                    msg = uiHandler.obtainMessage(1);
                    msg.arg1 = binding.progressView.getProgress() + 1;
                }
                uiHandler.sendMessage(msg);
            }
        };

        // 启动定时器
        if (progressTimer == null) {
            // The stop above always leaves this null, so a new Timer runs the task at once and
            // then every 50 ms.
            progressTimer = new Timer();
            progressTimer.schedule(progressTask, 0, 50);
        }
    }

    public void stopProgressTimer() {
        // Dropping queued messages 1 and 2 stops already-posted ticks from moving the bar after a
        // stop; the timer is nulled because a cancelled Timer cannot schedule again.
        uiHandler.removeMessages(1);
        uiHandler.removeMessages(2);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    @Override
    public void initView() {
        // The check prevents a second registration when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = SpfUtils.getString(SpfKeys.USER_ID);
        // The stored progress is restored before round data arrives, so loadRoundInfo can compare
        // it with the new maximum.
        progress = SpfUtils.getInt(userId + SpfKeys.KEY_PROGRESS_SUFFIX);
        progressAnimation = LottieCompositionFactory.fromAssetSync(getActivity(), "round_progress.json").getValue();
        completeAnimation = LottieCompositionFactory.fromAssetSync(getActivity(), "round_complete.json").getValue();

        //关闭广告之后显示的界面
        if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
            // With ads disabled, the plain child fragment fills the container; otherwise it is the
            // SDK feed, whose video events drive this timer.
            contentFragment = new FullChildFragment();
        } else {
            contentFragment = new KSFragment();
        }
        getChildFragmentManager().beginTransaction().replace(R.id.containerLayout, contentFragment).commitAllowingStateLoss();


        loadAd();
    }

    //加载广告
    public final void loadAd() {
        // Also called 1 s after each ad tap to fetch a new ad.
        if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
            binding.gifImage.setVisibility(GONE);
        } else {
            String userId = SpfUtils.getString(SpfKeys.USER_ID);
            adApi = new MbApiAd(getActivity(), AdConfig.PLACEMENT, userId);
            adApi.showApi(new MbApiListener() {
                @Override
                public void success(String photo, String toutiao) {
                    // The click URL is kept for onClick, and the image is shown in gifImage.
                    adUrl = toutiao;
                    ImageLoader.load(photo, binding.gifImage);
                }

                @Override
                public void fail(String code, String msg) {
                    binding.gifImage.setVisibility(GONE);
                }
            });
        }
    }

    @Override
    public void initListener() {
        binding.overlayLayout.setOnClickListener(this);
        binding.gifImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gifImage) {
            if (TextUtils.isEmpty(adUrl)) {
                return;
            }
            // Opens the ad in WebActivity, reports the click to the ad SDK, then reloads the ad
            // after 1 s.
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("type", 1).putExtra("url", adUrl));
            if (adApi != null) {
                adApi.clickApi();
            }
            binding.gifImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            }, 1000);
        } else if (id == R.id.overlayLayout) {// 检查是否需要跳转登录
            String token = SpfUtils.getString(SpfKeys.TOKEN);
            if (TextUtils.isEmpty(token)) {
                ((BaseActivity) getActivity()).jumpLogin(LoginAction.START_ONE_KEY_LOGIN);
                return;
            }

            // The dialog opens only when the tick count has reached the maximum and round data is
            // present; earlier taps do nothing.
            if (progress >= binding.progressView.getMaxProgress()) {
                if (roundInfo == null) {
                    return;
                }
                confirmDialog = new ConfirmDialog(getActivity(), roundInfo);
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        withdraw();
                    }
                });
                confirmDialog.show();
            }
        }
    }

    public ConfirmDialog confirmDialog;

    //提现
    public final void withdraw() {
        // Sends the round's option id with 0. On success, the reward is toasted, progress is reset
        // to 0 everywhere, and the round is reloaded, which starts a new count. On failure, the
        // dialog is closed and the round reloaded only if the dialog was still showing.
        showLoading();
        AppApi.withdrawVideoRound(roundInfo.getOptionId(), 0, new ResponseCallback<VideoRoundWithdrawResponse>() {
            @Override
            public void onSuccess(VideoRoundWithdrawResponse data, String msg) {
                hideLoading();
                ToastUtils.showPlusToast(String.valueOf(data.getBean()));
                confirmDialog.dismiss();
                progress = 0;
                SpfUtils.putInt(userId + SpfKeys.KEY_PROGRESS_SUFFIX, progress);
                binding.lottieOverlay.cancelAnimation();
                binding.lottieOverlay.setVisibility(GONE);
                binding.progressView.setProgress(0);
                loadRoundInfo();
            }

            @Override
            public void failed(String code, String msg) {
                hideLoading();
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                    loadRoundInfo();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed before stopping keeps later video callbacks from restarting the timer
        // while hidden.
        resumed = false;
        stopProgressTimer();
        if (contentFragment != null && contentFragment instanceof FullChildFragment) {
            ((FullChildFragment) contentFragment).pauseVideo();
        } else if (contentFragment != null && contentFragment instanceof PangFragment) {
            ((PangFragment) contentFragment).pausePlayback();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed must be true first, because startProgressTimer checks it.
        resumed = true;
        startProgressTimer();
        if (contentFragment != null && contentFragment instanceof FullChildFragment) {
            ((FullChildFragment) contentFragment).resumeVideo();
        } else if (contentFragment != null && contentFragment instanceof PangFragment) {
            ((PangFragment) contentFragment).resumePlayback();
        }
    }

    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(String event) {
        // The new user's stored progress is loaded and roundInfo cleared, so the timer stays off
        // until this user's round arrives.
        if (event.equals(LoginAction.REFRESH_USER)) {
            userId = SpfUtils.getString(SpfKeys.USER_ID);
            progress = SpfUtils.getInt(userId + SpfKeys.KEY_PROGRESS_SUFFIX);
            binding.progressView.setProgress(progress);
            roundInfo = null;
            SpfUtils.putInt(userId + SpfKeys.KEY_PROGRESS_SUFFIX, progress);
            loadRoundInfo();//触发更新
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the timer thread once the fragment is gone.
        stopProgressTimer();
        EventBus.getDefault().unregister(this);
    }
}
