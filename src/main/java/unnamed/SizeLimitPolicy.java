package unnamed;

import java.io.File;

public class SizeLimitPolicy extends CachePolicy {

    public final long maxSize;

    public SizeLimitPolicy(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean isWithinLimit(File cachedFile, long cachedFileSize, int count) {
        return cachedFileSize <= maxSize;
    }

}
