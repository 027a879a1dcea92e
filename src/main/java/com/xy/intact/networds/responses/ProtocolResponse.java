package com.xy.intact.networds.responses;

/**
 * An agreement text; content is HTML.
 */
public class ProtocolResponse {
    private String content;

    /**
     * Returns the HTML as one string; rendering or escaping is left to the caller.
     */
    public String getContent() {
        return content;
    }
}
