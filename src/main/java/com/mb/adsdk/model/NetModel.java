/*
 * Read-only holder of a response code, a message and a payload of caller-chosen type T; it has no
 * setters or value-taking constructors.
 */
package com.mb.adsdk.model;

/**
 *
 * 网络返回的数据封装类
 *
 */
public class NetModel<T> {
    private String respCode;
    private String respMsg;
    private T data;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public T getData() {
        return data;
    }
}
