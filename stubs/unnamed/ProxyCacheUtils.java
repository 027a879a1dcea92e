// Stand-in for the video cache library's storage helper (used by
// com.xy.intact.utils.cache.ProxyVideoCacheManager), a library no registry here serves. Its caller runs it
// on the cache directory when the video feed closes, to clear the cache: it deletes the files there and
// answers whether all of them went.
package unnamed;

import java.io.File;

public class ProxyCacheUtils {
    public static boolean deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean all = true;
        for (File file : files) {
            all &= file.delete();
        }
        return all;
    }
}
