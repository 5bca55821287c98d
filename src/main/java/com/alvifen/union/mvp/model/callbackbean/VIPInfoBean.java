/*
 * Holds one nested data record as plain mutable objects: a top-level holder with one order-count
 * record, one profile record and a list of ad records, each reached through its own get/set pair.
 * Every setter stores the argument reference unchanged and every getter hands it back, so nothing
 * is validated, defaulted or copied on the way through. Until a setter runs, object and list
 * fields read as null and int fields read as 0, and the setters can be called in any order. None
 * of these classes implements Serializable or overrides equals, so instances compare by identity.
 */
package com.alvifen.union.mvp.model.callbackbean;

import java.util.List;

public class VIPInfoBean {

    /**
     * Null until setArea_order runs, so callers reading the order counts must check it first:
     * getArea_order returns null rather than an empty record.
     */
    private AreaOrderBean area_order;
    private AreaHeaderBean area_header;
    /**
     * The list reference itself is kept, not a copy. Adding to or removing from the list returned
     * by getArea_ad_list changes this bean, and a list passed to the setter stays shared with
     * whoever passed it. It is null until set, so iterating over it needs a null check.
     */
    private List<AreaAdListBean> area_ad_list;

    public AreaOrderBean getArea_order() {
        return area_order;
    }

    public void setArea_order(AreaOrderBean area_order) {
        this.area_order = area_order;
    }

    public AreaHeaderBean getArea_header() {
        return area_header;
    }

    public void setArea_header(AreaHeaderBean area_header) {
        this.area_header = area_header;
    }

    public List<AreaAdListBean> getArea_ad_list() {
        return area_ad_list;
    }

    public void setArea_ad_list(List<AreaAdListBean> area_ad_list) {
        this.area_ad_list = area_ad_list;
    }

    /**
     * Four int counters with no bounds checks. A setter accepts any int, negatives included, and
     * an unset counter reads 0, which cannot be told apart from a real count of zero.
     */
    public static class AreaOrderBean {

        private int goods_order_nopay;
        private int goods_order_nosend;
        private int goods_order_noreceived;
        private int goods_order_noappraise;

        public int getGoods_order_nopay() {
            return goods_order_nopay;
        }

        public void setGoods_order_nopay(int goods_order_nopay) {
            this.goods_order_nopay = goods_order_nopay;
        }

        public int getGoods_order_nosend() {
            return goods_order_nosend;
        }

        public void setGoods_order_nosend(int goods_order_nosend) {
            this.goods_order_nosend = goods_order_nosend;
        }

        public int getGoods_order_noreceived() {
            return goods_order_noreceived;
        }

        public void setGoods_order_noreceived(int goods_order_noreceived) {
            this.goods_order_noreceived = goods_order_noreceived;
        }

        public int getGoods_order_noappraise() {
            return goods_order_noappraise;
        }

        public void setGoods_order_noappraise(int goods_order_noappraise) {
            this.goods_order_noappraise = goods_order_noappraise;
        }
    }

    /**
     * Mixes numeric and text fields. uid and the level, status and flag fields are ints that read
     * 0 when unset, while the String fields read null, so text must be null-checked before use.
     */
    public static class AreaHeaderBean {

        private int uid;
        private String invitation_code;
        /**
         * create_date is kept as raw text and is not parsed or format-checked here, so any date
         * handling lies with the caller.
         */
        private String create_date;
        private String nick_name;
        private String header_img_url;
        private int user_level;
        private int certification_status;
        /**
         * Stored as an int, not a boolean. The code gives no meaning to particular values and
         * keeps whatever int it is given.
         */
        private int is_trans_password;
        private int sex;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public int getCertification_status() {
            return certification_status;
        }

        public void setCertification_status(int certification_status) {
            this.certification_status = certification_status;
        }

        public int getIs_trans_password() {
            return is_trans_password;
        }

        public void setIs_trans_password(int is_trans_password) {
            this.is_trans_password = is_trans_password;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

    /**
     * Each entry describes one ad with an int id and type plus several text fields. Without equals
     * or hashCode, two entries with the same ad_id are still distinct objects, so the list can
     * hold duplicates and contains() matches only the same instance.
     */
    public static class AreaAdListBean {

        private int ad_id;
        private String ad_name;
        private int ad_type;
        private String ad_url;
        private String ad_img_url;
        private String small_pic_img;
        private String user_name;
        private String weixin_url;
        private String button_name;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getAd_img_url() {
            return ad_img_url;
        }

        public void setAd_img_url(String ad_img_url) {
            this.ad_img_url = ad_img_url;
        }

        public int getAd_type() {
            return ad_type;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }

        public String getButton_name() {
            return button_name;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getWeixin_url() {
            return weixin_url;
        }

        public void setWeixin_url(String weixin_url) {
            this.weixin_url = weixin_url;
        }

        public String getSmall_pic_img() {
            return small_pic_img;
        }

        public void setSmall_pic_img(String small_pic_img) {
            this.small_pic_img = small_pic_img;
        }
    }
}
