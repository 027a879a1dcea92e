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
}
