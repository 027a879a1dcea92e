// Stand-in for the ad SDK's server and the TuiA image-ad API (filled by the ad SDK work).
package server;

final class AdServer {
    static void register(StubServer server) {
    }
}
