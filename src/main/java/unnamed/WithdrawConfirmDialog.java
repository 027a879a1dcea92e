package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.xy.intact.R;
import com.xy.intact.databinding.DialogIngotBinding;
import com.xy.intact.networds.responses.PiggyBankResponse;

/**
 * Shown when the chosen piggy-bank tier needs more ingots than the user has: how many are still
 * missing, as text and as a bar; its button tells the listener (which plays the earn-ingots video).
 */
public class WithdrawConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    public WithdrawConfirmDialog(Activity activity, PiggyBankResponse piggyBank, int index) {
        super(activity, R.style.CustomDialog);
        DialogIngotBinding binding = DialogIngotBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // index must be a valid position in getPiggyBankList.
        PiggyBankResponse.PiggyBankListDTO tier = piggyBank.getPiggyBankList().get(index);
        Integer current = piggyBank.getPiggyBankExt().getCurrentIngot();
        // Missing ingot counts are read as 0.
        int have = current == null ? 0 : current;
        int need = tier.getTargetIngot() == null ? 0 : tier.getTargetIngot();
        // For example, need 300 and have 120 shows "再赚180元宝…". Having more than needed shows 0,
        // never a negative number.
        binding.tvFirst.setText("再赚" + Math.max(0, need - have) + "元宝即可提现" + tier.getAmount() + "元");
        binding.rlProgressBar.setProgress(have, need);
        binding.tvSecond.setText("当前元宝 " + have + "/" + need);
        binding.tvThird.setText("去赚元宝");
        binding.first.setOnClickListener(v -> dismiss());
        binding.rlFourText.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so it is gone before the
            // listener's work starts.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
