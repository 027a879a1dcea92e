/*
 * Holds one ad entry as plain mutable fields with getters and setters and no logic. It implements
 * Serializable, and every field is a String or an int, so a whole instance can be serialized.
 * NewGiftResponse, ReAdResponse, ReNewGiftResponse and ReVideoAdvReponse all hold AdResponse
 * values.
 */
package com.xy.intact.networds.responses;

import java.io.Serializable;

public class AdResponse implements Serializable {
    private String code;
    private String codeNo;

    //是否点击跳转
    private int runClick = 0;
    //是否二次确认
    private int reConfirm = 0;

    /**
     * id through url start as null and stay null until set, so their getters return null, not an
     * empty string, for an entry that never received them.
     */
    private String id;
    private String material;
    /**
     * plat is a primitive int, so it reads 0 when never set, while the String fields around it
     * read null.
     */
    private int plat;
    private String render;
    private String type;
    private String url;

    public String getCode() {
        return code;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public String getId() {
        return id;
    }

    public String getMaterial() {
        return material;
    }

    public int getPlat() {
        return plat;
    }

    public int getReConfirm() {
        return reConfirm;
    }

    public String getRender() {
        return render;
    }

    public int getRunClick() {
        return runClick;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public void setReConfirm(int reConfirm) {
        this.reConfirm = reConfirm;
    }

    public void setRender(String render) {
        this.render = render;
    }

    public void setRunClick(int runClick) {
        this.runClick = runClick;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
