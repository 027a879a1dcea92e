/*
 * Presents one drawn turntable prize and decides how it is claimed. The response's isDouble and
 * isAd flags each count as on only when they are exactly 1. They pick the button label and whether
 * the video icon shows. A tap then either reports the claim straight to the ConfirmListener or
 * first plays a reward video through MbInspire. The listener gets 1 for a doubled prize and 0
 * otherwise, so setOnConfirmListener must be called before the button is tapped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInspire;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.DialogTurntableResultBinding;
import com.xy.intact.networds.responses.TurntableResultResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.ImageLoader;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The turntable's prize as the server drew it. The button claims it; where the prize can be
 * doubled, a reward video plays first (when the prize asks for one) and the claim is doubled.
 */
public class TurntableResultDialog extends Dialog {
    public final Activity context;
    public final TurntableResultResponse response;
    public DialogTurntableResultBinding binding;
    public ConfirmListener confirmListener;
    public MbInspire inspire;

    public TurntableResultDialog(Activity context, TurntableResultResponse response) {
        super(context, 2131821342);
        this.context = context;
        this.response = response;
        binding = DialogTurntableResultBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        // Integer.valueOf(1).equals avoids unboxing, so a null flag counts as off instead of
        // throwing.
        boolean isDouble = Integer.valueOf(1).equals(response.getIsDouble());
        // The video is offered only with doubling: an isAd of 1 without an isDouble of 1 gives a
        // plain claim.
        boolean isAd = isDouble && Integer.valueOf(1).equals(response.getIsAd());
        ImageLoader.load(response.getGiftIcon(), binding.firstImage);
        binding.firstText.setText(response.getTitle());
        binding.secondText.setText(response.getSubTitle());
        binding.secondImage.setVisibility(isAd ? View.VISIBLE : View.GONE);
        // E.g. an adMutileNum of 2 gives the label 翻2倍领取; without doubling the label reads 领取.
        binding.thirdText.setText(isDouble ? "翻" + response.getAdMutileNum() + "倍领取" : "领取");
        binding.secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps on the same view id are dropped, so one tap can't start two
                // videos or two claims.
                if (ButtonUtils.isFastClickById(v.getId())) {
                    return;
                }
                if (isAd) {
                    loadAd();
                } else {
                    // The plain path claims and closes at once; the video path closes only when
                    // the ad is dismissed.
                    confirmListener.onConfirm(isDouble ? 1 : 0);
                    dismiss();
                }
            }
        });
    }

    /**
     * 播放广告
     */
    public final void loadAd() {
        // Extra parameters sent with the video request; the option id as text and "turntable" also
        // go to the MbInspire constructor.
        Map<String, String> expansion = new HashMap<>();
        expansion.put("code", "turntable");
        expansion.put("version", ToolUtils.getAppVersion(false));
        expansion.put("channelId", "455416128299208704");
        ((BaseActivity) context).showLoadingDialog();
        // The context is cast to BaseActivity for the loading dialog, so the host must be a
        // BaseActivity or the cast throws. The loading dialog stays up until the ad shows or
        // fails.
        inspire = new MbInspire(context, AdConfig.INSPIRE_AD_ID, SpfUtils.getString(SpfKeys.USER_ID), expansion,
                String.valueOf(response.getOptionId()), "turntable", new MbInspireListener() {
            @Override
            public void onAdCache() {
                // The listener reaches the ad through the field, which is assigned once the
                // constructor returns; the video is shown as soon as it is cached.
                inspire.showInspire();
            }

            @Override
            public void onAdDismiss() {
                inspire.isDestroy();
                // The result dialog closes only when the video is dismissed, whether or not a
                // reward was reported.
                dismiss();
            }

            @Override
            public void onAdError(int code, String msg, int second) {
                ((BaseActivity) context).dismissLoadingDialog();
                // ErrorDialog gets the seconds value passed with the error; the result dialog
                // stays open.
                new ErrorDialog(context, second).show();
            }

            @Override
            public void onAdReward(String msg, int type) {
                // A claim through the video path is sent only when the SDK reports a reward, and
                // it is always doubled.
                confirmListener.onConfirm(1);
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

    public interface ConfirmListener {
        /**
         * isDouble is 1 when the prize is to be paid doubled.
         */
        void onConfirm(int isDouble);
    }
}
