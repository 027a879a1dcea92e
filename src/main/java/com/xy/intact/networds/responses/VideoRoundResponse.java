/*
 * Holds one round's values as a plain bean, with a getter and a setter for each of its eleven
 * fields and no checks or logic between them. Implementing Serializable lets an instance be
 * written out with Java serialization, since Integer, String and int are all serializable.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class VideoRoundResponse implements Serializable {

    /**
     * The Integer fields are boxed, so each reads back null when never set, and unboxing a null
     * one into an int throws NullPointerException.
     */
    private Integer id;
    private Integer isAd;
    private Integer isDouble;
    private Integer status;
    private Integer bean;
    private Integer adMutileNum;
    private String code;
    private String title;
    /**
     * second and optionId are primitive ints, so an instance that never had them set reads back 0
     * rather than null.
     */
    private int second;
    private Integer isHide;
    private int optionId;

    public Integer getId() {
        return id;
    }

    public Integer getIsAd() {
        return isAd;
    }

    public Integer getIsDouble() {
        return isDouble;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getBean() {
        return bean;
    }

    public Integer getAdMutileNum() {
        return adMutileNum;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public int getSecond() {
        return second;
    }

    public Integer getIsHide() {
        return isHide;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAd(Integer isAd) {
        this.isAd = isAd;
    }

    public void setIsDouble(Integer isDouble) {
        this.isDouble = isDouble;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setBean(Integer bean) {
        this.bean = bean;
    }

    public void setAdMutileNum(Integer adMutileNum) {
        this.adMutileNum = adMutileNum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setIsHide(Integer isHide) {
        this.isHide = isHide;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }
}
