/*
 * Serializable holder for a reward: amount as text, and bean and ingot as int counts that read 0,
 * never null, when never set.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class TaskRewardResponse implements Serializable {

  private String amount;
  private int bean;
  private int ingot;

  public String getAmount() {
    return amount;
  }

  public int getBean() {
    return bean;
  }

  public int getIngot() {
    return ingot;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setBean(int bean) {
    this.bean = bean;
  }

  public void setIngot(int ingot) {
    this.ingot = ingot;
  }
}
