/*
 * Holds an Android View alongside bg, id, oss and a list of inspires: the fields NewGiftResponse
 * carries, minus flows and params. Nothing here copies values from a NewGiftResponse.
 */
package com.xy.intact.networds.responses;

import android.view.View;

import java.io.Serializable;
import java.util.List;

public class ReNewGiftResponse implements Serializable {
    private View view;
    private String bg;
    private String id;
    private String oss;
    /**
     * setInspires stores the given list reference, so passing in a NewGiftResponse's inspires list
     * makes both objects share it.
     */
    private List<AdResponse> inspires;

    public String getBg() {
        return bg;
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

    public View getView() {
        return view;
    }

    public void setBg(String bg) {
        this.bg = bg;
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

    public void setView(View view) {
        this.view = view;
    }
}
