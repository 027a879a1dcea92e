/*
 * Serializable holder for a version record: version and remark texts, a downloadUrl and three
 * Integer flags, each reading null when unset.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class VersionResponse implements Serializable {

  private String downloadUrl;
  /**
   * Boxed Integer, like isAd and isHidePiggy, so a check such as getForceUpdate() == 1 unboxes and
   * throws NullPointerException when the value was never set.
   */
  private Integer forceUpdate;
  private Integer isAd;
  private String remark;
  private String version;
  private Integer isHidePiggy;

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public Integer getForceUpdate() {
    return forceUpdate;
  }

  public Integer getIsAd() {
    return isAd;
  }

  public Integer getIsHidePiggy() {
    return isHidePiggy;
  }

  public String getRemark() {
    return remark;
  }

  public String getVersion() {
    return version;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public void setForceUpdate(Integer forceUpdate) {
    this.forceUpdate = forceUpdate;
  }

  public void setIsAd(Integer isAd) {
    this.isAd = isAd;
  }

  public void setIsHidePiggy(Integer isHidePiggy) {
    this.isHidePiggy = isHidePiggy;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
