/*
 * Mutable Serializable bag of request fields, all stored as String except one string-to-string
 * map. The class has only the implicit no-argument constructor, so every field starts null. Each
 * field is read and written solely through its matching getter and setter, which do no conversion
 * or validation. Numeric-sounding values such as timestamp, ecpm and amount are kept as text, so
 * callers decide their format.
 */
package com.mb.adsdk.networks.request;

import java.io.Serializable;
import java.util.Map;

/**
 * Its fields are only Strings and a Map, so an instance serializes as long as the map stored in
 * extra does.
 */
public class AdRequest implements Serializable {

    private String adsId;
    /**
     * The map is stored and returned by reference. setExtra keeps the caller's map, getExtra hands
     * back that same object, and later changes made through either side show in both.
     */
    private Map<String, String> extra;
    private String showId;
    private String clientId;
    private String adnName;
    private String biddingType;
    private String type;
    /**
     * code and codeNo are separate fields; setting one leaves the other unchanged.
     */
    private String code;
    private String os;
    private String model;
    private String deviceId;
    private String appVersion;
    private String deviceBrand;
    private String netType;
    private String key;
    private String mac;
    private String carrier;
    private String imei;
    private String osVersion;
    private String message;
    private String reqId;
    private String aid;
    private String oaid;
    private String content;
    /**
     * This class neither generates nonce nor computes sign. Both hold exactly what the caller last
     * set, so the caller must fill them in.
     */
    private String nonce;
    private String sign;
    /**
     * timestamp is a String, not a number. For example, "1700000000" and "1700000000000" are both
     * accepted unchanged, because nothing here parses or checks it.
     */
    private String timestamp;
    private String appId;
    private String transId;
    /**
     * These share names with AdModel's codeNo and advId, but nothing here copies values across, so
     * each request needs them set explicitly.
     */
    private String codeNo;
    private String advId;
    /**
     * ecpm and amount are stored as text. A value like "1.50" keeps its trailing zero, since no
     * numeric conversion takes place.
     */
    private String ecpm;
    private String amount;
    private String activityId;
    private String activityType;
    private String token;
    private String channel;
    private String method;
    private String accountType;
    private String channelId;
    private String openId;
    /**
     * version, versionId and appVersion are three independent fields, so setting one never fills
     * another.
     */
    private String versionId;
    private String version;
    private String contact;

    /**
     * Each getter returns the value last set, or null if its setter was never called.
     */
    public String getAccountType() {
        return accountType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getAdsId() {
        return adsId;
    }

    public String getAdvId() {
        return advId;
    }

    public String getAid() {
        return aid;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBiddingType() {
        return biddingType;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCode() {
        return code;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEcpm() {
        return ecpm;
    }

    /**
     * This returns the stored map itself, not a copy, so edits to the result change this request.
     */
    public Map<String, String> getExtra() {
        return extra;
    }

    public String getImei() {
        return imei;
    }

    public String getKey() {
        return key;
    }

    public String getMac() {
        return mac;
    }

    public String getMessage() {
        return message;
    }

    public String getMethod() {
        return method;
    }

    public String getModel() {
        return model;
    }

    public String getNetType() {
        return netType;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getReqId() {
        return reqId;
    }

    public String getShowId() {
        return showId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getTransId() {
        return transId;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionId() {
        return versionId;
    }

    /**
     * Setters assign as given, with no trimming or null checks, so passing null clears the field.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAdnName(String adnName) {
        this.adnName = adnName;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBiddingType(String biddingType) {
        this.biddingType = biddingType;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * The caller's map is kept as is. Passing a map that is not serializable makes serializing
     * this request fail.
     */
    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
