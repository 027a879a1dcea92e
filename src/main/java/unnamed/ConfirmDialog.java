/*
 * Two constructors build two different confirm dialogs: one from the logout binding, the other
 * from the dialog_confirm layout filled from a watch round. In both, cancel or close only
 * dismisses. OK calls confirm, which leaves the dialog open.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xy.intact.R;
import com.xy.intact.databinding.DialogLogoutBinding;
import com.xy.intact.networds.responses.VideoRoundResponse;

/**
 * Asks the user to confirm: with a watch round, claiming the round's beans (FullFragment); without
 * one, deleting the account (LogoutActivity). Confirm tells the listener; the caller dismisses.
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener listener;

    /**
     * Logout variant: the layout is used as it is, with no text filled in.
     */
    public ConfirmDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        DialogLogoutBinding binding = DialogLogoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // Cancel closes the dialog without calling the listener.
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.ok.setOnClickListener(v -> confirm());
    }

    public ConfirmDialog(Activity activity, VideoRoundResponse round) {
        super(activity, R.style.CustomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
        // The title comes from the round, and a null bean count shows as 0 in the formatted
        // confirm_round_bean string.
        setContentView(view);
        ((TextView) view.findViewById(R.id.confirm_title)).setText(round.getTitle());
        ((TextView) view.findViewById(R.id.confirm_bean)).setText(
                activity.getString(R.string.confirm_round_bean, round.getBean() == null ? 0 : round.getBean()));
        view.findViewById(R.id.confirm_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.confirm_ok).setOnClickListener(v -> confirm());
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener, OK does nothing, so one should be set before the dialog is shown.
     */
    private void confirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
