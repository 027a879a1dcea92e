/*
 * Serializable holder for an access token string and a visitor flag; visitor is a primitive
 * boolean, so it reads false until setVisitor is called.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class TokenResponse implements Serializable {
  private String accessToken;
  private boolean visitor;

  public String getAccessToken() {
    return accessToken;
  }

  public boolean isVisitor() {
    return visitor;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setVisitor(boolean visitor) {
    this.visitor = visitor;
  }
}
