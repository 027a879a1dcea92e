/*
 * Pairs an Android View with an AdResponse, using plain getters and setters. Both fields stay null
 * until set.
 */
package com.xy.intact.networds.responses;

import android.view.View;

import java.io.Serializable;

public class ReAdResponse implements Serializable {
    private View view;
    private AdResponse adResponse;

    public AdResponse getAdResponse() {
        return adResponse;
    }

    public View getView() {
        return view;
    }

    public void setAdResponse(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    public void setView(View view) {
        this.view = view;
    }
}
