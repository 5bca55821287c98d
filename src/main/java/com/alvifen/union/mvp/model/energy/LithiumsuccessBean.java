/*
 * Groups the data for one outcome record into four nested records plus one text field, each behind
 * its own get/set pair. Getters return stored references and setters store them unchanged, so a
 * caller that edits a returned nested record also edits this bean's state. Unset fields read null
 * (objects and Strings) or 0 (countdown_times), and no setter requires another to have run first.
 * The class and its nested classes are not Serializable.
 */
package com.alvifen.union.mvp.model.energy;

public class LithiumsuccessBean {

    private AreaCountdownInfoBean area_countdown_info;
    private AreaEnergyLithiumBean area_energy_lithium;
    private AreaSuccessInfoBean area_success_info;
    private AreaMailingAddressBean area_mailing_address;
    private String area_careful_info;

    public AreaSuccessInfoBean getArea_success_info() {
        return area_success_info;
    }

    public void setArea_success_info(AreaSuccessInfoBean area_success_info) {
        this.area_success_info = area_success_info;
    }

    public AreaMailingAddressBean getArea_mailing_address() {
        return area_mailing_address;
    }

    public void setArea_mailing_address(AreaMailingAddressBean area_mailing_address) {
        this.area_mailing_address = area_mailing_address;
    }

    public AreaEnergyLithiumBean getArea_energy_lithium() {
        return area_energy_lithium;
    }

    public void setArea_energy_lithium(AreaEnergyLithiumBean area_energy_lithium) {
        this.area_energy_lithium = area_energy_lithium;
    }

    public AreaCountdownInfoBean getArea_countdown_info() {
        return area_countdown_info;
    }

    public void setArea_countdown_info(AreaCountdownInfoBean area_countdown_info) {
        this.area_countdown_info = area_countdown_info;
    }

    public String getArea_careful_info() {
        return area_careful_info;
    }

    public void setArea_careful_info(String area_careful_info) {
        this.area_careful_info = area_careful_info;
    }

    public static class AreaCountdownInfoBean {

        /**
         * countdown_times is an int, so an unset value reads 0, the same as an explicit zero. The
         * bean has no separate flag to tell the two apart, and no lower bound stops it from going
         * negative.
         */
        private int countdown_times;
        private String countdown_info;
        private String countdown_icon;

        public int getCountdown_times() {
            return countdown_times;
        }

        public void setCountdown_times(int countdown_times) {
            this.countdown_times = countdown_times;
        }

        public String getCountdown_info() {
            return countdown_info;
        }

        public void setCountdown_info(String countdown_info) {
            this.countdown_info = countdown_info;
        }

        public String getCountdown_icon() {
            return countdown_icon;
        }

        public void setCountdown_icon(String countdown_icon) {
            this.countdown_icon = countdown_icon;
        }
    }

    public static class AreaEnergyLithiumBean {

        /**
         * lithium_id is a String here, while RecyclingInfoBean.AreaEnergyLithiumRecordBean stores
         * lithium_id as an int. Moving an id between the two needs an explicit conversion, and
         * Integer.parseInt throws NumberFormatException on text that is not a whole number.
         */
        private String lithium_id;
        private String order_no;
        /**
         * Kept as unparsed text, like the other date fields in these beans.
         */
        private String create_date;

        public String getLithium_id() {
            return lithium_id;
        }

        public void setLithium_id(String lithium_id) {
            this.lithium_id = lithium_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }
    }

    public static class AreaSuccessInfoBean {

        private String success_info;
        private String success_icon;

        public String getSuccess_info() {
            return success_info;
        }

        public void setSuccess_info(String success_info) {
            this.success_info = success_info;
        }

        public String getSuccess_icon() {
            return success_icon;
        }

        public void setSuccess_icon(String success_icon) {
            this.success_icon = success_icon;
        }
    }

    /**
     * All four address fields are independent Strings. The bean does not require them to be set
     * together, so any of them may be null while others hold values.
     */
    public static class AreaMailingAddressBean {

        private String mailing_address_info;
        private String mailing_address_user;
        /**
         * The phone value is plain text with no format check, so whatever string the setter
         * receives is what the getter returns.
         */
        private String mailing_address_phone;
        private String  mailing_address_tips;

        public String getMailing_address_tips() {
            return mailing_address_tips;
        }

        public void setMailing_address_tips(String mailing_address_tips) {
            this.mailing_address_tips = mailing_address_tips;
        }

        public String getMailing_address_info() {
            return mailing_address_info;
        }

        public void setMailing_address_info(String mailing_address_info) {
            this.mailing_address_info = mailing_address_info;
        }

        public String getMailing_address_user() {
            return mailing_address_user;
        }

        public void setMailing_address_user(String mailing_address_user) {
            this.mailing_address_user = mailing_address_user;
        }

        public String getMailing_address_phone() {
            return mailing_address_phone;
        }

        public void setMailing_address_phone(String mailing_address_phone) {
            this.mailing_address_phone = mailing_address_phone;
        }
    }
}
