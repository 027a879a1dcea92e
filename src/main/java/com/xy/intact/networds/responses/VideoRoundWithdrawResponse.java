/*
 * Carries the values for one withdrawal round as a Serializable bean whose seven fields are all
 * Integer, each reached through a plain getter and setter with no validation.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class VideoRoundWithdrawResponse implements Serializable {

    private Integer id;
    private Integer bean;
    private Integer number;
    private Integer isViewAd;
    private Integer status;
    private Integer taskId;
    /**
     * Unlike the int optionId in VideoRoundResponse, this one is boxed and can be null, so code
     * copying it into an int must check it first.
     */
    private Integer optionId;

    public Integer getId() {
        return id;
    }

    public Integer getBean() {
        return bean;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getIsViewAd() {
        return isViewAd;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public Integer getOptionId() {
        return optionId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setBean(Integer bean) {
        this.bean = bean;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setIsViewAd(Integer isViewAd) {
        this.isViewAd = isViewAd;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }
}
