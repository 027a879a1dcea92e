/*
 * Supplies a Glide bitmap transformation that center-crops the source to the requested size and
 * then draws it with rounded corners. The corner radius sits in a static field, so every instance
 * and every call shares one value, and the disk cache key includes it.
 */
package com.xy.intact.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * 描述: 圆角图片 <br>
 * <p/>
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Changing this affects all later transforms, because it is read both when building the cache
     * key and while drawing.
     */
    public static float cornerRadius;

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the rounded rectangle covers exactly outWidth by outHeight.
        return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    /**
     * Adds the class and the value of cornerRadius to the cache key, so loads with another radius
     * are cached apart.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // With cornerRadius 12f the digested text is the class name followed by "12.0".
        messageDigest.update((GlideRoundTransform.class.getName() + cornerRadius).getBytes(CHARSET));
    }

    /**
     * 描述: 裁剪为带圆角的图片 <br>
     * <p/>
     *
     * @param pool           复用池
     * @param originalBitmap 原图
     * @return 裁剪后的Bitmap
     */
    public static Bitmap roundBitmap(BitmapPool pool, Bitmap originalBitmap) {
        if (originalBitmap == null) {
            // 原图为空时不做转换
            return null;
        }
        // 从复用池中取出指定尺寸规格的bitmap
        Bitmap output = pool.get(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            // 复用池中没有取到bitmap，手动创建一个新的
            output = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // The rectangle spans the whole source, so only the four corner areas outside the rounded
        // edges are left undrawn.
        RectF rectF = new RectF(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return output;
    }

}
