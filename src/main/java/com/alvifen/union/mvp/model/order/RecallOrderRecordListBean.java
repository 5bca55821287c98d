/*
 * Groups order records with the status choices that go with them. The outer object holds two
 * parallel lists: one of status entries, each a display title paired with a status value, and one
 * of area records. Each area record carries an order number, text about its energy type and
 * estimate, and two nested lists of lithium entries. Every accessor hands back or stores the
 * reference it is given, so callers share the same list instances.
 */
package com.alvifen.union.mvp.model.order;

import java.util.List;

public class RecallOrderRecordListBean {

    /**
     * Status choices; each entry pairs a display title with a status value kept as a string, not a
     * number.
     */
    private List<AreaOrderStatusTypeBean> area_order_status_type;
    /**
     * Null until set; callers iterating it must check, since nothing here substitutes an empty
     * list.
     */
    private List<AreaListBean> area_list;

    public List<AreaOrderStatusTypeBean> getArea_order_status_type() {
        return area_order_status_type;
    }

    public void setArea_order_status_type(List<AreaOrderStatusTypeBean> area_order_status_type) {
        this.area_order_status_type = area_order_status_type;
    }

    public List<AreaListBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<AreaListBean> area_list) {
        this.area_list = area_list;
    }

    /**
     * Static nested class, so instances can be created without an outer RecallOrderRecordListBean.
     */
    public static class AreaOrderStatusTypeBean {

        private String order_status_title;
        private String order_status;

        public String getOrder_status_title() {
            return order_status_title;
        }

        public void setOrder_status_title(String order_status_title) {
            this.order_status_title = order_status_title;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }
    }

    /**
     * One record in area_list; the order number ties it to an order and the two lists hold its
     * lithium entries.
     */
    public static class AreaListBean {

        private String energy_title;

        private String order_status_desc;
        private String order_no;
        /**
         * Primitive int, so an absent value reads as 0 rather than null.
         */
        private int lithium_id;
        private String energy_type_info;
        private String energy_estimated_info;
        /**
         * A summary list and a detailed list kept separately; nothing here links their elements or
         * keeps their sizes equal.
         */
        private List<EnergyLithiumListBean> energy_lithium_list;
        private List<EnergyLithiumDetailedListBean> energy_lithium_detailed_list;

        public String getEnergy_title() {
            return energy_title;
        }

        public void setEnergy_title(String energy_title) {
            this.energy_title = energy_title;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getLithium_id() {
            return lithium_id;
        }

        public void setLithium_id(int lithium_id) {
            this.lithium_id = lithium_id;
        }

        public String getEnergy_type_info() {
            return energy_type_info;
        }

        public void setEnergy_type_info(String energy_type_info) {
            this.energy_type_info = energy_type_info;
        }

        public String getEnergy_estimated_info() {
            return energy_estimated_info;
        }

        public void setEnergy_estimated_info(String energy_estimated_info) {
            this.energy_estimated_info = energy_estimated_info;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this record.
         */
        public List<EnergyLithiumListBean> getEnergy_lithium_list() {
            return energy_lithium_list;
        }

        public void setEnergy_lithium_list(List<EnergyLithiumListBean> energy_lithium_list) {
            this.energy_lithium_list = energy_lithium_list;
        }

        public List<EnergyLithiumDetailedListBean> getEnergy_lithium_detailed_list() {
            return energy_lithium_detailed_list;
        }

        public void setEnergy_lithium_detailed_list(List<EnergyLithiumDetailedListBean> energy_lithium_detailed_list) {
            this.energy_lithium_detailed_list = energy_lithium_detailed_list;
        }


    }
}
