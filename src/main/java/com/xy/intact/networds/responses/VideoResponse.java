/*
 * Describes one video with its file and address fields, a nested UserBean for a user record and a
 * nested VideoInfoBean of counters and flags. All three classes are Serializable and only store
 * and return values; getUser and getVideoInfo return null until their setters run, so callers must
 * check them before reading nested fields.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class VideoResponse implements Serializable {

  /**
   * Times, duration, ids and tags are kept as raw strings; nothing here parses or checks their
   * format, so callers must convert them themselves.
   */
  private String categoryId;
  private String createTime;
  private String duration;
  private String filePath;
  private String id;
  private String name;
  /**
   * Primitive boolean, false until setOpenOuter is called; its getter is isOpenOuter.
   */
  private boolean openOuter;
  private String oss;
  private int status;
  private String tags;
  private String thumbnail;
  private int type;
  private String updateTime;
  private String url;
  private UserBean user;
  private String userId;
  private VideoInfoBean videoInfo;
  /**
   * Width and height start at 0 explicitly, which equals the int default; code dividing by either,
   * as for an aspect ratio, must guard against 0, since 1080 / 0 in int arithmetic throws
   * ArithmeticException.
   */
  private int width = 0;
  private int height = 0;

  public String getCategoryId() {
    return categoryId;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getDuration() {
    return duration;
  }

  public String getFilePath() {
    return filePath;
  }

  public int getHeight() {
        return height;
    }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getOss() {
    return oss;
  }

  public int getStatus() {
    return status;
  }

  public String getTags() {
    return tags;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public int getType() {
    return type;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public String getUrl() {
    return url;
  }

  public UserBean getUser() {
    return user;
  }

  public String getUserId() {
    return userId;
  }

  public VideoInfoBean getVideoInfo() {
    return videoInfo;
  }

  public int getWidth() {
        return width;
    }

  public boolean isOpenOuter() {
    return openOuter;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public void setHeight(int height) {
        this.height = height;
    }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOpenOuter(boolean openOuter) {
    this.openOuter = openOuter;
  }

  public void setOss(String oss) {
    this.oss = oss;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setUser(UserBean user) {
    this.user = user;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setVideoInfo(VideoInfoBean videoInfo) {
    this.videoInfo = videoInfo;
  }

  public void setWidth(int width) {
        this.width = width;
    }

  /**
   * Holds two kinds of values under similar names: the boolean flags isApprove and isCollect and
   * the int counters approve and collect. Overloaded setters pick the field by argument type, so
   * setApprove(true) sets the flag while setApprove(5) sets the counter, and setCollect works the
   * same way.
   */
  public static class VideoInfoBean implements Serializable {

    /**
     * Both flags start false explicitly, the same as the boolean default.
     */
    private boolean isApprove = false;
    private boolean isCollect = false;
    private int approve;
    private int collect;
    private int comment;
    private int dislike;
    private int play;
    private int reflect;
    private int share;
    private int view;
    private double weight;

    public int getApprove() {
      return approve;
    }

    public int getCollect() {
      return collect;
    }

    public int getComment() {
      return comment;
    }

    public int getDislike() {
      return dislike;
    }

    public int getPlay() {
      return play;
    }

    public int getReflect() {
      return reflect;
    }

    public int getShare() {
      return share;
    }

    public int getView() {
      return view;
    }

    public double getWeight() {
      return weight;
    }

    /**
     * isApprove and isIsApprove both return the same flag, so either name reads it.
     */
    public boolean isApprove() {
      return isApprove;
    }

    /**
     * Returns the boolean flag; getCollect returns the separate int counter.
     */
    public boolean isCollect() {
      return isCollect;
    }

    public boolean isIsApprove() {
      return isApprove;
    }

    public void setApprove(int approve) {
      this.approve = approve;
    }

    /**
     * The boolean overload writes the isCollect flag; setCollect(int) below writes the collect
     * counter instead.
     */
    public void setCollect(boolean collect) {
      isCollect = collect;
    }

    public void setComment(int comment) {
      this.comment = comment;
    }

    public void setDislike(int dislike) {
      this.dislike = dislike;
    }

    /**
     * Writes the same flag as setApprove(boolean) below; setApprove(int) writes the approve
     * counter instead.
     */
    public void setIsApprove(boolean approve) {
      isApprove = approve;
    }

    public void setPlay(int play) {
      this.play = play;
    }

    public void setReflect(int reflect) {
      this.reflect = reflect;
    }

    public void setShare(int share) {
      this.share = share;
    }

    public void setView(int view) {
      this.view = view;
    }

    public void setWeight(double weight) {
      this.weight = weight;
    }

    /**
     * Same effect as setIsApprove; with a literal true or false, Java resolves to this overload
     * rather than setApprove(int).
     */
    public void setApprove(boolean approve) {
      isApprove = approve;
    }

    /**
     * Int overload; an int argument such as setCollect(3) lands here and leaves the isCollect flag
     * unchanged.
     */
    public void setCollect(int collect) {
      this.collect = collect;
    }
  }

  /**
   * Holds a user record with string ids and times, a disabled flag, and int sex and userType codes
   * whose values are not defined here.
   */
  public static class UserBean implements Serializable {

    private String appId;
    private String avatar;
    private String channelId;
    private String createTime;
    /**
     * Primitive boolean, so isDisabled returns false until setDisabled is called.
     */
    private boolean disabled;
    private String id;
    private String loginTime;
    private String mobile;
    private String name;
    private String oss;
    /**
     * Primitive ints, so both read 0 when never set, which cannot be told apart from a real 0.
     */
    private int sex;
    private int userType;

    public String getAppId() {
      return appId;
    }

    public String getAvatar() {
      return avatar;
    }

    public String getChannelId() {
      return channelId;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getId() {
      return id;
    }

    public String getLoginTime() {
      return loginTime;
    }

    public String getMobile() {
      return mobile;
    }

    public String getName() {
      return name;
    }

    public String getOss() {
      return oss;
    }

    public int getSex() {
      return sex;
    }

    public int getUserType() {
      return userType;
    }

    public boolean isDisabled() {
      return disabled;
    }

    public void setAppId(String appId) {
      this.appId = appId;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setChannelId(String channelId) {
      this.channelId = channelId;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setDisabled(boolean disabled) {
      this.disabled = disabled;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setLoginTime(String loginTime) {
      this.loginTime = loginTime;
    }

    public void setMobile(String mobile) {
      this.mobile = mobile;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setOss(String oss) {
      this.oss = oss;
    }

    public void setSex(int sex) {
      this.sex = sex;
    }

    public void setUserType(int userType) {
      this.userType = userType;
    }
  }
}
