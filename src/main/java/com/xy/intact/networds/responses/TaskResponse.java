/*
 * Serializable holder for one task's display texts, reward counts, flags and option strings; each
 * field is set and read through a plain accessor pair.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;
import java.util.List;

public class TaskResponse implements Serializable {
  private Integer adMutileNum;
  private Integer bean;
  private String code;
  private String ext;
  private Integer id;
  /**
   * Explicitly starts at 0, the same as the default for an int, so getIngot returns 0 rather than
   * null when no value was set.
   */
  private int ingot = 0;
  private Integer isAd;
  private Integer isDouble;
  /**
   * Primitive like ingot, so it too reads 0 when unset, while isAd and isDouble are Integer and
   * read null.
   */
  private int isIngot;
  private Integer optionId;
  /**
   * For the instance to serialize, the list given to setOptions must itself be Serializable; an
   * ArrayList is, for example.
   */
  private List<String> options;
  private Integer status;
  private String subTitle;
  private String title;

  public Integer getAdMutileNum() {
    return adMutileNum;
  }

  public Integer getBean() {
    return bean;
  }

  public String getCode() {
    return code;
  }

  public String getExt() {
    return ext;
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

  public Integer getIsDouble() {
    return isDouble;
  }

  public int getIsIngot() {
    return isIngot;
  }

  public Integer getOptionId() {
    return optionId;
  }

  public List<String> getOptions() {
    return options;
  }

  public Integer getStatus() {
    return status;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public String getTitle() {
    return title;
  }

  public void setAdMutileNum(Integer adMutileNum) {
    this.adMutileNum = adMutileNum;
  }

  public void setBean(Integer bean) {
    this.bean = bean;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setExt(String ext) {
    this.ext = ext;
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

  public void setIsDouble(Integer isDouble) {
    this.isDouble = isDouble;
  }

  public void setIsIngot(int isIngot) {
    this.isIngot = isIngot;
  }

  public void setOptionId(Integer optionId) {
    this.optionId = optionId;
  }

  /**
   * Stores the caller's list reference without copying, so later changes to that list show through
   * getOptions.
   */
  public void setOptions(List<String> strings) {
    this.options = strings;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
