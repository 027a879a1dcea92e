package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.xy.intact.R;

/**
 * The consent dialog of the first start. The app has no decline path: the dialog stays until the
 * user agrees, which calls the listener.
 */
public class PrivacyDialog extends Dialog {

    public OnConfirmListener confirmListener;

    public PrivacyDialog(Activity activity) {
        super(activity, R.style.StartDialog);
        setContentView(R.layout.dialog_privacy);
        // Not cancelable, so back presses and outside taps cannot close it; only agreeing does.
        setCancelable(false);
        findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            // Dismissed before the optional listener runs.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
