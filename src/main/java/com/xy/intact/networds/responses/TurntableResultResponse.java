/*
 * Holds a turntable result record as boxed Integer and String fields with a getter and setter
 * each; every field reads null until set, so numeric values must be null-checked before unboxing.
 */
package com.xy.intact.networds.responses;

/**
 * Does not implement Serializable, unlike TurntableResponse, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
public class TurntableResultResponse {

  private Integer adMutileNum;
  private Integer bean;
  private String giftIcon;
  private Integer id;
  private Integer isAd;
  private Integer isDouble;
  private Integer optionId;
  private String subTitle;
  private String title;
  /**
   * An Integer code whose values are not defined here; compare it with equals or after unboxing,
   * since == on two Integer objects compares identity and can fail for values outside the cached
   * range of -128 to 127.
   */
  private Integer type;

  public Integer getAdMutileNum() {
    return adMutileNum;
  }

  public Integer getBean() {
    return bean;
  }

  public String getGiftIcon() {
    return giftIcon;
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

  public Integer getOptionId() {
    return optionId;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public String getTitle() {
    return title;
  }

  public Integer getType() {
    return type;
  }

  public void setAdMutileNum(Integer adMutileNum) {
    this.adMutileNum = adMutileNum;
  }

  public void setBean(Integer bean) {
    this.bean = bean;
  }

  public void setGiftIcon(String giftIcon) {
    this.giftIcon = giftIcon;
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

  public void setOptionId(Integer optionId) {
    this.optionId = optionId;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(Integer type) {
    this.type = type;
  }
}
