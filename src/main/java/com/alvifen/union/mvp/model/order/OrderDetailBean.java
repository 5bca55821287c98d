/*
 * Models an order detail as a tree: the top level holds an order number, an int lithium_id, one
 * AreaOrderStatusBean, one AreaEnergyLithiumBean and two lists of small text records, and each
 * nested type is itself a getter/setter holder. A caller walks it top-down, as in
 * getArea_order_status().getOrder_status_desc(), and each step returns null if that part was never
 * set, so every level needs a null check before the next call. Setters store references as given;
 * nothing here copies, validates or derives values.
 */
package com.alvifen.union.mvp.model.order;

import java.util.List;

public class OrderDetailBean {

    /**
     * An int, so it reads 0 rather than null when absent, and an unset field can't be told apart
     * from a stored 0.
     */
    private int lithium_id;
    private String order_no;
    private AreaOrderStatusBean area_order_status;
    private AreaEnergyLithiumBean area_energy_lithium;
    /**
     * A single string, unlike the two list fields that follow, so it carries no per-item
     * structure.
     */
    private String area_energy_estimated_info;
    /**
     * Both lists default to null; the setters keep the caller's list instance, so edits to it
     * after setting show through the getters.
     */
    private List<AreaEnergyProtectionInfoBean> area_energy_protection_info;
    private List<AreaEnergyLithiumInfoBean> area_energy_lithium_info;

    public int getLithium_id() {
        return lithium_id;
    }

    public void setLithium_id(int lithium_id) {
        this.lithium_id = lithium_id;
    }

    /**
     * order_no is a String here as in MyshopSubmitOrderBean, so values from either can be compared
     * with equals.
     */
    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public AreaOrderStatusBean getArea_order_status() {
        return area_order_status;
    }

    public void setArea_order_status(AreaOrderStatusBean area_order_status) {
        this.area_order_status = area_order_status;
    }

    public AreaEnergyLithiumBean getArea_energy_lithium() {
        return area_energy_lithium;
    }

    public void setArea_energy_lithium(AreaEnergyLithiumBean area_energy_lithium) {
        this.area_energy_lithium = area_energy_lithium;
    }

    public String getArea_energy_estimated_info() {
        return area_energy_estimated_info;
    }

    public void setArea_energy_estimated_info(String area_energy_estimated_info) {
        this.area_energy_estimated_info = area_energy_estimated_info;
    }

    public List<AreaEnergyProtectionInfoBean> getArea_energy_protection_info() {
        return area_energy_protection_info;
    }

    public void setArea_energy_protection_info(List<AreaEnergyProtectionInfoBean> area_energy_protection_info) {
        this.area_energy_protection_info = area_energy_protection_info;
    }

    public List<AreaEnergyLithiumInfoBean> getArea_energy_lithium_info() {
        return area_energy_lithium_info;
    }

    public void setArea_energy_lithium_info(List<AreaEnergyLithiumInfoBean> area_energy_lithium_info) {
        this.area_energy_lithium_info = area_energy_lithium_info;
    }

    /**
     * Static nested classes like this one need no enclosing OrderDetailBean instance, so they can
     * be built and filled on their own.
     */
    public static class AreaOrderStatusBean {

        /**
         * order_status is the only int here; the four other fields are strings kept as given, and
         * none of them is derived from order_status.
         */
        private int order_status;
        private String order_status_icon;
        private String order_status_desc;
        private String order_status_back_img;
        private String order_status_remark;

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_icon() {
            return order_status_icon;
        }

        public void setOrder_status_icon(String order_status_icon) {
            this.order_status_icon = order_status_icon;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }

        public String getOrder_status_remark() {
            return order_status_remark;
        }

        public void setOrder_status_remark(String order_status_remark) {
            this.order_status_remark = order_status_remark;
        }

        public String getOrder_status_back_img() {
            return order_status_back_img;
        }

        public void setOrder_status_back_img(String order_status_back_img) {
            this.order_status_back_img = order_status_back_img;
        }
    }

    /**
     * Groups one type string with two lists; each list getter returns null until its setter is
     * called, and the lists are stored by reference.
     */
    public static class AreaEnergyLithiumBean {

        private String energy_type_info;
        private List<EnergyLithiumListBean> energy_lithium_list;
        private List<EnergyLithiumDetailedListBean> energy_lithium_detailed_list;

        public String getEnergy_type_info() {
            return energy_type_info;
        }

        public void setEnergy_type_info(String energy_type_info) {
            this.energy_type_info = energy_type_info;
        }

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

    /**
     * Three strings with no relation enforced between them; an entry with only a title set returns
     * null for the other two.
     */
    public static class AreaEnergyProtectionInfoBean {

        private String energy_protection_icon;
        private String energy_protection_title;
        private String energy_protection_info;

        public String getEnergy_protection_icon() {
            return energy_protection_icon;
        }

        public void setEnergy_protection_icon(String energy_protection_icon) {
            this.energy_protection_icon = energy_protection_icon;
        }

        public String getEnergy_protection_title() {
            return energy_protection_title;
        }

        public void setEnergy_protection_title(String energy_protection_title) {
            this.energy_protection_title = energy_protection_title;
        }

        public String getEnergy_protection_info() {
            return energy_protection_info;
        }

        public void setEnergy_protection_info(String energy_protection_info) {
            this.energy_protection_info = energy_protection_info;
        }
    }

    /**
     * is_flag is a String, not a boolean or int, so tests on it must compare text, and it is null
     * when unset.
     */
    public static class AreaEnergyLithiumInfoBean {

        private String energy_title;
        private String energy_data;
        private String is_flag;

        public String getEnergy_title() {
            return energy_title;
        }

        public void setEnergy_title(String energy_title) {
            this.energy_title = energy_title;
        }

        public String getEnergy_data() {
            return energy_data;
        }

        public void setEnergy_data(String energy_data) {
            this.energy_data = energy_data;
        }

        public String getIs_flag() {
            return is_flag;
        }

        public void setIs_flag(String is_flag) {
            this.is_flag = is_flag;
        }
    }
}
