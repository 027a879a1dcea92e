/*
 * Video kinds with an integer type code; FullVideo maps to 1.
 */
package unnamed;

public enum VideoType {
    FullVideo(1);

    private final int type;

    VideoType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
