// Stand-in for the object-storage client's upload result (used by com.mb.adsdk.tools.MbUpLoadFile), a
// client library that can't be had here: the file is stored; the caller reads nothing from it.
package unnamed;

public class UploadResult {
}
