package unnamed;

import android.app.Activity;

/**
 * The piggy bank's name for ErrorDialog: the ingot video is cooling down for that many seconds.
 */
public class AdCooldownDialog extends ErrorDialog {

    public AdCooldownDialog(Activity activity, int seconds) {
        // The seconds go to ErrorDialog unchanged.
        super(activity, seconds);
    }
}
