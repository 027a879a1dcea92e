/*
 * Loads the native library "preload" under the class lock, keeping a volatile flag and error text
 * that other threads can read without locking.
 */
package unnamed;

public class NativeLibLoader {
    public static volatile boolean loaded = false;
    public static volatile String loadError = "";

    public static synchronized void loadNativeLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("preload");
                loaded = true;
            }
        } catch (Throwable e) {
            // On failure the error text is kept and loaded stays false, so a later call tries the
            // load again.
            loadError = e.toString();
            new StringBuilder().append("load so fail. ").append(loadError);
        }
    }
}
