// Stand-in for the object-storage client's access keys (used by com.mb.adsdk.tools.MbUpLoadFile), a
// client library that can't be had here. The stand-in storage asks for no signature, so the keys are
// not sent.
package unnamed;

public class CredentialProvider {
    public CredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
