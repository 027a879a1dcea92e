// Stand-in for the object-storage client's upload request (used by com.mb.adsdk.tools.MbUpLoadFile), a
// client library that can't be had here: the local file to store under bucket/key.
package unnamed;

public class UploadRequest {
    final String bucket;
    final String key;
    final String filePath;

    public UploadRequest(String bucket, String key, String filePath) {
        this.bucket = bucket;
        this.key = key;
        this.filePath = filePath;
    }
}
