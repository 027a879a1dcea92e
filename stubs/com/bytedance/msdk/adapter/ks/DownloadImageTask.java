// Stand-in for GroMore's Kuaishou-adapter image task: fetches an image url into an ImageView.
package com.bytedance.msdk.adapter.ks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bytedance.standin.AdStandIn;

import java.io.InputStream;
import java.net.URL;

public class DownloadImageTask {
    private final ImageView imageView;

    public DownloadImageTask(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Downloads off the main thread and sets the picture on it; a url that fails leaves the view as it was. */
    public void execute(final String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    AdStandIn.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
