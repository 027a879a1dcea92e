/*
 * Read-only holder of a liked video's title, author name and duration; no code here sets the
 * fields.
 */
package com.xy.intact.networds.responses;

/**
 * A liked video; duration in seconds.
 */
public class LikeResponse {
    private String title;
    private String authorName;
    private int duration;

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getDuration() {
        return duration;
    }
}
