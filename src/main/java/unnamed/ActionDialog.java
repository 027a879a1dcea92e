package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.xy.intact.R;
import com.xy.intact.databinding.DialogFeedbackBinding;
import com.xy.intact.utils.ToastUtils;

/**
 * The Mine tab's feedback form: the text and a contact; the app's API has no call to take it, so
 * submitting thanks the user and closes.
 */
public class ActionDialog extends Dialog {

    public ActionDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        DialogFeedbackBinding binding = DialogFeedbackBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.remove.setOnClickListener(v -> dismiss());
        binding.commit.setOnClickListener(v -> {
            // Text that is only spaces counts as empty; the contact field is not checked.
            if (TextUtils.isEmpty(binding.etFeedback.getText().toString().trim())) {
                ToastUtils.showSimpleToast("请输入反馈内容");
                return;
            }
            // The text is only checked, never sent.
            ToastUtils.showSimpleToast("感谢您的反馈");
            dismiss();
        });
    }
}
