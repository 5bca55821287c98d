/*
 * Carries the figures for confirming an order before submission: totals, a shipping address
 * object, a list of OrderListBean line items and a nested FightGroupList record. Each field has a
 * getter and setter that store and return the value or reference as given, so the list and nested
 * objects are shared with whoever set them rather than copied. No field is computed from another
 * here; total_pay, total_fee and the other totals are kept as supplied and are not checked against
 * order_list. Unlike MyshopSubmitOrderBean it does not implement Serializable.
 */
package com.alvifen.union.mvp.model.order;

import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;

import java.util.List;

public class MyshopSureOrderBean {

    /**
     * is_shipping_address is an int that defaults to 0 when unset, while the flag-like
     * is_first_opened below is a String that defaults to null, so each must be compared in its own
     * type.
     */
    private int is_shipping_address;
    /**
     * Totals are strings kept verbatim; a total_pay of "99.00" comes back exactly as "99.00", and
     * adding it to total_fee needs parsing by the caller.
     */
    private String total_fee;
    private String total_free_shipping;
    private String total_use_coupons;
    private String total_use_integral;
    private String total_pay;
    /**
     * Unlike total_use_integral, which is a String, this count is an int, so the two can't be
     * compared without converting one.
     */
    private int total_goods_use_integral;
    private ShippingAddressBean shipping_address;
    /**
     * Null until setOrder_list is called, so callers iterating it must check for null; an empty
     * list and no list are different states here.
     */
    private List<OrderListBean> order_list;
    private String fightgroup_type;
    private String is_first_opened;
    private FightGroupList fight_group_list;
    private String max_amount_fee;

    public int getTotal_goods_use_integral() {
        return total_goods_use_integral;
    }

    public void setTotal_goods_use_integral(int total_goods_use_integral) {
        this.total_goods_use_integral = total_goods_use_integral;
    }

    public String getTotal_use_coupons() {
        return total_use_coupons;
    }

    public void setTotal_use_coupons(String total_use_coupons) {
        this.total_use_coupons = total_use_coupons;
    }

    public String getTotal_free_shipping() {
        return total_free_shipping;
    }

    public void setTotal_free_shipping(String total_free_shipping) {
        this.total_free_shipping = total_free_shipping;
    }

    public String getIs_first_opened() {
        return is_first_opened;
    }

    public void setIs_first_opened(String is_first_opened) {
        this.is_first_opened = is_first_opened;
    }

    public String getFightgroup_type() {
        return fightgroup_type;
    }

    public void setFightgroup_type(String fightgroup_type) {
        this.fightgroup_type = fightgroup_type;
    }

    public FightGroupList getFight_group_list() {
        return fight_group_list;
    }

    public void setFight_group_list(FightGroupList fight_group_list) {
        this.fight_group_list = fight_group_list;
    }

    public String getMax_amount_fee() {
        return max_amount_fee;
    }

    public void setMax_amount_fee(String max_amount_fee) {
        this.max_amount_fee = max_amount_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getTotal_use_integral() {
        return total_use_integral;
    }

    public void setTotal_use_integral(String total_use_integral) {
        this.total_use_integral = total_use_integral;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public ShippingAddressBean getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(ShippingAddressBean shipping_address) {
        this.shipping_address = shipping_address;
    }

    public int getIs_shipping_address() {
        return is_shipping_address;
    }

    public void setIs_shipping_address(int is_shipping_address) {
        this.is_shipping_address = is_shipping_address;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getOrder_list.
     */
    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }


    /**
     * Static nested class, so it holds no hidden reference to an enclosing MyshopSureOrderBean and
     * can be created on its own; it is reached through getFight_group_list, which returns null
     * when none was set.
     */
    public static class FightGroupList {

        private int fight_id;
        /**
         * Here gid is an int, whereas OrderListBean keeps its gid as a String, so matching the two
         * needs a conversion.
         */
        private int gid;
        private int group_type_id;
        private int group_num;
        private int opened_group_num;
        private int opened_group_type;
        /**
         * group_price is the only non-int field in this class and, like the outer totals, is kept
         * as an unparsed string.
         */
        private String group_price;
        private int is_shipping;
        private int group_people;
        /**
         * The time fields are 32-bit ints, so no value above 2147483647 can be stored in them.
         */
        private int group_start_time;
        private int group_end_time;
        private int sort;
        private int is_show;
        private int status;
        private int update_time;
        private int create_time;

        public int getFight_id() {
            return fight_id;
        }

        public void setFight_id(int fight_id) {
            this.fight_id = fight_id;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getGroup_type_id() {
            return group_type_id;
        }

        public void setGroup_type_id(int group_type_id) {
            this.group_type_id = group_type_id;
        }

        public int getGroup_num() {
            return group_num;
        }

        public void setGroup_num(int group_num) {
            this.group_num = group_num;
        }

        public int getOpened_group_num() {
            return opened_group_num;
        }

        public void setOpened_group_num(int opened_group_num) {
            this.opened_group_num = opened_group_num;
        }

        public int getOpened_group_type() {
            return opened_group_type;
        }

        public void setOpened_group_type(int opened_group_type) {
            this.opened_group_type = opened_group_type;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public int getIs_shipping() {
            return is_shipping;
        }

        public void setIs_shipping(int is_shipping) {
            this.is_shipping = is_shipping;
        }

        public int getGroup_people() {
            return group_people;
        }

        public void setGroup_people(int group_people) {
            this.group_people = group_people;
        }

        public int getGroup_start_time() {
            return group_start_time;
        }

        public void setGroup_start_time(int group_start_time) {
            this.group_start_time = group_start_time;
        }

        public int getGroup_end_time() {
            return group_end_time;
        }

        public void setGroup_end_time(int group_end_time) {
            this.group_end_time = group_end_time;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }
}
