/*
 * Wraps a reply as code, desc and a success flag plus a nested DataBean that holds the payload
 * fields. getData returns null until setData is called, so code reading DataBean values must check
 * it first. Both classes only store and return values; none of their fields is validated or
 * derived from another.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class TuiApiModel implements Serializable {

  private String code;
  private DataBean data;
  private String desc;
  /**
   * Primitive, so isSuccess returns false when setSuccess was never called.
   */
  private boolean success;

  public String getCode() {
    return code;
  }

  public DataBean getData() {
    return data;
  }

  public String getDesc() {
    return desc;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  /**
   * Serializable like its outer class, so a TuiApiModel holding data can be Java-serialized.
   */
  public static class DataBean implements Serializable {

    private String activityUrl;
    /**
     * Typed Object, so any value fits; Java serialization of the outer object succeeds only when
     * the runtime types stored in extDesc and extTitle are Serializable too.
     */
    private Object extDesc;
    private Object extTitle;
    private String imageUrl;
    /**
     * Its getter is isIsSdkType and its setter setIsSdkType, as for the two visibility flags
     * below, so bean-style tools see a property named isSdkType matching this field.
     */
    private boolean isSdkType;
    private String reportClickUrl;
    private String reportExposureUrl;
    /**
     * Primitive int, so getSckId returns 0 when never set; the String fields read null instead.
     */
    private int sckId;
    private String size;
    private boolean isVisibleOfCloseButton;
    private boolean isVisibleOfIcon;

    public String getActivityUrl() {
      return activityUrl;
    }

    public Object getExtDesc() {
      return extDesc;
    }

    public Object getExtTitle() {
      return extTitle;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public String getReportClickUrl() {
      return reportClickUrl;
    }

    public String getReportExposureUrl() {
      return reportExposureUrl;
    }

    public int getSckId() {
      return sckId;
    }

    public String getSize() {
      return size;
    }

    public boolean isIsSdkType() {
      return isSdkType;
    }

    public boolean isIsVisibleOfCloseButton() {
      return isVisibleOfCloseButton;
    }

    public boolean isIsVisibleOfIcon() {
      return isVisibleOfIcon;
    }

    public void setActivityUrl(String activityUrl) {
      this.activityUrl = activityUrl;
    }

    public void setExtDesc(Object extDesc) {
      this.extDesc = extDesc;
    }

    public void setExtTitle(Object extTitle) {
      this.extTitle = extTitle;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public void setIsSdkType(boolean isSdkType) {
      this.isSdkType = isSdkType;
    }

    public void setIsVisibleOfCloseButton(boolean isVisibleOfCloseButton) {
      this.isVisibleOfCloseButton = isVisibleOfCloseButton;
    }

    public void setIsVisibleOfIcon(boolean isVisibleOfIcon) {
      this.isVisibleOfIcon = isVisibleOfIcon;
    }

    public void setReportClickUrl(String reportClickUrl) {
      this.reportClickUrl = reportClickUrl;
    }

    public void setReportExposureUrl(String reportExposureUrl) {
      this.reportExposureUrl = reportExposureUrl;
    }

    public void setSckId(int sckId) {
      this.sckId = sckId;
    }

    public void setSize(String size) {
      this.size = size;
    }
  }

}
