/*
 * Holds a task record's counters, flags and texts as mutable fields with one getter and one setter
 * each; no value is validated or derived from another.
 */
package com.xy.intact.networds.responses;

/**
 * Unlike most classes alongside it, it does not implement Serializable, so passing an instance to
 * ObjectOutputStream throws NotSerializableException.
 */
public class TaskAcountResponse {

  private Integer adMutileNum;
  private String amount;
  private Integer currentNum;
  private Integer id;
  private Integer isAd;
  private Integer isDouble;
  /**
   * Typed as String here, while other classes in this package hold optionId as Integer, so code
   * copying between them must convert.
   */
  private String optionId;
  /**
   * The only primitive field, so it reads 0 when never set; Integer fields such as currentNum and
   * targetNum read null instead, and unboxing them then throws NullPointerException.
   */
  private int status;
  private String subTitle;
  private Integer targetNum;
  private String code;

  public Integer getAdMutileNum() {
    return adMutileNum;
  }

  public String getAmount() {
    return amount;
  }

  public String getCode() {
    return code;
  }

  public Integer getCurrentNum() {
    return currentNum;
  }

  public Integer getId() {
    return id;
  }

  public Integer getIsAd() {
    return isAd;
  }

  public Integer getIsDouble() {
    return isDouble;
  }

  public String getOptionId() {
    return optionId;
  }

  public int getStatus() {
    return status;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public Integer getTargetNum() {
    return targetNum;
  }

  public void setAdMutileNum(Integer adMutileNum) {
    this.adMutileNum = adMutileNum;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setCurrentNum(Integer currentNum) {
    this.currentNum = currentNum;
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

  public void setOptionId(String optionId) {
    this.optionId = optionId;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public void setTargetNum(Integer targetNum) {
    this.targetNum = targetNum;
  }
}
