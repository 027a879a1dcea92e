package com.xy.intact.networds.responses;

/**
 * One line of the withdrawal ticker on the task tab.
 */
public class BillCarouselResponse {
    /**
     * Shown as is by MarqueeView, one line per item, cut with an ellipsis when too long.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
