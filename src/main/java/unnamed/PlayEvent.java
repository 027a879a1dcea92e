/*
 * Two playback events, begin and end, each with a display label and a type code of 1 or 2.
 */
package unnamed;

public enum PlayEvent {
    Begin("开始", 1),
    End("结束", 2);

    public String label;
    public int type;

    PlayEvent(String label, int type) {
        this.label = label;
        this.type = type;
    }

    /**
     * Builds a new array on each call.
     */
    public static PlayEvent[] getAll() {
        return new PlayEvent[]{
                Begin,
                End
        };
    }

    public int getType() {
        return type;
    }
}
