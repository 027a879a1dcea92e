/*
 * Pairs a token string with a nested UserInfoDTO. Both classes implement Serializable and have
 * only plain accessors.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    private String token;
    /**
     * userInfo stays null until setUserInfo is called, so calling getUserInfo().getId() on an
     * object whose userInfo was never set throws NullPointerException.
     */
    private UserInfoDTO userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserInfoDTO userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Serializable like LoginResponse, so a LoginResponse whose userInfo is non-null can be
     * serialized.
     */
    public static class UserInfoDTO implements Serializable {

        /**
         * id and weixinOpenid are Strings held as given, with no checks on null or format.
         */
        private String id;
        private String weixinOpenid;

        public String getId() {
            return id;
        }

        public String getWeixinOpenid() {
            return weixinOpenid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWeixinOpenid(String weixinOpenid) {
            this.weixinOpenid = weixinOpenid;
        }
    }
}
