/*
 * Edits a nickname in a dialog that opens with the current one filled in. Cancel closes it;
 * confirm passes the trimmed text to the listener and leaves closing to the listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.xy.intact.R;
import com.xy.intact.databinding.DialogNickBinding;

/**
 * Asks for a new nickname; confirm hands the text typed to the listener, which dismisses.
 */
public class NicknameDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(String nickname);
    }

    private OnConfirmListener listener;

    public NicknameDialog(Activity activity, String nickname) {
        super(activity, R.style.CustomDialog);
        DialogNickBinding binding = DialogNickBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.etNick.setText(nickname);
        binding.cancel.setOnClickListener(v -> dismiss());
        // With no listener set, confirm does nothing and the dialog stays open; trimming turns "
        // Tom " into "Tom", and blank input arrives as an empty string.
        binding.ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(binding.etNick.getText().toString().trim());
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
