/*
 * A full-width popup offers a red packet of the response's amount in yuan and keeps the activity
 * window at half alpha from construction until dismissal. Without an ad, tapping the packet calls
 * the confirm listener and closes the popup. With an ad, the tap shows a loading dialog and loads
 * a full-screen ad; the popup closes once the ad appears, and the listener is called only when the
 * ad is closed. The activity must be a BaseActivity, because the loading-dialog calls cast to it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.tools.MbFullScreen;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.DialogRoundBinding;
import com.xy.intact.networds.responses.TaskAcountResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;

/**
 * The task tab's cash red packet, opened with the beans of its target; with an ad, the packet is
 * opened when the full-screen ad closes.
 */
public class RedPacketDialog extends PopupWindow {

    public final Activity activity;
    public final TaskAcountResponse response;
    public DialogRoundBinding binding;
    public ConfirmListener confirmListener;
    public MbFullScreen fullScreenAd;

    public RedPacketDialog(Activity activity, TaskAcountResponse response) {
        this.activity = activity;
        this.response = response;
        initView();
    }

    public final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        // Focusable with a background set, so the back key dismisses the popup while outside
        // touches do not.
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window alpha however the popup closes: close image, back key,
                // plain claim or the ad appearing.
                setWindowAlpha(1f);
            }
        });
        binding = DialogRoundBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ButtonUtils.isFastClick debounces taps, so a double tap does not start two ads
                // or two claims.
                if (!ButtonUtils.isFastClick()) {
                    // isAd equal to 1 takes the ad path and returns without confirming; any other
                    // value confirms at once and then dismisses.
                    if (response.getIsAd() == 1) {
                        showFullScreenAd();
                        return;
                    }
                    confirmListener.onConfirm();
                    dismiss();
                }
            }
        });
        binding.imageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The amount is shown as given with a yuan suffix, so an amount of 0.3 reads "0.3元"; the
        // ad icon shows only when isAd is 1.
        binding.textSecond.setText(response.getAmount() + "元");
        binding.textFirst.setText("立即打开");
        binding.imageSecond.setVisibility(response.getIsAd() == 1 ? View.VISIBLE : View.GONE);
        // The dim is applied here at construction rather than when the popup is shown; only the
        // dismiss listener lifts it.
        setWindowAlpha(0.5f);
    }

    public final void showFullScreenAd() {
        ((BaseActivity) activity).showLoadingDialog();
        fullScreenAd = new MbFullScreen(activity, AdConfig.FULL_SCREEN_AD_ID, SpfUtils.getString(SpfKeys.USER_ID),
                new MbInsertListener() {
                    @Override
                    public void onAdCache() {
                        // The ad is shown as soon as it is cached; the loading dialog stays up
                        // until onAdShow.
                        fullScreenAd.showFullScreen();
                    }

                    @Override
                    public void onAdShow() {
                        ((BaseActivity) activity).dismissLoadingDialog();
                        // The popup closes when the ad appears, so its dismiss listener has
                        // already restored window alpha while the ad plays.
                        dismiss();
                    }

                    @Override
                    public void onAdError(int i, String s, int seconds) {
                        ((BaseActivity) activity).dismissLoadingDialog();
                        // On an ad error the popup stays open so the user can tap again; the wait
                        // in seconds goes to ErrorDialog as received.
                        new ErrorDialog(activity, seconds).show();
                    }

                    @Override
                    public void onAdDismiss() {
                        fullScreenAd.isDestroy();
                        // The reward is confirmed on ad close, after the popup has already gone.
                        confirmListener.onConfirm();
                    }
                });
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
