package com.mb.adsdk.antienums;

/**
 * 风控检测的触发节点（请求里的 method）。
 */
public enum AntiEnum {
    Login("login", "登录"),
    Activity("activity", "活动"),
    Withdrawal("withdrawal", "提现");

    /**
     * remark has no getter, so only code can be read outside the enum.
     */
    private String code;
    private String remark;

    AntiEnum(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }
}
