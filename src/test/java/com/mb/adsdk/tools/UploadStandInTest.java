package com.mb.adsdk.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mb.adsdk.AdConfig;
import com.mb.adsdk.interfaces.MbUploadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import server.StubServer;

/** MbUpLoadFile sends a picture through the upload stand-in; the stand-in storage then serves the same bytes. */
@RunWith(RobolectricTestRunner.class)
public class UploadStandInTest {
    @Test
    public void uploadedFileIsStored() throws Exception {
        StubServer.get();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = new File(activity.getCacheDir(), "head_dst.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);

        final String[] key = new String[1];
        new MbUpLoadFile(activity, "", picture.getPath(), new MbUploadListener() {
            @Override
            public void success(String url) {
                key[0] = url;
            }

            @Override
            public void fail(int code, String message) {
                key[0] = "failed " + message;
            }
        }).uploadFile();
        for (int i = 0; i < 500 && key[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        HttpURLConnection get = (HttpURLConnection) new URL(AdConfig.ENDPOINT() + "/" + AdConfig.BUCKET_NAME + "/" + key[0]).openConnection();
        assertEquals(200, get.getResponseCode());
        assertEquals("image/jpeg", get.getContentType());
        try (InputStream in = get.getInputStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
