/*
 * Offers logging entry points whose bodies do nothing: getLevel returns -1 for every tag, and the
 * other methods ignore their arguments.
 */
package unnamed;

public final class DebugLog {

    public static int getLevel(String tag) {
        return -1;
    }

    public static void logPair(String label , Object a , Object b) {
    }

    public static void logTriple(String label, Object a , Object b, Object c) {
    }

    public static void logWithCode(String message, int opCode) {
    }

    public static void logInfo(String info) {
    }

    public static void flush() {
    }

}
