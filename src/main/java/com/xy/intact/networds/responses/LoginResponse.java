package com.xy.intact.networds.responses;

import java.io.Serializable;

/**
 * token and userInfo are both null until set.
 */
public class LoginResponse implements Serializable {

    private String token;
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
     * This does not implement Serializable, so serializing a LoginResponse whose userInfo is
     * non-null fails.
     */
    public static class UserInfoDTO {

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
