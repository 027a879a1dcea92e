/*
 * Login types, each with a code string and a display remark; only the code can be read, and
 * setCode changes the shared constant process-wide.
 */
package com.mb.adsdk.antienums;

public enum  AntiLoginEnum {
    Mobile("mobile","手机") ,
    Email("email","邮箱"),
    Wechat("wechat","微信"),
    QQ("qq","qq"),
    Alipay("alipay", "Alipay"),
    Other("other","其他");
    private String code;
    private String remark;

    AntiLoginEnum(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
