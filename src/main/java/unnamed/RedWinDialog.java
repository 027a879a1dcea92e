/*
 * A popup offers a cash red packet of the response's amount and, when isAd is 1, shows a feed ad
 * inside it and plays a full-screen ad before the claim. The first claim asks for
 * READ_PHONE_STATE, guarded by a stored flag. The claim then either confirms directly or runs the
 * full-screen ad; once the ad appears, the popup closes and the confirm is scheduled five seconds
 * later. A failed ad that reports a positive wait stores the wait's end in preferences.
 * startCountdown reads that value back in every new popup and right after the failure, disabling
 * the claim button and ticking the remaining time. Dismissing cancels the timer and undims the
 * activity window.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.tools.MbFlow;
import com.mb.adsdk.tools.MbFullScreen;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.DialogRedbagBinding;
import com.xy.intact.networds.responses.RedWinResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToolUtils;

import java.util.Date;

import rx.functions.Action1;

public class RedWinDialog extends PopupWindow {

    public final Activity activity;
    public final RedWinResponse response;
    public DialogRedbagBinding binding;
    public ConfirmListener confirmListener;
    /**
     * Set only while a stored wait is still running; DismissHandler cancels it.
     */
    public RedBagCountdown countDownTimer;
    public MbFullScreen fullScreenAd;

    public RedWinDialog(Activity activity, RedWinResponse response) {
        this.activity = activity;
        this.response = response;
        initView();
    }

    /**
     * Any alpha other than exactly 1 also sets FLAG_DIM_BEHIND, and only 1f clears it, so 1f is
     * the value that fully undoes the dim.
     */
    public final void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    public final void startCountdown() {
        // The stored value has the form "<seconds>-<end time>", written by onAdError below; an
        // empty value means no wait is pending.
        String time = SpfUtils.getString(SpfKeys.AD_COOLDOWN_END);
        if (!TextUtils.isEmpty(time)) {
            // The piece after the first "-" is parsed as the end time and now is subtracted: a
            // 90-second wait stored 30 seconds ago leaves about 60000 ms, which starts a timer
            // ticking every 1000 ms.
            long diff = ToolUtils.parseDateTime(time.split("-")[1]).getTime() - new Date().getTime();
            // An end time already past clears the key, so later popups skip the countdown and the
            // claim button stays enabled.
            if (diff < 0) {
                SpfUtils.putString(SpfKeys.AD_COOLDOWN_END, "");
            } else {
                // During the wait the ad icon is hidden and the claim button ignores taps;
                // RedBagCountdown.onFinish reverses both.
                binding.imageSecond.setVisibility(View.GONE);
                binding.linearLayout.setEnabled(false);
                countDownTimer = new RedBagCountdown(diff, 1000);
                countDownTimer.start();
            }
        }
    }

    public void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not close the popup; it closes through its close image, a claim or
        // the full-screen ad appearing.
        setOutsideTouchable(false);

        //添加监听
        setOnDismissListener(new DismissHandler());

        binding = DialogRedbagBinding.inflate(LayoutInflater.from(activity));

        binding.getRoot().measure(0, 0);
        setContentView(binding.getRoot());

        binding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounced, so a quick second tap does not start a second permission request or a
                // second ad.
                if (!ButtonUtils.isFastClick()) {
                    // The flag is a stored preference that defaults to false, so only the first
                    // claim ever made goes through the permission prompt.
                    boolean isPhoneStatePermissionRequested =
                            SpfUtils.getBooleanWithDefault(SpfKeys.PHONE_STATE_REQUESTED, false);
                    if (!isPhoneStatePermissionRequested) {
                        // Granting or denying makes no difference: the subscriber ignores the
                        // granted value and goes on to the ad or the claim.
                        new PermissionRequester(activity)
                                .request(Manifest.permission.READ_PHONE_STATE)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (response.getIsAd() == 1) {
                                            showFullScreenAd();
                                            return;
                                        }
                                        confirmListener.onConfirm();
                                        dismiss();
                                    }
                                });
                        // The flag is written right after subscribing, before the user answers, so
                        // the prompt is not shown again whatever the answer is.
                        SpfUtils.putBoolean(SpfKeys.PHONE_STATE_REQUESTED, true);
                    } else {
                        // Same choice as in the permission callback: isAd 1 runs the full-screen
                        // ad, and any other value confirms and closes at once.
                        if (response.getIsAd() == 1) {
                            showFullScreenAd();
                            return;
                        }
                        confirmListener.onConfirm();
                        dismiss();
                    }
                }
            }
        });
        binding.imageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.textSecond.setText(response.getAmount() + "元");
        binding.imageSecond.setVisibility(response.getIsAd() == 1 ? View.VISIBLE : View.GONE);
        // The feed ad loads only for ad packets and fills frameLayout when its view arrives.
        if (response.getIsAd() == 1) {
            loadFeedAd();
        }
        // The dim comes first; startCountdown may then disable the claim button at once if an
        // earlier failure's wait is still running.
        setWindowAlpha(activity, 0.5f);
        startCountdown();
    }

    public final void loadFeedAd() {
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        new MbFlow(activity, AdConfig.FLOW_AD_ID, userId, ToolUtils.getScreenWidth(true) - 106,
                new MbFlowListener() {
                    @Override
                    public void onAdLoad(View view) {
                        // frameLayout becomes visible only once an ad view arrives; onAdDismiss
                        // removes the view and hides the layout again.
                        binding.frameLayout.setVisibility(View.VISIBLE);
                        binding.frameLayout.addView(view);
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdDismiss(View view) {
                        binding.frameLayout.removeAllViews();
                        binding.frameLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdError(int i, String s) {
                        // A load error is only printed, and the packet stays claimable without the
                        // feed ad.
                        System.out.println("信息流：" + i + "," + s);
                    }
                });
    }

    public final void showFullScreenAd() {
        ((BaseActivity) activity).showLoadingDialog();
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        fullScreenAd = new MbFullScreen(activity, AdConfig.FULL_SCREEN_AD_ID, userId,
                new MbInsertListener() {
                    @Override
                    public void onAdCache() {
                        // Shown as soon as it is cached; the loading dialog stays up until
                        // onAdShow.
                        fullScreenAd.showFullScreen();
                    }

                    @Override
                    public void onAdShow() {
                        ((BaseActivity) activity).dismissLoadingDialog();
                        // The confirm is posted on frameLayout with a 5000 ms delay, while the
                        // popup itself is dismissed right away.
                        binding.frameLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                confirmListener.onConfirm();
                            }
                        }, 5000);
                        dismiss();
                    }

                    @Override
                    public void onAdError(int i, String s, int seconds) {
                        ((BaseActivity) activity).dismissLoadingDialog();
                        // Only a positive wait is stored: seconds = 120 writes "120-" followed by
                        // the formatted time 120000 ms from now. startCountdown then locks the
                        // button for those two minutes, here and in any popup built before that
                        // time passes.
                        if (seconds > 0) {
                            String endTime = seconds + "-" + ToolUtils.formatDateTimeStamp(new Date(new Date().getTime() + seconds * 1000));
                            SpfUtils.putString(SpfKeys.AD_COOLDOWN_END, endTime);
                            startCountdown();
                        }
                        // ErrorDialog receives the wait even when it is zero or less, and the
                        // popup stays open.
                        new ErrorDialog(activity, seconds).show();
                    }

                    // Closing the ad triggers nothing here; the claim relies on the delayed
                    // confirm scheduled in onAdShow.
                    @Override
                    public void onAdDismiss() {
                    }
                });
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public class RedBagCountdown extends CountDownTimer {

        public RedBagCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the wait ends, the ad icon is shown, the button is enabled again and its label
            // becomes "立即领取".
            binding.imageSecond.setVisibility(View.VISIBLE);
            binding.linearLayout.setEnabled(true);
            binding.textFirst.setText("立即领取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick formats the remaining whole seconds into tv_create_red_desc; the division
            // truncates, so 59999 ms shows as 59 seconds.
            binding.textFirst.setText(String.format(activity.getString(R.string.tv_create_red_desc),
                    ToolUtils.formatMinSecDuration((int) (millisUntilFinished / 1000))));
        }
    }

    public class DismissHandler implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Cancelling stops the ticks once the popup is gone; the timer is null when no wait
            // was running.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            setWindowAlpha(activity, 1.0f);
        }
    }
}
