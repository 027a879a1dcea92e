// Stand-in for the object-storage client's storage-side failure (used by com.mb.adsdk.tools.MbUpLoadFile),
// a client library that can't be had here: the storage answered with an error status.
package unnamed;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
