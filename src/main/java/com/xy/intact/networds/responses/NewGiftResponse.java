/*
 * Holds bg, id and oss strings, two lists of AdResponse entries and a nested ParamsBean; all of
 * these classes are Serializable and have plain accessors. The list getters return the stored
 * lists themselves, and each list stays null until set.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;
import java.util.List;

public class NewGiftResponse implements Serializable {

    private String bg;
    private String id;
    private String oss;

    /**
     * flows and inspires hold the same AdResponse type; nothing here sorts, limits or copies
     * either list.
     */
    private List<AdResponse> flows;
    private List<AdResponse> inspires;

    /**
     * params stays null until setParams is called.
     */
    private ParamsBean params;

    public String getBg() {
        return bg;
    }

    public List<AdResponse> getFlows() {
        return flows;
    }

    public String getId() {
        return id;
    }

    public List<AdResponse> getInspires() {
        return inspires;
    }

    public String getOss() {
        return oss;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setFlows(List<AdResponse> flows) {
        this.flows = flows;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspires(List<AdResponse> inspires) {
        this.inspires = inspires;
    }

    public void setOss(String oss) {
        this.oss = oss;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * ParamsBean has its own bg field, separate from the outer bg, so setting one leaves the other
     * unchanged. js is stored as a plain String.
     */
    public static class ParamsBean implements Serializable{
        private String bg;
        private String js;

        public String getBg() {
            return bg;
        }

        public String getJs() {
            return js;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public void setJs(String js) {
            this.js = js;
        }
    }
}
