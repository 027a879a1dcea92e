package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Memory and activity callbacks that do nothing at present.
 */
@RequiresApi(26)
public final class AppMemoryCallbacks implements ActivityListener, ComponentCallbacks2 {
    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onLowMemory() {
        // Forwards as level 20, ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, which onTrimMemory
        // ignores.
        onTrimMemory(20);
    }

    @Override
    public void register(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }
}
