/*
 * Builds a report dialog whose radio options come from the report_reasons string array. Submit
 * requires a checked option, then shows a done toast, clears the choice and closes; the submit
 * handler does nothing beyond these toasts.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xy.intact.R;
import com.xy.intact.utils.ToastUtils;

/**
 * Report of a video: the user picks a reason and submits. The app has no report call, so the
 * submit only confirms it to the user.
 */
public class ReportDialog extends Dialog {

    public ReportDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_report, null);
        setContentView(view);
        final RadioGroup reasons = view.findViewById(R.id.report_reasons);
        // One radio button is added per array entry, in array order; an empty array leaves only
        // submit, which then always shows the choose prompt.
        for (String reason : activity.getResources().getStringArray(R.array.report_reasons)) {
            RadioButton button = new RadioButton(activity);
            button.setText(reason);
            reasons.addView(button);
        }
        view.findViewById(R.id.report_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.report_submit).setOnClickListener(v -> {
            // RadioGroup gives each added button a generated id, so NO_ID here means nothing is
            // picked; the toast asks for a choice and the dialog stays open.
            if (reasons.getCheckedRadioButtonId() == View.NO_ID) {
                ToastUtils.showSimpleToast(activity.getString(R.string.report_choose));
                return;
            }
            ToastUtils.showSimpleToast(activity.getString(R.string.report_done));
            reasons.clearCheck();
            dismiss();
        });
    }
}
