/*
 * Pairs a list of AdResponse items with one VideoResponse; both are stored and returned by
 * reference, and both stay null until their setters run.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;
import java.util.List;

public class VideoAdvReponse implements Serializable{

    private List<AdResponse> adv;
    private VideoResponse video;

    public List<AdResponse> getAdv() {
        return adv;
    }

    public void setAdv(List<AdResponse> adv) {
        this.adv = adv;
    }

    public VideoResponse getVideo() {
        return video;
    }

    public void setVideo(VideoResponse video) {
        this.video = video;
    }
}
