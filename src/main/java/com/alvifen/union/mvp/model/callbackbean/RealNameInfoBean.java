/*
 * Holds one real-name certification record: an id, the name, an ID card string, an int status and
 * a remark string. Each value is stored and returned unchanged.
 */
package com.alvifen.union.mvp.model.callbackbean;

/**
 * 标题：RealNameInfoBean
 */
public class RealNameInfoBean {

    private int certification_id;
    private String real_name;
    /**
     * Kept as a String, so leading zeros and letters survive unchanged.
     */
    private String idcard;
    /**
     * A plain int with no defined or checked status values; 0 when never set.
     */
    private int certification_status;
    private String certification_remark;

    public int getCertification_status() {
        return certification_status;
    }

    public void setCertification_status(int certification_status) {
        this.certification_status = certification_status;
    }

    public String getCertification_remark() {
        return certification_remark;
    }

    public void setCertification_remark(String certification_remark) {
        this.certification_remark = certification_remark;
    }

    public int getCertification_id() {
        return certification_id;
    }

    public void setCertification_id(int certification_id) {
        this.certification_id = certification_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
