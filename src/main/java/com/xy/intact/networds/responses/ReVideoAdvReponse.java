/*
 * Groups an Android View, a VideoResponse and a list of AdResponse entries, with plain accessors.
 * All three stay null until set.
 */
package com.xy.intact.networds.responses;

import android.view.View;

import java.io.Serializable;
import java.util.List;

public class ReVideoAdvReponse implements Serializable {
    private View view;
    private VideoResponse video;
    /**
     * setAdResponses stores the list reference itself, so later changes to that list show through
     * getAdResponses.
     */
    private List<AdResponse> adResponses;

    public List<AdResponse> getAdResponses() {
        return adResponses;
    }

    public VideoResponse getVideo() {
        return video;
    }

    public View getView() {
        return view;
    }

    public void setAdResponses(List<AdResponse> adResponses) {
        this.adResponses = adResponses;
    }

    public void setVideo(VideoResponse video) {
        this.video = video;
    }

    public void setView(View view) {
        this.view = view;
    }
}
