/*
 * Applies a Bitmap transformation to an animated GIF by transforming its first frame and handing
 * both the transformation and the result to the GifDrawable. The drawable is changed in place and
 * the same resource is returned. The disk cache key, equality and hash code all come from the
 * wrapped transformation, so two wrappers around equal transformations are treated as one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public class GifBitmapTransformation implements Transformation<GifDrawable> {
    /**
     * The Bitmap transformation applied to the first frame, which also serves as the frame
     * transformation stored on the drawable.
     */
    public final Transformation<Bitmap> wrapped;

    public GifBitmapTransformation(Transformation<Bitmap> wrapped) {
        // A null transformation is rejected here, so later calls can use it without checks.
        this.wrapped = Preconditions.checkNotNull(wrapped);
    }

    @Override
    @NonNull
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int width, int height) {
        GifDrawable drawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = drawable.getFirstFrame();
        // The first frame is wrapped with the shared BitmapPool, so recycling this resource gives
        // the bitmap back to that pool.
        Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformedResource = this.wrapped.transform(context, bitmapResource, width, height);
        // The wrapped transformation may return its input unchanged; the original frame resource
        // is recycled only when a new one came back, so a frame still in use is never released.
        if (!bitmapResource.equals(transformedResource)) {
            bitmapResource.recycle();
        }
        // The drawable keeps the transformation and the transformed first frame; the transformed
        // resource is not recycled, because its bitmap now belongs to the drawable.
        drawable.setFrameTransformation(this.wrapped, transformedResource.get());
        // The incoming resource is returned, with its drawable changed in place rather than
        // copied.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key depends only on the wrapped transformation.
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object obj) {
        // Any other type, including null, is unequal; otherwise equality is decided by the wrapped
        // transformations.
        if (obj instanceof GifBitmapTransformation) {
            GifBitmapTransformation gifBitmapTransformation = (GifBitmapTransformation) obj;
            return this.wrapped.equals(gifBitmapTransformation.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
