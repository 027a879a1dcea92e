/*
 * Holds one user's profile fields together with a nested UserTotalDTO of totals. Both classes
 * implement Serializable and have plain accessors with no logic. Most values are boxed as Integer
 * or Double and read null when unset, while todayLookTime is a primitive int and reads 0.
 * getUserTotal returns the stored object itself, so setters called on it change this response too.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class MineResponse implements Serializable {

    private String aliOpenid;
    private String avatar;
    private String birthday;
    /**
     * gender is an Integer, so an unset gender reads null, and unboxing it throws
     * NullPointerException.
     */
    private Integer gender;
    private String id;
    /**
     * integral is a Double, a binary floating-point type that cannot hold every decimal exactly;
     * for example, 0.1 + 0.2 evaluates to 0.30000000000000004.
     */
    private Double integral;
    private String mobile;
    private String nickname;
    private String weixinOpenid;
    /**
     * todayLookTime is an int, so it reads 0 both when it is set to 0 and when it is never set.
     */
    private int todayLookTime;
    /**
     * userTotal stays null until set, so code that reads balance or bean through it must check it
     * first.
     */
    private UserTotalDTO userTotal;

    public String getAliOpenid() {
        return aliOpenid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public Double getIntegral() {
        return integral;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTodayLookTime() {
        return todayLookTime;
    }

    public UserTotalDTO getUserTotal() {
        return userTotal;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public void setAliOpenid(String aliOpenid) {
        this.aliOpenid = aliOpenid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTodayLookTime(int todayLookTime) {
        this.todayLookTime = todayLookTime;
    }

    public void setUserTotal(UserTotalDTO userTotal) {
        this.userTotal = userTotal;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    /**
     * Static nested, so it can be created on its own. It is Serializable, so a MineResponse with a
     * non-null userTotal can be serialized.
     */
    public static class UserTotalDTO implements Serializable {

        private Double balance;
        private Integer bean;
        /**
         * id is an Integer here, while the outer MineResponse.id is a String; userId below is also
         * a String.
         */
        private Integer id;
        private Integer ingot;
        /**
         * ingotAmount is a String while integralAmount is a Double, so the two amounts need
         * different handling before any arithmetic.
         */
        private String ingotAmount;
        private Double integralAmount;
        private Integer signTimes;
        private String userId;

        public Double getBalance() {
            return balance;
        }

        public Integer getBean() {
            return bean;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIngot() {
            return ingot;
        }

        public String getIngotAmount() {
            return ingotAmount;
        }

        public Double getIntegralAmount() {
            return integralAmount;
        }

        public Integer getSignTimes() {
            return signTimes;
        }

        public String getUserId() {
            return userId;
        }

        public void setBalance(Double balance) {
            this.balance = balance;
        }

        public void setBean(Integer bean) {
            this.bean = bean;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIngot(Integer ingot) {
            this.ingot = ingot;
        }

        public void setIngotAmount(String ingotAmount) {
            this.ingotAmount = ingotAmount;
        }

        public void setIntegralAmount(Double integralAmount) {
            this.integralAmount = integralAmount;
        }

        public void setSignTimes(Integer signTimes) {
            this.signTimes = signTimes;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
