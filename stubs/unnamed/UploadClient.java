// Stand-in for the object-storage upload client (used by com.mb.adsdk.tools.MbUpLoadFile), a client
// library that can't be had here. upload() sends the file on a worker thread as an HTTP PUT to
// endpoint/bucket/key, with a Content-Type guessed from the file name, and calls back success for a
// 2xx answer, else the failure.
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class UploadClient {
    private final String endpoint;

    public UploadClient(Context context, String endpoint, CredentialProvider credentials) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }

    public void upload(final UploadRequest request, final UploadCallback<UploadRequest, UploadResult> callback) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                File file = new File(request.filePath);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                connection = (HttpURLConnection) new URL(endpoint + "/" + request.bucket + "/" + request.key).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
                connection.setFixedLengthStreamingMode(file.length());
                try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                int status = connection.getResponseCode();
                if (status / 100 == 2) {
                    callback.onSuccess(request, new UploadResult());
                } else {
                    callback.onFailure(request, null, new ServiceException(status + " " + connection.getResponseMessage()));
                }
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e), null);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
