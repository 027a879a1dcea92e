/*
 * Two payment kinds, each bound to a fixed integer code that getType returns.
 */
package unnamed;

public enum PayType {
    WX(1),
    ZFB(2);

    private final int type;

    PayType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
