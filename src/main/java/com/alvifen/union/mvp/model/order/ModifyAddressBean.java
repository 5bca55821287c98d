/*
 * Pairs the order's current delivery address with the addresses it may switch to. address_info
 * keeps one address line plus name and phone, while each address_list row also splits out
 * province, city and region names. Each row's check flag is the only writable state.
 */
package com.alvifen.union.mvp.model.order;

import java.util.List;

/**
 * The order's current delivery address and the user's addresses it can be changed to.
 */
public class ModifyAddressBean {

    private AddressInfo address_info;
    private List<AddressList> address_list;

    public AddressInfo getAddress_info() {
        return address_info;
    }

    public List<AddressList> getAddress_list() {
        return address_list;
    }

    /**
     * Current delivery address of the order.
     */
    public static class AddressInfo {
        /**
         * One combined address string, unlike AddressList, whose region names sit apart from the
         * street address.
         */
        private String address;
        private String name;
        private String mobile_number;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getMobile_number() {
            return mobile_number;
        }
    }

    /**
     * One address to choose; check is the client-side selection.
     */
    public static class AddressList {
        /**
         * Id of the candidate address; address_info has no id of its own to compare it with.
         */
        private int id;
        private String name;
        private String mobile_number;
        private String province_name;
        private String city_name;
        private String region_name;
        private String address;
        /**
         * False until setCheck is called; nothing here clears the other rows, so keeping a single
         * choice is left to whoever calls setCheck.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getAddress() {
            return address;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
