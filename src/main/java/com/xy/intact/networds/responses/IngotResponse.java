/*
 * Holds an ingot result as plain mutable fields with getters and setters and no logic. It does not
 * implement Serializable.
 */
package com.xy.intact.networds.responses;

public class IngotResponse {

    /**
     * code, desc and joinMsg are Strings and stay null until set.
     */
    private String code;
    private String desc;
    /**
     * ingot, ingotAdNum, isPiggyBank and second are primitive ints, so each reads 0 when never
     * set, and callers cannot tell a missing value from an explicit 0.
     */
    private int ingot;
    private int ingotAdNum;
    private int isPiggyBank;
    private String joinMsg;
    private int second;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getIngot() {
        return ingot;
    }

    public int getIngotAdNum() {
        return ingotAdNum;
    }

    public int getIsPiggyBank() {
        return isPiggyBank;
    }

    public String getJoinMsg() {
        return joinMsg;
    }

    public int getSecond() {
        return second;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIngot(int ingot) {
        this.ingot = ingot;
    }

    public void setIngotAdNum(int ingotAdNum) {
        this.ingotAdNum = ingotAdNum;
    }

    public void setIsPiggyBank(int isPiggyBank) {
        this.isPiggyBank = isPiggyBank;
    }

    public void setJoinMsg(String joinMsg) {
        this.joinMsg = joinMsg;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
