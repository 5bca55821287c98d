/*
 * Represents one line item in MyshopSureOrderBean's order_list as a getter/setter holder; every
 * getter returns the field as stored, and no field is derived from another. Prices and identifiers
 * are held as text, while id, quantities and flags are ints that read 0 when unset.
 */
package com.alvifen.union.mvp.model.order;

public class OrderListBean {

    private int id;
    private String gid;
    private String goods_title;
    private String vip_price;
    private int use_integral;
    private int goods_num;
    private String goods_speci;
    private String goods_img;
    private String toal_pay_goods;
    /**
     * sku_id and gid are Strings while id is an int, so comparing id with either needs a
     * conversion.
     */
    private String sku_id;
    /**
     * gs_price and toal_pay_goods are verbatim strings; nothing here checks toal_pay_goods against
     * gs_price or against vip_price times goods_num.
     */
    private String gs_price;
    /**
     * is_stock and is_sale are ints with no range check, so any int is accepted, and their default
     * of 0 can't be told apart from a stored 0.
     */
    private int is_stock;
    private int is_sale;
    private String price_name;
    /**
     * price_type is a String, not an int, so it is null when unset and must be compared as text.
     */
    private String price_type;


    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getPrice_name() {
        return price_name;
    }

    public void setPrice_name(String price_name) {
        this.price_name = price_name;
    }

    public int getIs_stock() {
        return is_stock;
    }

    public void setIs_stock(int is_stock) {
        this.is_stock = is_stock;
    }

    public String getGs_price() {
        return gs_price;
    }

    public void setGs_price(String gs_price) {
        this.gs_price = gs_price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public int getUse_integral() {
        return use_integral;
    }

    public void setUse_integral(int use_integral) {
        this.use_integral = use_integral;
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

}
