// Stand-in for the object-storage client's settings (used by com.mb.adsdk.tools.MbUpLoadFile), a client
// library that can't be had here. MbUpLoadFile fills one but never hands it to UploadClient, so nothing
// reads it.
package unnamed;

public class ClientConfig {
    public void setConnectionTimeout(int ms) {
    }

    public void setSocketTimeout(int ms) {
    }

    public void setMaxConcurrentRequests(int count) {
    }

    public void setMaxErrorRetry(int count) {
    }
}
