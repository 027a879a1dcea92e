// Stand-in for the object-storage client's local failure (used by com.mb.adsdk.tools.MbUpLoadFile), a
// client library that can't be had here: the file could not be read or the storage not reached.
package unnamed;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
