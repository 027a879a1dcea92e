/*
 * Shows the sign-in card: the current streak, the reward for the day that can be claimed, and a
 * button to claim it. On a doubled day the claim comes only after a reward video. The constructor
 * runs initView, which wires the buttons, picks currentDayItem from signInfo, fills the texts and
 * resumes any ad wait saved under AD_COUNTDOWN through restoreCountdown. Claims go to
 * OnConfirmListener with the day's double and ingot flags. loadInspireAd reports after the video's
 * reward and closes the card when the video is dismissed. SignCountdownTimer keeps the button
 * locked during a wait, and the dismiss listener cancels it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInsert;
import com.mb.adsdk.tools.MbInspire;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.DialogSignBinding;
import com.xy.intact.networds.responses.DaySignResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToolUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DaySignDialog extends Dialog {
    public DialogSignBinding binding;
    /**
     * Idle label of the main button, restored by SignCountdownTimer.onFinish.
     */
    public String buttonText;
    /**
     * Called without null checks, so it must be set before any tap or reward.
     */
    public OnConfirmListener confirmListener;
    public Activity context;
    public SignCountdownTimer countdownTimer;
    /**
     * The day the card offers: today's item before signing, the next one after. It is set in
     * initView before any click can read it.
     */
    public DaySignResponse.SiginItemsDTO currentDayItem;
    public MbInspire inspireAd;
    public MbInsert insertAd;
    public DaySignResponse signInfo;

    public interface OnConfirmListener {
        /**
         * isDouble and isIngot are the 0/1 flags to claim with; the base-only link sends 0 for
         * both.
         */
        void onSignConfirmed(DaySignResponse daySignResponse, int isDouble, int isIngot);
    }

    public DaySignDialog(Activity context, DaySignResponse signResponse) {
        super(context, 2131821342);
        this.context = context;
        this.signInfo = signResponse;
        initView();
    }

    public final void initView() {
        this.binding = DialogSignBinding.inflate(LayoutInflater.from(this.context));
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(this.binding.getRoot());
        setCanceledOnTouchOutside(true);
        // Base-only link: loads an interstitial, reports a claim with no doubling and no ingots,
        // then closes the card. The interstitial is built on the activity, so it can still show
        // after the dialog is gone.
        this.binding.textFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaySignDialog.this.loadInsertAd();
                DaySignDialog.this.confirmListener.onSignConfirmed(DaySignDialog.this.signInfo, 0, 0);
                DaySignDialog.this.dismiss();
            }
        });
        // The rules dialog opens only when the response carries rule text.
        this.binding.textSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(DaySignDialog.this.signInfo.getRuleText())) {
                    new RuleDialog(DaySignDialog.this.context, DaySignDialog.this.signInfo.getRuleText(), "签到规则").show();
                }
            }
        });
        this.binding.imageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaySignDialog.this.dismiss();
            }
        });
        // Guarded against fast clicks. If already signed, the tap just closes the card. An
        // undoubled day is claimed at once; a doubled day plays a reward video first.
        this.binding.linearSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastClick()) {
                    if (DaySignDialog.this.signInfo.getIsSign() != 0) {
                        DaySignDialog.this.dismiss();
                    } else if (DaySignDialog.this.currentDayItem.getIsDouble() != 1) {
                        DaySignDialog.this.confirmListener.onSignConfirmed(DaySignDialog.this.signInfo, DaySignDialog.this.currentDayItem.getIsDouble(), DaySignDialog.this.currentDayItem.getIsIngot());
                        DaySignDialog.this.dismiss();
                    } else {
                        DaySignDialog.this.loadInspireAd();
                    }
                }
            }
        });
        // Before signing, the line shows signNum and "today"; after signing, signNum + 1 and
        // "tomorrow". For example, signNum 2 unsigned gives "已连续签到2/7天，今日可获得", and the span from 5
        // to 8 colours "2/7", the three characters after the five-character prefix.
        String tipsString = "已连续签到" + (this.signInfo.getIsSign() == 0 ? this.signInfo.getSignNum() : this.signInfo.getSignNum() + 1) + "/7天，" + (this.signInfo.getIsSign() == 0 ? "今日" : "明日") + "可获得";
        SpannableString spannableString = new SpannableString(tipsString);
        spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(2131099763)), 5, 8, 0);
        this.binding.textSixth.setText(spannableString);
        // Picks the offered day. Unsigned uses index signNum; signed uses the next index and wraps
        // to 0 past the end of the list. With 7 items and signNum 6 signed, index 7 wraps to 0.
        int signNum = this.signInfo.getSignNum();
        if (this.signInfo.getIsSign() != 0) {
            signNum++;
            if (signNum >= this.signInfo.getSiginItems().size()) {
                signNum = 0;
            }
        }
        this.currentDayItem = this.signInfo.getSiginItems().get(signNum);
        // A doubled day shows bean × multiple (20 beans at 2 shows 40), an underlined link to take
        // only the 20, and the visible ad badge.
        if (this.currentDayItem.getIsDouble() == 1) {
            this.binding.textFifth.setText(String.valueOf(new BigDecimal(this.currentDayItem.getCurrentBean().intValue()).multiply(new BigDecimal(this.currentDayItem.getAdMutileNum()))));
            SpannableString spannableStr = new SpannableString("只领" + this.currentDayItem.getCurrentBean() + "金豆");
            spannableStr.setSpan(new UnderlineSpan(), 0, spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.binding.textFourth.setText(spannableStr);
            this.binding.imageSecond.setVisibility(View.VISIBLE);
        } else {
            this.binding.textFifth.setText(String.valueOf(this.currentDayItem.getCurrentBean()));
            this.binding.textFourth.setVisibility(View.GONE);
            this.binding.imageSecond.setVisibility(View.GONE);
        }
        // Once signed, the badge and link are hidden whatever the day type, and the button reads
        // "come back tomorrow" with another colour and background. From then on it only closes the
        // card.
        if (this.signInfo.getIsSign() == 1) {
            this.binding.imageSecond.setVisibility(View.GONE);
            this.binding.textFourth.setVisibility(View.GONE);
            this.buttonText = "明日再来";
            this.binding.textFirst.setText("明日再来");
            this.binding.textFirst.setTextColor(this.context.getResources().getColor(2131099761));
            this.binding.linearSecond.setBackgroundResource(2131231029);
        } else {
            this.buttonText = "立即领取";
            this.binding.textFirst.setText("立即领取");
        }
        this.binding.textThird.setText(String.valueOf(this.currentDayItem.getReceiveIngot()));
        this.binding.linearFirst.setVisibility(this.currentDayItem.getIsIngot() == 0 ? View.GONE : View.VISIBLE);
        // Cancelling the timer here stops ticks from writing to a closed dialog's views.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (DaySignDialog.this.countdownTimer != null) {
                    DaySignDialog.this.countdownTimer.cancel();
                }
            }
        });
        // Runs after buttonText is set, since the timer's onFinish restores the label from it.
        restoreCountdown();
    }

    // The stored value is "<seconds>-<end time>"; the button stays locked until the end time.
    public final void restoreCountdown() {
        // The key is shared with BoxDialog, so a wait saved there also locks this button, on any
        // day type. The second dash-separated piece is parsed as the end time. An end time already
        // in the past clears the key and leaves the button enabled.
        String countdownStr = SpfUtils.getString(SpfKeys.AD_COUNTDOWN);
        if (!TextUtils.isEmpty(countdownStr)) {
            Date endTime = ToolUtils.parseDateTime(countdownStr.split("-")[1]);
            long duration = endTime.getTime() - new Date().getTime();
            if (duration < 0) {
                SpfUtils.putString(SpfKeys.AD_COUNTDOWN, "");
                return;
            }
            // Hides the badge and disables the button; 45 s left starts a 45,000 ms timer ticking
            // once a second.
            this.binding.imageSecond.setVisibility(View.GONE);
            this.binding.linearSecond.setEnabled(false);
            this.countdownTimer = new SignCountdownTimer(duration, 1000L);
            this.countdownTimer.start();
        }
    }

    /**
     * Reached only while not yet signed, so the item at signNum is currentDayItem, and its code
     * goes both into the extras and into the request. context must be a BaseActivity for the
     * loading-dialog casts, and the loading dialog stays up until the ad shows or fails.
     */
    public final void loadInspireAd() {
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        Map<String, String> customData = new HashMap<>();
        customData.put("code", this.signInfo.getSiginItems().get(this.signInfo.getSignNum()).getCode());
        customData.put("version", ToolUtils.getAppVersion(false));
        customData.put("channelId", "455416128299208704");
        customData.put("ingotVersion", "2");
        ((BaseActivity) this.context).showLoadingDialog();
        this.inspireAd = new MbInspire(this.context, AdConfig.INSPIRE_AD_ID, userId, customData, "", this.signInfo.getSiginItems().get(this.signInfo.getSignNum()).getCode(), new MbInspireListener() {
            @Override
            public void onAdShow() {
                ((BaseActivity) DaySignDialog.this.context).dismissLoadingDialog();
            }

            @Override
            public void onAdCache() {
                // Shows the video as soon as it is cached.
                DaySignDialog.this.inspireAd.showInspire();
            }

            @Override
            public void onAdError(int code, String message, int nextCountDown) {
                ((BaseActivity) DaySignDialog.this.context).dismissLoadingDialog();
                // A positive count saves "<seconds>-<end time>" and locks the button at once; 60
                // gives an end time 60,000 ms ahead. The 1000L keeps the product in long
                // arithmetic. The error dialog shows in either case.
                if (nextCountDown > 0) {
                    String timeStamp = nextCountDown + "-" + ToolUtils.formatDateTimeStamp(new Date(new Date().getTime() + (nextCountDown * 1000L)));
                    SpfUtils.putString(SpfKeys.AD_COUNTDOWN, timeStamp);
                    DaySignDialog.this.restoreCountdown();
                }
                new ErrorDialog(DaySignDialog.this.context, nextCountDown).show();
            }

            @Override
            public void onAdReward(String s, int i) {
                // Reports the claim with the day's flags; the card closes later, in onAdDismiss.
                DaySignDialog.this.confirmListener.onSignConfirmed(DaySignDialog.this.signInfo, DaySignDialog.this.currentDayItem.getIsDouble(), DaySignDialog.this.currentDayItem.getIsIngot());
            }

            @Override
            public void onAdDismiss() {
                // Releases the ad and closes the card after the video is dismissed.
                DaySignDialog.this.inspireAd.isDestroy();
                DaySignDialog.this.dismiss();
            }
        });
    }

    /**
     * Shows the interstitial as soon as it is cached; its show, error and dismiss callbacks take
     * no action.
     */
    public final void loadInsertAd() {
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        this.insertAd = new MbInsert(this.context, AdConfig.INSERT_AD_ID, userId, new MbInsertListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdCache() {
                DaySignDialog.this.insertAd.showInsert();
            }

            @Override
            public void onAdError(int code, String message, int time) {
            }

            @Override
            public void onAdDismiss() {
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public class SignCountdownTimer extends CountDownTimer {
        public SignCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Writes the remaining whole seconds, as minutes and seconds, into the button label
            // through a format string resource.
            DaySignDialog.this.binding.textFirst.setText(String.format(DaySignDialog.this.context.getString(2131755244), ToolUtils.formatMinSecDuration((int) (millisUntilFinished / 1000))));
        }

        @Override
        public void onFinish() {
            // The badge returns only for a doubled day not yet signed, matching initView. The
            // button is re-enabled and its idle label restored.
            DaySignDialog.this.binding.imageSecond.setVisibility(DaySignDialog.this.currentDayItem.getIsDouble() == 1 && DaySignDialog.this.signInfo.getIsSign() != 1 ? View.VISIBLE : View.GONE);
            DaySignDialog.this.binding.linearSecond.setEnabled(true);
            DaySignDialog.this.binding.textFirst.setText(DaySignDialog.this.buttonText);
        }
    }
}
