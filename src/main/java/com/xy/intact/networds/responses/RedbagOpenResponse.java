/*
 * Serializable holder for amt, resultType, subTitle and upMsg; setters overwrite fields and
 * getters return them without checks.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class RedbagOpenResponse implements Serializable {

  /**
   * A double, so fractional values are kept as binary floating point and may not be exact; for
   * example 0.1 is stored only approximately.
   */
  private double amt;
  private int resultType;
  private String subTitle;
  private String upMsg;

  public double getAmt() {
    return amt;
  }

  public int getResultType() {
    return resultType;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public String getUpMsg() {
    return upMsg;
  }

  public void setAmt(double amt) {
    this.amt = amt;
  }

  public void setResultType(int resultType) {
    this.resultType = resultType;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public void setUpMsg(String upMsg) {
    this.upMsg = upMsg;
  }
}
