/*
 * Shows the ingot reward and how many videos are left today, and plays a reward video when the
 * user taps to claim. The constructor fills both texts and wires the close and claim buttons.
 * loadAd builds the ad request, and its callbacks do the rest: show the video when cached, drop
 * the loading dialog on show or error, announce the reward, and close the dialog when the video is
 * dismissed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInspire;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.DialogIngot2Binding;
import com.xy.intact.networds.responses.IngotResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Offers a reward video for ingots; the ad server credits them for the ingot code, then the task
 * tab reloads its ingot state.
 */
public class IngotAdDialog extends Dialog {
    public final Activity context;
    public final IngotResponse response;
    public DialogIngot2Binding binding;
    public MbInspire inspire;

    public IngotAdDialog(Activity context, IngotResponse response) {
        super(context, 2131821342);
        this.context = context;
        this.response = response;
        binding = DialogIngot2Binding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        binding.tvSecond.setText("+" + response.getIngot());
        binding.tvSecondText.setText("看视频领元宝（今日剩" + response.getIngotAdNum() + "次）");
        binding.first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.rlSecondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the fast-click window are ignored, so one tap starts at
                // most one ad load.
                if (!ButtonUtils.isFastClickById(v.getId())) {
                    loadAd();
                }
            }
        });
    }

    /**
     * context must be a BaseActivity for the loading-dialog casts. Unlike the box and sign-in
     * dialogs, an error here saves no wait and locks nothing; it only shows ErrorDialog with the
     * seconds it was given.
     */
    public final void loadAd() {
        Map<String, String> extras = new HashMap<>();
        extras.put("code", response.getCode());
        extras.put("ingotVersion", "2");
        extras.put("version", ToolUtils.getAppVersion(false));
        extras.put("channelId", "455416128299208704");
        ((BaseActivity) context).showLoadingDialog();
        inspire = new MbInspire(context, AdConfig.inspireEarnId, SpfUtils.getString(SpfKeys.USER_ID), extras, "",
                response.getCode(), new MbInspireListener() {
            @Override
            public void onAdCache() {
                inspire.showInspire();
            }

            @Override
            public void onAdShow() {
                ((BaseActivity) context).dismissLoadingDialog();
            }

            @Override
            public void onAdReward(String rewardName, int rewardAmount) {
                // The toast shows the amount from the ad callback, not the response's ingot
                // figure. Posting REFRESH_INGOT is what makes subscribers reload.
                ToastUtils.showIconToast("获得元宝", "+" + rewardAmount, 2131558511);
                EventBus.getDefault().post(LoginAction.REFRESH_INGOT);
            }

            @Override
            public void onAdError(int code, String msg, int second) {
                ((BaseActivity) context).dismissLoadingDialog();
                new ErrorDialog(context, second).show();
            }

            @Override
            public void onAdDismiss() {
                inspire.isDestroy();
                dismiss();
            }
        });
    }
}
