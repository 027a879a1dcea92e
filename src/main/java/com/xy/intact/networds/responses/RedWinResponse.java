/*
 * Holds one result record as plain fields: each has a getter that returns the stored value and a
 * setter that replaces it, with no checks and no values derived from others.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class RedWinResponse  implements Serializable {

  private String amount;
  private Integer bean;
  private String code;
  private Integer id;
  private Integer isAd;
  /**
   * A primitive int, unlike the other numeric fields here, so it reads 0 until set and can never
   * be null, while the Integer fields read null when never set and throw NullPointerException if
   * unboxed then.
   */
  private int isDouble;
  private Integer isHide;
  private Integer optionId;


  public String getAmount() {
    return amount;
  }

  public Integer getBean() {
    return bean;
  }

  public String getCode(){
    return code;
  }

  public Integer getId() {
    return id;
  }

  public Integer getIsAd() {
    return isAd;
  }

  public int getIsDouble() {
    return isDouble;
  }

  public Integer getIsHide() {
    return isHide;
  }

  public Integer getOptionId() {
    return optionId;
  }

  public void setAmount(String amount) {
    this.amount = amount;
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

  public void setIsAd(Integer isAd) {
    this.isAd = isAd;
  }

  public void setIsDouble(int isDouble) {
    this.isDouble = isDouble;
  }

  public void setIsHide(Integer isHide) {
    this.isHide = isHide;
  }

  public void setOptionId(Integer optionId) {
    this.optionId = optionId;
  }
}
