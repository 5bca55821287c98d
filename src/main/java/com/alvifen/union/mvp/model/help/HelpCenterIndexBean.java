/*
 * Holds the help-center index data as plain beans: one header block with a title, an image and a
 * list of tips, plus three lists of entries. Unlike the exchange beans, neither the outer class
 * nor any nested class implements Serializable, so Java object serialization of these objects
 * throws NotSerializableException. Every accessor just reads or replaces one field, with no
 * validation or required call order.
 */
package com.alvifen.union.mvp.model.help;

import java.util.List;

public class HelpCenterIndexBean {
    /**
     * The header is null until set, and the three list fields likewise start null rather than
     * empty.
     */
    private AreaServiceHeaderBean area_service_header;
    private List<AreaServiceAutoBean> area_service_auto;
    private List<AreaServiceTypeListBean> area_service_type_list;
    private List<AreaServiceFooterBean> area_service_footer;

    public AreaServiceHeaderBean getArea_service_header() {
        return area_service_header;
    }

    public void setArea_service_header(AreaServiceHeaderBean area_service_header) {
        this.area_service_header = area_service_header;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it alter this bean.
     */
    public List<AreaServiceAutoBean> getArea_service_auto() {
        return area_service_auto;
    }

    public void setArea_service_auto(List<AreaServiceAutoBean> area_service_auto) {
        this.area_service_auto = area_service_auto;
    }

    public List<AreaServiceTypeListBean> getArea_service_type_list() {
        return area_service_type_list;
    }

    public void setArea_service_type_list(List<AreaServiceTypeListBean> area_service_type_list) {
        this.area_service_type_list = area_service_type_list;
    }

    public List<AreaServiceFooterBean> getArea_service_footer() {
        return area_service_footer;
    }

    public void setArea_service_footer(List<AreaServiceFooterBean> area_service_footer) {
        this.area_service_footer = area_service_footer;
    }

    public static class AreaServiceHeaderBean {
        private String service_header_title;
        private String service_header_img_url;
        /**
         * The tips list is kept by reference exactly as passed to the setter.
         */
        private List<String> service_header_tips_list;

        public String getService_header_title() {
            return service_header_title;
        }

        public void setService_header_title(String service_header_title) {
            this.service_header_title = service_header_title;
        }

        public String getService_header_img_url() {
            return service_header_img_url;
        }

        public void setService_header_img_url(String service_header_img_url) {
            this.service_header_img_url = service_header_img_url;
        }

        public List<String> getService_header_tips_list() {
            return service_header_tips_list;
        }

        public void setService_header_tips_list(List<String> service_header_tips_list) {
            this.service_header_tips_list = service_header_tips_list;
        }
    }

    /**
     * Has the same four String fields as AreaServiceFooterBean, but the two are separate types
     * with no common supertype besides Object, so a list of one cannot go into the other's field,
     * and converting means copying each field across.
     */
    public static class AreaServiceAutoBean {
        private String important_name;
        private String details_title;
        private String service_info;
        private String details_img_url;

        public String getDetails_img_url() {
            return details_img_url;
        }

        public void setDetails_img_url(String details_img_url) {
            this.details_img_url = details_img_url;
        }

        public String getDetails_title() {
            return details_title;
        }

        public void setDetails_title(String details_title) {
            this.details_title = details_title;
        }

        public String getImportant_name() {
            return important_name;
        }

        public void setImportant_name(String important_name) {
            this.important_name = important_name;
        }

        public String getService_info() {
            return service_info;
        }

        public void setService_info(String service_info) {
            this.service_info = service_info;
        }
    }

    /**
     * Both values are Strings, including service_type, so matching on a type needs equals rather
     * than ==.
     */
    public static class AreaServiceTypeListBean {
        private String service_type;
        private String service_name;

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }
    }

    /**
     * Field-for-field duplicate of AreaServiceAutoBean, so a field added to one must be added to
     * the other separately if both are to stay alike.
     */
    public static class AreaServiceFooterBean {
        private String important_name;
        private String details_title;
        private String service_info;
        private String details_img_url;

        public String getImportant_name() {
            return important_name;
        }

        public void setImportant_name(String important_name) {
            this.important_name = important_name;
        }

        public String getDetails_img_url() {
            return details_img_url;
        }

        public void setDetails_img_url(String details_img_url) {
            this.details_img_url = details_img_url;
        }

        public String getDetails_title() {
            return details_title;
        }

        public void setDetails_title(String details_title) {
            this.details_title = details_title;
        }

        public String getService_info() {
            return service_info;
        }

        public void setService_info(String service_info) {
            this.service_info = service_info;
        }
    }
}
