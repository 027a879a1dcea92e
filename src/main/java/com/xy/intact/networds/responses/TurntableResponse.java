/*
 * Describes a turntable screen: counts as int fields, remark and turntableBg texts, and a list of
 * OptionsDTO entries, each carrying ids, minAward and maxAward, a weight and a sortBy value. The
 * outer object only stores the list reference it is given, and each entry only stores its own
 * values; no option is checked against another or sorted here.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, with the nested OptionsDTO too, so an instance with a non-null options list can be
 * serialized.
 */
public class TurntableResponse implements Serializable {

  /**
   * All count fields here are primitive int, so they read 0 when unset and cannot tell an absent
   * value from a real 0.
   */
  private int couponNum;
  private int lotteryNumber;
  /**
   * Null until setOptions is called; getOptions returns the same list object that was set, so
   * changes made through either reference are shared.
   */
  private List<OptionsDTO> options;
  private String remark;
  private int todayCouponNum;
  private int turnableMaxNum;
  private String turntableBg;

  public int getCouponNum() {
    return couponNum;
  }

  public int getLotteryNumber() {
    return lotteryNumber;
  }

  public List<OptionsDTO> getOptions() {
    return options;
  }

  public String getRemark() {
    return remark;
  }

  public int getTodayCouponNum() {
    return todayCouponNum;
  }

  public int getTurnableMaxNum() {
    return turnableMaxNum;
  }

  public String getTurntableBg() {
    return turntableBg;
  }

  public void setCouponNum(int couponNum) {
    this.couponNum = couponNum;
  }

  public void setLotteryNumber(int lotteryNumber) {
    this.lotteryNumber = lotteryNumber;
  }

  public void setOptions(List<OptionsDTO> options) {
    this.options = options;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setTodayCouponNum(int todayCouponNum) {
    this.todayCouponNum = todayCouponNum;
  }

  public void setTurnableMaxNum(int turnableMaxNum) {
    this.turnableMaxNum = turnableMaxNum;
  }

  public void setTurntableBg(String turntableBg) {
    this.turntableBg = turntableBg;
  }

  /**
   * A nested static class, so entries exist without a TurntableResponse; every field is a boxed
   * Integer or a String and reads null when unset, so unboxing weight, sortBy, minAward or
   * maxAward into an int throws NullPointerException on a missing value.
   */
  public static class OptionsDTO implements Serializable {

    private Integer detailId;
    private String icon;
    private Integer id;
    private Integer isDouble;
    private Integer maxAward;
    private Integer minAward;
    private String name;
    private Integer optionId;
    private Integer sortBy;
    private Integer type;
    /**
     * Stored as given, with no check for sign or total; nothing here ties weights across entries
     * of the list.
     */
    private Integer weight;

    public Integer getDetailId() {
      return detailId;
    }

    public String getIcon() {
      return icon;
    }

    public Integer getId() {
      return id;
    }

    public Integer getIsDouble() {
      return isDouble;
    }

    public Integer getMaxAward() {
      return maxAward;
    }

    public Integer getMinAward() {
      return minAward;
    }

    public String getName() {
      return name;
    }

    public Integer getOptionId() {
      return optionId;
    }

    public Integer getSortBy() {
      return sortBy;
    }

    public Integer getType() {
      return type;
    }

    public Integer getWeight() {
      return weight;
    }

    public void setDetailId(Integer detailId) {
      this.detailId = detailId;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setId(Integer id) {
      this.id = id;
    }

    public void setIsDouble(Integer isDouble) {
      this.isDouble = isDouble;
    }

    public void setMaxAward(Integer maxAward) {
      this.maxAward = maxAward;
    }

    public void setMinAward(Integer minAward) {
      this.minAward = minAward;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setOptionId(Integer optionId) {
      this.optionId = optionId;
    }

    public void setSortBy(Integer sortBy) {
      this.sortBy = sortBy;
    }

    public void setType(Integer type) {
      this.type = type;
    }

    public void setWeight(Integer weight) {
      this.weight = weight;
    }
  }
}
