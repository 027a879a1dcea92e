/*
 * Builds an update prompt from a VersionResponse: a title with the version number, the remark as
 * the message and one action button. The button opens the download link through an ACTION_VIEW
 * intent when there is one, and otherwise the app market for this package. A forced update makes
 * the dialog non-cancelable and keeps it open after the tap.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.xy.intact.R;
import com.xy.intact.databinding.DialogVersionBinding;
import com.xy.intact.networds.responses.VersionResponse;
import com.xy.intact.utils.ToolUtils;

/**
 * Tells of a new version: the button opens its download link, or the app market when there is
 * none. A forced update can't be closed.
 */
public class VersionDialog extends Dialog {

    public DialogVersionBinding binding;

    public VersionDialog(Activity activity, VersionResponse response) {
        super(activity, R.style.StartDialog);
        binding = DialogVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The null check keeps unboxing from throwing; any value other than 1 counts as optional.
        boolean forced = response.getForceUpdate() != null && response.getForceUpdate() == 1;
        setCancelable(!forced);
        binding.titleText.setText(activity.getString(R.string.version_title, response.getVersion()));
        binding.messageText.setText(response.getRemark());
        binding.actionButton.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(response.getDownloadUrl())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getDownloadUrl())));
            } else {
                ToolUtils.openAppMarket(activity.getPackageName());
            }
            if (!forced) {
                dismiss();
            }
        });
    }
}
