// Stand-in for the object storage that uploads go to (filled by the stand-ins work).
package server;

final class StorageServer {
    static void register(StubServer server) {
    }
}
