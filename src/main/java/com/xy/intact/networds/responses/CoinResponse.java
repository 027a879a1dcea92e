/*
 * Holds two boxed Integer values, isAd and second, with plain accessors. Both stay null until set,
 * so callers must check them before unboxing.
 */
package com.xy.intact.networds.responses;

public class CoinResponse {

    private Integer isAd;
    private Integer second;

    public Integer getIsAd() {
        return isAd;
    }

    public Integer getSecond() {
        return second;
    }

    public void setIsAd(Integer isAd) {
        this.isAd = isAd;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }
}
