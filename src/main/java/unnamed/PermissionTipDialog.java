/*
 * Shows an HTML message about a refused permission, with a cancel button and a button that opens
 * this app's details page in system settings.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;

import com.xy.intact.R;
import com.xy.intact.databinding.DialogPermissionBinding;

/**
 * Tells that a permission was refused (the message is HTML) and offers the app's system settings
 * page to grant it.
 */
public class PermissionTipDialog extends Dialog {

    public PermissionTipDialog(Activity activity, String html) {
        super(activity, R.style.CustomDialog);
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // The message is parsed as HTML, so tags in the caller's string render as styling rather
        // than as literal text.
        binding.title.setText(Html.fromHtml(html));
        binding.cancel.setText("取消");
        binding.ok.setText("去设置");
        binding.cancel.setOnClickListener(v -> dismiss());
        // The dialog closes before the settings screen starts, so it is gone when the user comes
        // back; the package URI built from getPackageName aims the settings action at this app.
        binding.ok.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        });
    }
}
