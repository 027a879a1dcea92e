/*
 * A dialog for claiming a task's beans, built from a TaskResponse. For a doubling task it shows
 * the multiplied amount on the main button and an underlined link that claims the single amount.
 * The main button either confirms straight away or, when isAd is 1, plays a reward video and
 * confirms on the reward callback. The listener receives isDouble, isIngot and whether an ad was
 * watched; the link always sends 0, 0, false. The activity must be a BaseActivity, because the
 * loading-dialog calls cast to it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInspire;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.DialogTaskBinding;
import com.xy.intact.networds.responses.TaskResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Claims a finished task's beans: a task with an ad pays its multiple after a reward video, or the
 * plain amount through the link below the button.
 */
public class TaskConfirmDialog extends Dialog {
    public final Activity context;
    public final TaskResponse task;
    public DialogTaskBinding binding;
    public MbInspire inspire;
    public ConfirmListener confirmListener;

    public TaskConfirmDialog(Activity context, TaskResponse task) {
        super(context, 2131821342);
        this.context = context;
        this.task = task;
        initView();
    }

    public final void initView() {
        binding = DialogTaskBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        // Zero decor padding with MATCH_PARENT width lets the dialog span the screen edge to edge;
        // this is set before the content view goes in.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        binding.imageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.linearSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClickById debounces per view id, so a quick repeat tap does not load a
                // second ad.
                if (!ButtonUtils.isFastClickById(v.getId())) {
                    if (task.getIsAd() == 1) {
                        loadAd();
                    } else {
                        // The no-ad path passes the task's own flags with afterAd false and closes
                        // at once.
                        confirmListener.onConfirm(task.getIsDouble(), task.getIsIngot(), false);
                        dismiss();
                    }
                }
            }
        });
        binding.textThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link claims the plain amount: no doubling, no ingot and no ad.
                confirmListener.onConfirm(0, 0, false);
                dismiss();
            }
        });
        if (task.getIsDouble() == 1) {
            // For example, bean 50 with adMutileNum 3 shows "+150金豆" and "翻3倍领取", and the
            // underlined link reads "只要50金豆".
            binding.textFirst.setText("+" + task.getBean() * task.getAdMutileNum() + "金豆");
            binding.textFourth.setText("翻" + task.getAdMutileNum() + "倍领取");
            SpannableString ss = new SpannableString("只要" + task.getBean() + "金豆");
            ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
            binding.textThird.setText(ss);
            binding.textThird.setVisibility(View.VISIBLE);
        } else {
            binding.textFirst.setText("+" + task.getBean() + "金豆");
            binding.textFourth.setText("领取");
            binding.textThird.setVisibility(View.GONE);
        }
        // The ingot count is always filled in, but its row linearFirst shows only when isIngot is
        // 1.
        binding.textSecond.setText(String.valueOf(task.getIngot()));
        binding.linearFirst.setVisibility(task.getIsIngot() == 1 ? View.VISIBLE : View.GONE);
        binding.imageSecond.setVisibility(task.getIsAd() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 播放广告
     */
    public final void loadAd() {
        // Extra key-value data for the reward ad: the task code, the app version, a fixed channel
        // id and ingot version "2"; the option id and code are also passed separately.
        Map<String, String> expansion = new HashMap<>();
        expansion.put("code", task.getCode());
        expansion.put("version", ToolUtils.getAppVersion(false));
        expansion.put("channelId", "455416128299208704");
        expansion.put("ingotVersion", "2");
        ((BaseActivity) context).showLoadingDialog();
        inspire = new MbInspire(context, AdConfig.INSPIRE_AD_ID, SpfUtils.getString(SpfKeys.USER_ID), expansion,
                String.valueOf(task.getOptionId()), task.getCode(), new MbInspireListener() {
            @Override
            public void onAdCache() {
                // Shown as soon as it is cached; the loading dialog stays up until onAdShow.
                inspire.showInspire();
            }

            @Override
            public void onAdDismiss() {
                inspire.isDestroy();
                // Closing the ad destroys it and closes this dialog; nothing here checks whether
                // the reward fired, so closing an ad that gave no reward confirms nothing.
                dismiss();
            }

            @Override
            public void onAdError(int code, String msg, int second) {
                ((BaseActivity) context).dismissLoadingDialog();
                // On failure the loading dialog goes away, ErrorDialog gets the wait and this
                // dialog stays open for another try.
                new ErrorDialog(context, second).show();
            }

            @Override
            public void onAdReward(String msg, int type) {
                // The reward confirms with the task's flags and afterAd true; the dialog itself
                // closes later, in onAdDismiss.
                confirmListener.onConfirm(task.getIsDouble(), task.getIsIngot(), true);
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
        void onConfirm(int isDouble, int isIngot, boolean afterAd);
    }
}
