/*
 * Holds help-chat data: a title, a tips string and a list of ServiceListBean entries. Each entry
 * carries an id, a name, info text, an image string, an int type, a meta name, and a mini_url
 * scheme and path. Every getter and setter stores or returns its value unchanged, with no checks.
 */
package com.alvifen.union.mvp.model.callbackbean;

import java.util.List;

public class HelpChatBean {

    private String service_title;
    private String service_tips;
    /**
     * Null until set; the getter returns this same list, so outside changes to it are shared.
     */
    private List<ServiceListBean> service_list;

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    public String getService_tips() {
        return service_tips;
    }

    public void setService_tips(String service_tips) {
        this.service_tips = service_tips;
    }

    public List<ServiceListBean> getService_list() {
        return service_list;
    }

    public void setService_list(List<ServiceListBean> service_list) {
        this.service_list = service_list;
    }

    /**
     * Static nested, so entries can be built on their own without a HelpChatBean instance.
     */
    public static class ServiceListBean {

        /**
         * The fields are declared in a different order from the getters below; the order has no
         * effect on behaviour.
         */
        private String mini_url_path;
        private int service_id;
        private String service_img;
        /**
         * A plain int with no range check, 0 when never set.
         */
        private int service_type;
        private String service_info;
        private String meta_name;
        private String service_name;
        /**
         * Kept apart from mini_url_path; nothing here joins the two into one string.
         */
        private String mini_url_scheme;

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_info() {
            return service_info;
        }

        public void setService_info(String service_info) {
            this.service_info = service_info;
        }

        public String getService_img() {
            return service_img;
        }

        public void setService_img(String service_img) {
            this.service_img = service_img;
        }

        public int getService_type() {
            return service_type;
        }

        public void setService_type(int service_type) {
            this.service_type = service_type;
        }

        public String getMini_url_scheme() {
            return mini_url_scheme;
        }

        public void setMini_url_scheme(String mini_url_scheme) {
            this.mini_url_scheme = mini_url_scheme;
        }

        public String getMini_url_path() {
            return mini_url_path;
        }

        public void setMini_url_path(String mini_url_path) {
            this.mini_url_path = mini_url_path;
        }

        public String getMeta_name() {
            return meta_name;
        }

        public void setMeta_name(String meta_name) {
            this.meta_name = meta_name;
        }
    }
}
