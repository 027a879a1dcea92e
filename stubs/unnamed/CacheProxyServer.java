// Stand-in for a video cache proxy library (a local HTTP proxy that caches videos while they play) that no
// registry here serves. A small working replacement that caches whole videos instead of proxying them:
// preload(url) downloads a video into the cache directory (blocking, for a worker thread), getProxyUrl(url)
// answers the cached file's URL once the video is there and the url itself until then, and the cache is
// kept under its size by dropping the least recently used videos.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public class CacheProxyServer {
    private final File cacheTarget;
    private final long cacheSize;

    private CacheProxyServer(File cacheTarget, long cacheSize) {
        this.cacheTarget = cacheTarget;
        this.cacheSize = cacheSize;
    }

    public static class Builder {
        private final Context context;
        private long cacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** The most bytes the cache keeps. */
        public Builder cacheSize(long bytes) {
            cacheSize = bytes;
            return this;
        }

        public CacheProxyServer build() {
            return new CacheProxyServer(new File(context.getCacheDir(), "video-cache"), cacheSize);
        }
    }

    /** The cache directory. */
    public File getCacheTarget() {
        return cacheTarget;
    }

    public String getProxyUrl(String url) {
        File file = fileFor(url);
        if (!file.exists()) {
            return url;
        }
        file.setLastModified(System.currentTimeMillis());
        return Uri.fromFile(file).toString();
    }

    public void preload(String url) throws IOException {
        File file = fileFor(url);
        if (file.exists()) {
            return;
        }
        cacheTarget.mkdirs();
        File part = File.createTempFile(file.getName(), ".download", cacheTarget);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        part.renameTo(file);
        trim();
    }

    private synchronized void trim() {
        File[] files = cacheTarget.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > cacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File fileFor(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheTarget, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
