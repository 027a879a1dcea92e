// Stand-in for the object-storage client's start-up call (used by com.mb.adsdk.tools.MbUpLoadFile), a
// client library that can't be had here: the stand-in client needs no set-up.
package unnamed;

public class SdkInitializer {
    public static void init() {
    }
}
