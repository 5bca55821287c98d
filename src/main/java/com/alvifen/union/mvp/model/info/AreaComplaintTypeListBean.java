package com.alvifen.union.mvp.model.info;

/**
 * One reason a post or comment can be reported for. Travels between screens as JSON.
 */
public class AreaComplaintTypeListBean {

    private int complaint_id;
    private String complaint_title;
    /**
     * Icon URL; the server spells the key "complaint_iocn".
     */
    private String complaint_iocn;
    private String complaint_tips;

    public int getComplaint_id() {
        return complaint_id;
    }

    public String getComplaint_title() {
        return complaint_title;
    }

    public String getComplaint_iocn() {
        return complaint_iocn;
    }

    public String getComplaint_tips() {
        return complaint_tips;
    }
}
