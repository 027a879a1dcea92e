// Stand-in for Tencent GDT's ADSize: the size asked for an express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    /** The ad picks its height from the width. */
    public static final int AUTO_HEIGHT = -2;

    /**
     * Ignored here; the real SDK sizes the ad from them.
     */
    public ADSize(int width, int height) {
    }
}
