/*
 * Read-only holder of one withdrawal record; no code here sets the fields.
 */
package com.xy.intact.networds.responses;

/**
 * One withdrawal record; status 1 applied, 2 in review, 3 paid, 4 failed.
 */
public class RecordResponse {
    private String title;
    private String createTime;
    /**
     * Boxed, so it is null when unset and must be checked before unboxing.
     */
    private Double amount;
    private int status;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
