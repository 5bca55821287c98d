/*
 * Describes one goods line, with seller, pricing, stock and quantity fields, as a plain
 * getter/setter holder; every getter returns the field as last set and every setter stores its
 * argument unchanged. It shares gid, goods_title, vip_price, use_integral, goods_num, goods_speci,
 * goods_img and toal_pay_goods with OrderListBean, with the same types, but neither class refers
 * to the other, so copying between them is field by field. No value is derived from another inside
 * the class.
 */
package com.alvifen.union.mvp.model.order;

public class OrderList {

    private String gid;
    private String goods_title;
    /**
     * Prices such as vip_price, original_price, freight_fee, agreement_supply_price and
     * consume_reward are strings kept verbatim, so "0.10" and "0.1" stay distinct, and comparing
     * them as text differs from comparing them as numbers.
     */
    private String vip_price;
    /**
     * use_integral and toal_use_integral_goods are ints, unlike the String total_use_integral in
     * MyshopSubmitOrderBean, so moving values between them needs conversion.
     */
    private int use_integral;
    /**
     * goods_imgs and goods_img are separate String fields; setting one leaves the other unchanged.
     */
    private String goods_imgs;
    private int seller_id;
    private String seller_title;
    private String original_price;      //原价
    private int source;
    private int is_shipping;
    private int sales_volume;
    /**
     * stock_num, sales_volume, goods_num and limited_times are ints with no range check, so a
     * setter accepts negatives, and nothing here ties goods_num to stock_num.
     */
    private int stock_num;
    private String freight_fee;
    private int use_coupons;
    private int limited_times;
    private int pickup_method;
    private String agreement_supply_price;
    /**
     * consume_reward is a String here, but toal_consume_reward in MyshopSubmitOrderBean is an int.
     */
    private String consume_reward;
    private int goods_num;
    private String goods_speci;
    private String goods_img;
    /**
     * toal_pay_goods is stored as given and is not computed from vip_price and goods_num; with
     * vip_price "10" and goods_num 3 it still holds whatever was set, not "30".
     */
    private String toal_pay_goods;
    private int toal_use_integral_goods;


    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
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

    public String getGoods_imgs() {
        return goods_imgs;
    }

    public void setGoods_imgs(String goods_imgs) {
        this.goods_imgs = goods_imgs;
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

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_speci() {
        return goods_speci;
    }

    public void setGoods_speci(String goods_speci) {
        this.goods_speci = goods_speci;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getToal_pay_goods() {
        return toal_pay_goods;
    }

    public void setToal_pay_goods(String toal_pay_goods) {
        this.toal_pay_goods = toal_pay_goods;
    }

    public int getToal_use_integral_goods() {
        return toal_use_integral_goods;
    }

    public void setToal_use_integral_goods(int toal_use_integral_goods) {
        this.toal_use_integral_goods = toal_use_integral_goods;
    }

}
