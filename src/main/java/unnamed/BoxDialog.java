/*
 * Shows a reward box and lets the user claim its gold beans, either directly or after a reward
 * video that multiplies them. The constructor builds everything through initView, which fills the
 * texts from the BoxResponse, wires the buttons and then resumes any ad wait saved under
 * AD_COUNTDOWN. The main button either reports straight to the ConfirmListener or runs loadAd,
 * whose callbacks report the reward and close the dialog once the video is dismissed. A failed ad
 * may save a wait, which ButtonCountdown shows on the button until it runs out. Dismissing the
 * dialog cancels that timer.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInspire;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.DialogBoxBinding;
import com.xy.intact.networds.responses.BoxResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToolUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BoxDialog extends Dialog {

    public final Context context;
    public DialogBoxBinding binding;
    public BoxResponse response;
    /**
     * Idle label of the main button, kept so ButtonCountdown.onFinish can put it back after a
     * wait.
     */
    public String buttonText;
    /**
     * Held so the ad's own callbacks can show and later destroy the same instance.
     */
    public MbInspire inspire;
    /**
     * Must be set before the user can tap a button or a reward can arrive, because every call site
     * uses it without a null check.
     */
    public ConfirmListener confirmListener;
    /**
     * Stays null until a wait is started.
     */
    public ButtonCountdown countdown;

    public BoxDialog(Context context, BoxResponse response) {
        super(context, 2131821342);
        this.context = context;
        this.response = response;
        initView();
    }

    /**
     * Locks the main button while a saved ad wait is still running, and does so only for ad boxes.
     * The stored value is split on "-", and the second piece is parsed as the end time; an end
     * time 90 s away gives a 90,000 ms timer ticking once a second. If the end time has already
     * passed, the key is cleared and the button stays usable. DaySignDialog uses the same key, so
     * a wait saved by either dialog locks both.
     */
    public final void startCountdown() {
        String countdownStr = SpfUtils.getString(SpfKeys.AD_COUNTDOWN);
        if (!TextUtils.isEmpty(countdownStr) && response.getIsAd() == 1) {
            Date endTime = ToolUtils.parseDateTime(countdownStr.split("-")[1]);
            long countdownMills = endTime.getTime() - new Date().getTime();
            if (countdownMills < 0) {
                SpfUtils.putString(SpfKeys.AD_COUNTDOWN, "");
            } else {
                // Hides the ad badge and disables the button so no new ad request can start during
                // the wait; onFinish undoes both.
                binding.imageView2.setVisibility(View.GONE);
                binding.linearLayout2.setEnabled(false);
                countdown = new ButtonCountdown(countdownMills, 1000);
                countdown.start();
            }
        }
    }

    public final void initView() {
        // Removing the decor padding and setting the width to MATCH_PARENT makes the box span the
        // full screen width, while its height follows the content.
        binding = DialogBoxBinding.inflate(LayoutInflater.from(context));
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        // 关闭弹窗
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The fast-click guard, keyed on the view id, drops repeated taps, so one tap starts at
        // most one ad load or one claim.
        binding.linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastClickById(v.getId())) {
                    if (response.getIsAd() == 1) {
                        loadAd();
                    } else {
                        // Without an ad, the box is claimed at once with its own double and ingot
                        // flags and afterAd false.
                        confirmListener.onConfirm(response.getIsDouble(), response.getIsIngot(), false);
                        dismiss();
                    }
                }
            }
        });
        // Underlined link that takes only the base beans: it reports 0 for both flags, so neither
        // doubling nor ingots are requested.
        binding.textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onConfirm(0, 0, false);
                dismiss();
            }
        });
        // A doubled box shows the multiplied amount (bean 50 with multiple 3 shows 150), while the
        // link below offers the plain 50. Otherwise the plain amount is shown and the link is
        // hidden.
        if (response.getIsDouble() == 1) {
            binding.textView4.setText(String.valueOf(new BigDecimal(response.getBean()).multiply(new BigDecimal(response.getAdMutileNum()))));
            // With an ingot reward the button reads "claim now"; otherwise it names the multiple,
            // e.g. "翻3倍领取" for 3.
            if (response.getIsIngot() == 1) {
                buttonText = "立即领取";
            } else {
                buttonText = "翻" + response.getAdMutileNum() + "倍领取";
            }
            binding.textView.setText(buttonText);
            SpannableString ss = new SpannableString("只要" + response.getBean() + "金豆");
            ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
            binding.textView3.setText(ss);
            binding.textView3.setVisibility(View.VISIBLE);
        } else {
            binding.textView4.setText(String.valueOf(response.getBean()));
            binding.textView3.setVisibility(View.GONE);
            buttonText = "领取";
            binding.textView.setText("领取");
        }
        binding.textView2.setText(String.valueOf(response.getIngot()));
        // 如果奖励元宝，显示元宝奖励
        binding.linearLayout.setVisibility(response.getIsIngot() == 1 ? View.VISIBLE : View.GONE);
        binding.imageView2.setVisibility(response.getIsAd() == 1 ? View.VISIBLE : View.GONE);
        // Cancelling the timer here stops ticks from writing to the views of a closed dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (countdown != null) {
                    countdown.cancel();
                }
            }
        });
        // Runs last, after buttonText is set, because onFinish restores the label from that field.
        startCountdown();
    }

    /**
     * 播放广告
     */
    public final void loadAd() {
        // context must be a BaseActivity, and also an Activity for the ad, or the casts below
        // throw. The extras sent with the request are the box code, the app version, a fixed
        // channel id and ingot version 2. The loading dialog stays up until the ad shows or fails.
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        Map<String, String> expansion = new HashMap<>();
        expansion.put("code", response.getCode());
        expansion.put("version", ToolUtils.getAppVersion(false));
        expansion.put("channelId", "455416128299208704");
        expansion.put("ingotVersion", "2");
        ((BaseActivity) context).showLoadingDialog();
        inspire = new MbInspire((Activity) context, AdConfig.INSPIRE_AD_ID, userId, expansion, response.getOptionId(), response.getCode(), new MbInspireListener() {
            @Override
            public void onAdCache() {
                inspire.showInspire();
            }

            @Override
            public void onAdDismiss() {
                // The ad is released and the box closed only when the video is dismissed, after
                // any reward has been reported.
                inspire.isDestroy();
                // 关闭弹窗
                dismiss();
            }

            @Override
            public void onAdError(int code, String msg, int second) {
                ((BaseActivity) context).dismissLoadingDialog();
                // A positive count saves "<seconds>-<end time>" and locks the button at once; 30
                // gives an end time 30 s from now. The 1000L keeps the millisecond product in long
                // arithmetic. Zero or less saves nothing, and the error dialog shows in either
                // case.
                if (second > 0) {
                    String countdownStr = second + "-" + ToolUtils.formatDateTimeStamp(new Date(new Date().getTime() + second * 1000L));
                    SpfUtils.putString(SpfKeys.AD_COUNTDOWN, countdownStr);
                    startCountdown();
                }
                new ErrorDialog(context, second).show();
            }

            @Override
            public void onAdReward(String msg, int type) {
                // Reports the reward with afterAd true; the dialog stays open until onAdDismiss.
                confirmListener.onConfirm(response.getIsDouble(), response.getIsIngot(), true);
            }

            @Override
            public void onAdShow() {
                ((BaseActivity) context).dismissLoadingDialog();
            }
        });
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public class ButtonCountdown extends CountDownTimer {

        public ButtonCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Writes the remaining whole seconds, formatted as minutes and seconds, into the
            // button label through a format string resource.
            binding.textView.setText(String.format(context.getString(2131755244), ToolUtils.formatMinSecDuration((int) (millisUntilFinished / 1000))));
        }

        @Override
        public void onFinish() {
            // Restores the badge, the enabled button and its idle label once the wait runs out.
            binding.imageView2.setVisibility(View.VISIBLE);
            binding.linearLayout2.setEnabled(true);
            binding.textView.setText(buttonText);
        }
    }

    public interface ConfirmListener {
        /**
         * isDouble and isIngot are the 0/1 flags to claim with; afterAd is true only when the
         * claim follows a watched reward video.
         */
        void onConfirm(int isDouble, int isIngot, boolean afterAd);
    }

}
