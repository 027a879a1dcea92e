/*
 * Holds one box record as mutable fields with plain getters and setters and no logic; unlike
 * AdResponse, it does not implement Serializable. It mixes primitive int and boxed Integer fields,
 * and callers need to know which is which: an int that was never set reads as 0, while an Integer
 * reads as null.
 */
package com.xy.intact.networds.responses;

public class BoxResponse {

    private int adMutileNum;
    /**
     * bean, id, isAd and status are Integer, so they are null until set; unboxing one of them, for
     * example by assigning it to an int variable, throws NullPointerException.
     */
    private Integer bean;
    private String code;
    private Integer id;
    /**
     * The explicit 0 matches the default an int field gets anyway, so ingot reads 0 when no value
     * is set.
     */
    private int ingot = 0;
    private Integer isAd;
    private int isDouble;
    private int isHide;
    private int isIngot;
    /**
     * optionId is a String here, while PiggyBankListDTO holds its optionId as an Integer.
     */
    private String optionId;
    private Integer status;
    private String title;
    /**
     * second is a primitive int, whereas CoinResponse keeps its second as an Integer that can be
     * null.
     */
    private int second;

    public int getAdMutileNum() {
        return adMutileNum;
    }

    public Integer getBean() {
        return bean;
    }

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public int getIngot() {
        return ingot;
    }

    public Integer getIsAd() {
        return isAd;
    }

    public int getIsDouble() {
        return isDouble;
    }

    public int getIsHide() {
        return isHide;
    }

    public int getIsIngot() {
        return isIngot;
    }

    public String getOptionId() {
        return optionId;
    }

    public int getSecond() {
        return second;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAdMutileNum(int adMutileNum) {
        this.adMutileNum = adMutileNum;
    }

    public void setBean(Integer bean) {
        this.bean = bean;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIngot(int ingot) {
        this.ingot = ingot;
    }

    public void setIsAd(Integer isAd) {
        this.isAd = isAd;
    }

    public void setIsDouble(int isDouble) {
        this.isDouble = isDouble;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public void setIsIngot(int isIngot) {
        this.isIngot = isIngot;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
