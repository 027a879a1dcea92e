/*
 * Holds a set of string parameters, each with a getter and setter that store or return the value
 * unchanged; nothing here builds, orders, signs or checks them. Field and accessor names keep
 * underscores, as in app_id and getApp_id, so any code that maps keys onto these fields by name
 * must use the same spellings.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class AlipayResponse implements Serializable {

    /**
     * All twelve fields are String and start as null; a value that is never set stays null when
     * read.
     */
    private String apiname;
    private String app_id;
    private String app_name;
    private String auth_type;
    private String biz_type;
    private String method;
    private String pid;
    private String product_id;
    private String scope;
    /**
     * sign and sign_type are stored like any other string; no method here computes sign from the
     * other fields or verifies it against them.
     */
    private String sign;
    private String sign_type;
    /**
     * target_id is held as given, with no length or format check.
     */
    private String target_id;

    public String getApiname() {
        return apiname;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public String getMethod() {
        return method;
    }

    public String getPid() {
        return pid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getScope() {
        return scope;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }
}
