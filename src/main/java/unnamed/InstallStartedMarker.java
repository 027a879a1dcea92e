package unnamed;

import android.content.Context;

/**
 * 安装开始标记。
 */
public final class InstallStartedMarker implements Runnable {
    public final Context context;

    public InstallStartedMarker(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // apply() writes asynchronously, so the flag may not be persisted yet when run returns.
        // Nothing here resets it.
        PreferenceStore.INSTANCE.getPreferences(context)
                .edit()
                .putBoolean("_install_started_v2", true)
                .apply();
    }
}
