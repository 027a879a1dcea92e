// Stand-in for the object-storage client's upload callback (used by com.mb.adsdk.tools.MbUpLoadFile), a
// client library that can't be had here. Called on the client's worker thread.
package unnamed;

public interface UploadCallback<Q, R> {
    void onSuccess(Q request, R result);

    void onFailure(Q request, ClientException clientException, ServiceException serviceException);
}
