/*
 * Serializable holder of a current show id, a next show id and a string map, each with a plain
 * getter and setter; the map is kept by reference, not copied.
 */
package com.mb.adsdk.networks.request;

import java.io.Serializable;
import java.util.Map;

public class AdSpireRequest implements Serializable {

    private Map<String, String> extra;
    private String nextShowId;
    private String showId;

    public Map<String, String> getExtra() {
        return extra;
    }

    public String getNextShowId() {
        return nextShowId;
    }

    public String getShowId() {
        return showId;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public void setNextShowId(String nextShowId) {
        this.nextShowId = nextShowId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }
}
