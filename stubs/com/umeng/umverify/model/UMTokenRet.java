// Stand-in for Umeng one-key login's result (com.umeng.umverify.model.UMTokenRet), which can't be had here:
// the JSON that the stand-in helper passes to UMTokenResultListener.
package com.umeng.umverify.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public UMTokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    /** Null when the text is not such a result. */
    public static UMTokenRet fromJson(String json) {
        try {
            return new Gson().fromJson(json, UMTokenRet.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
