/*
 * Holds one goods record as plain fields with paired getters and setters and no logic, so each
 * setter stores its argument as given and each getter returns the stored value or reference.
 * Fields never assigned keep Java defaults: null for the String and List fields, 0 for the int
 * fields. The class implements Serializable without declaring a serialVersionUID, so the JVM
 * derives the stream version from the class shape, and adding, removing or retyping a field makes
 * earlier serialized copies unreadable.
 */
package com.alvifen.union.mvp.model.home;

import java.io.Serializable;
import java.util.List;

public class NuzarHomeGoodListBean implements Serializable {

    private int gid;
    /**
     * The price, fee and reward amounts are kept as Strings, not numbers, so any arithmetic or
     * comparison on them needs parsing by the caller, and a null or non-numeric value fails there
     * rather than here.
     */
    private String agreement_supply_price;
    private String consume_reward;
    private String freight_fee;
    private String goods_img;
    /**
     * These int flags and ids have no range checks, so any int is accepted, and an unset one reads
     * back as 0, which cannot be told apart from an explicit 0.
     */
    private int source;
    private int is_use_coupons;
    private int is_shipping;
    private int pickup_method;
    private int is_use_integral;
    private int limited_times;
    private int use_integral;
    private int seller_id;
    private int goods_position_id;
    private String goods_title;
    private String original_price;
    private String seller_title;
    /**
     * sales_volume and stock_num are plain ints stored as received; nothing here keeps stock_num
     * non-negative or ties it to sales_volume.
     */
    private int sales_volume;
    private int stock_num;
    private String saleable_rate;
    private String vip_price;
    private int use_coupons;
    /**
     * getGoods_tags returns this same list reference and setGoods_tags stores the caller's list
     * without copying, so changes through either side show up in the bean. For serialization, the
     * concrete list held here must itself be serializable.
     */
    private List<String> goods_tags;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public int getUse_integral() {
        return use_integral;
    }

    public void setUse_integral(int use_integral) {
        this.use_integral = use_integral;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_title() {
        return seller_title;
    }

    public void setSeller_title(String seller_title) {
        this.seller_title = seller_title;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(int is_shipping) {
        this.is_shipping = is_shipping;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public String getFreight_fee() {
        return freight_fee;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }

    public int getUse_coupons() {
        return use_coupons;
    }

    public void setUse_coupons(int use_coupons) {
        this.use_coupons = use_coupons;
    }

    public int getLimited_times() {
        return limited_times;
    }

    public void setLimited_times(int limited_times) {
        this.limited_times = limited_times;
    }

    public int getPickup_method() {
        return pickup_method;
    }

    public void setPickup_method(int pickup_method) {
        this.pickup_method = pickup_method;
    }

    public String getAgreement_supply_price() {
        return agreement_supply_price;
    }

    public void setAgreement_supply_price(String agreement_supply_price) {
        this.agreement_supply_price = agreement_supply_price;
    }

    public String getConsume_reward() {
        return consume_reward;
    }

    public void setConsume_reward(String consume_reward) {
        this.consume_reward = consume_reward;
    }

    public int getGoods_position_id() {
        return goods_position_id;
    }

    public void setGoods_position_id(int goods_position_id) {
        this.goods_position_id = goods_position_id;
    }

    public int getIs_use_coupons() {
        return is_use_coupons;
    }

    public void setIs_use_coupons(int is_use_coupons) {
        this.is_use_coupons = is_use_coupons;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public int getIs_use_integral() {
        return is_use_integral;
    }

    public void setIs_use_integral(int is_use_integral) {
        this.is_use_integral = is_use_integral;
    }

    public String getSaleable_rate() {
        return saleable_rate;
    }

    public void setSaleable_rate(String saleable_rate) {
        this.saleable_rate = saleable_rate;
    }

    public List<String> getGoods_tags() {
        return goods_tags;
    }

    public void setGoods_tags(List<String> goods_tags) {
        this.goods_tags = goods_tags;
    }
}
