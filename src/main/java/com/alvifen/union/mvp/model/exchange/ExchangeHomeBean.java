/*
 * Holds the data for one exchange home screen as a tree of plain mutable beans. The top-level
 * object has one header block, one account-energy block, one lottery-type block and two lists of
 * position entries, and the first list's entries nest their own goods lists. The types share no
 * logic. Each getter returns its stored field and each setter replaces it, with no validation,
 * copying or required call order.
 */
package com.alvifen.union.mvp.model.exchange;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so each nested bean type below also
 * implements Serializable, and the List objects stored in the list fields must themselves be
 * serializable at runtime or writeObject throws NotSerializableException. No serialVersionUID is
 * declared, so the default one is computed from the class shape, and adding or removing a field
 * makes previously serialized forms fail to deserialize.
 */
public class ExchangeHomeBean implements Serializable {

    /**
     * Each of the three block fields stays null until its setter is called; nothing here creates a
     * default instance, so readers must handle null.
     */
    private AreaHeaderImgBean area_header_img;
    private AreaAccountEnergyBean area_account_energy;
    private AreaLotteryTypeBean area_lottery_type;
    /**
     * Entries in this list carry an int goods_position_id and an int type plus their own goods
     * list, while the next list's entries hold both values as Strings, so the two entry types
     * cannot be swapped without converting those values.
     */
    private List<AreaImportantPositionListBean> area_important_position_list;
    private List<AreaGoodsPositionListBean> area_goods_position_list;

    public AreaHeaderImgBean getArea_header_img() {
        return area_header_img;
    }

    public void setArea_header_img(AreaHeaderImgBean area_header_img) {
        this.area_header_img = area_header_img;
    }

    public AreaAccountEnergyBean getArea_account_energy() {
        return area_account_energy;
    }

    public void setArea_account_energy(AreaAccountEnergyBean area_account_energy) {
        this.area_account_energy = area_account_energy;
    }

    public AreaLotteryTypeBean getArea_lottery_type() {
        return area_lottery_type;
    }

    public void setArea_lottery_type(AreaLotteryTypeBean area_lottery_type) {
        this.area_lottery_type = area_lottery_type;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or clearing the returned
     * list changes this bean's contents; null comes back when nothing was set.
     */
    public List<AreaImportantPositionListBean> getArea_important_position_list() {
        return area_important_position_list;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through the getter; passing null clears the field.
     */
    public void setArea_important_position_list(List<AreaImportantPositionListBean> area_important_position_list) {
        this.area_important_position_list = area_important_position_list;
    }

    public List<AreaGoodsPositionListBean> getArea_goods_position_list() {
        return area_goods_position_list;
    }

    public void setArea_goods_position_list(List<AreaGoodsPositionListBean> area_goods_position_list) {
        this.area_goods_position_list = area_goods_position_list;
    }

    /**
     * The numeric-sounding carbon_energy and carbon_energy_day are kept as Strings, so any
     * arithmetic or comparison on them needs explicit parsing that copes with null or non-numeric
     * text.
     */
    public static class AreaAccountEnergyBean implements Serializable {
        private String level_title_icon;
        private String level_title_info;
        private String title_back_img;
        private String carbon_energy;
        private String carbon_energy_day;
        private String nick_name;
        private String invitation_code;
        /**
         * Same sharing rule as the outer lists: the getter and setter pass this List reference
         * through without copying.
         */
        private List<String> left_info_list;

        public String getLevel_title_icon() {
            return level_title_icon;
        }

        public void setLevel_title_icon(String level_title_icon) {
            this.level_title_icon = level_title_icon;
        }

        public String getLevel_title_info() {
            return level_title_info;
        }

        public void setLevel_title_info(String level_title_info) {
            this.level_title_info = level_title_info;
        }

        public String getTitle_back_img() {
            return title_back_img;
        }

        public void setTitle_back_img(String title_back_img) {
            this.title_back_img = title_back_img;
        }

        public String getCarbon_energy() {
            return carbon_energy;
        }

        public void setCarbon_energy(String carbon_energy) {
            this.carbon_energy = carbon_energy;
        }

        public String getCarbon_energy_day() {
            return carbon_energy_day;
        }

        public void setCarbon_energy_day(String carbon_energy_day) {
            this.carbon_energy_day = carbon_energy_day;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public List<String> getLeft_info_list() {
            return left_info_list;
        }

        public void setLeft_info_list(List<String> left_info_list) {
            this.left_info_list = left_info_list;
        }
    }

    /**
     * Three image strings and no other state; all three start null.
     */
    public static class AreaLotteryTypeBean implements Serializable {
        private String back_lottery_img;
        private String left_lottery_img;
        private String right_lottery_img;

        public String getBack_lottery_img() {
            return back_lottery_img;
        }

        public void setBack_lottery_img(String back_lottery_img) {
            this.back_lottery_img = back_lottery_img;
        }

        public String getLeft_lottery_img() {
            return left_lottery_img;
        }

        public void setLeft_lottery_img(String left_lottery_img) {
            this.left_lottery_img = left_lottery_img;
        }

        public String getRight_lottery_img() {
            return right_lottery_img;
        }

        public void setRight_lottery_img(String right_lottery_img) {
            this.right_lottery_img = right_lottery_img;
        }
    }

    /**
     * Mixes String fields, which default to null, with two int fields that default to 0 when never
     * set, so a zero ad_type or position_id cannot be told apart from an absent value.
     */
    public static class AreaHeaderImgBean implements Serializable {
        private String title;
        private String ad_url;
        private String ad_name;
        private String img_url;
        private String ad_img_url;
        private int ad_type;
        private String user_name;
        private String weixin_url;
        private int position_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAd_img_url() {
            return ad_img_url;
        }

        public void setAd_img_url(String ad_img_url) {
            this.ad_img_url = ad_img_url;
        }

        public int getAd_type() {
            return ad_type;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getWeixin_url() {
            return weixin_url;
        }

        public void setWeixin_url(String weixin_url) {
            this.weixin_url = weixin_url;
        }

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }
    }

    /**
     * goods_position_id appears both here and in each nested GoodsListBean, and nothing in these
     * classes keeps the two in step, so code relying on them matching must set both.
     */
    public static class AreaImportantPositionListBean implements Serializable {
        private String type_name;
        private int goods_position_id;
        private String img_url;
        private String desc;
        private int type;
        /**
         * Null until set; an empty list and a null list stay distinct states, since nothing here
         * normalizes one into the other.
         */
        private List<GoodsListBean> goods_list;

        public int getGoods_position_id() {
            return goods_position_id;
        }

        public void setGoods_position_id(int goods_position_id) {
            this.goods_position_id = goods_position_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Goods item with twenty-one independent fields. Ints such as is_cart, is_shipping,
         * use_coupons and use_integral default to 0 and Strings default to null, and no field is
         * checked against or derived from another.
         */
        public static class GoodsListBean implements Serializable {
            private int goods_position_id;
            private int is_cart;
            private String goods_img;
            /**
             * Price-like values (original_price, freight_fee, agreement_supply_price,
             * consume_reward, vip_price) are all Strings. Adding a vip_price of "9.90" to a
             * freight_fee of "5.00" needs parsing first, and BigDecimal parsing gives exactly
             * 14.90 where double addition can introduce rounding error.
             */
            private String original_price;
            private int source;
            private String goods_title;
            private int is_shipping;
            private int gid;
            /**
             * sales_volume and stock_num are plain int, so a count above 2147483647 cannot be
             * stored in them.
             */
            private int sales_volume;
            private int stock_num;
            private String freight_fee;
            private int use_coupons;
            private int limited_times;
            private int pickup_method;
            private int use_integral;
            private int seller_id;
            private String seller_title;
            private String agreement_supply_price;
            private String consume_reward;
            private String vip_price;
            private String goods_tags;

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

            public String getGoods_tags() {
                return goods_tags;
            }

            public void setGoods_tags(String goods_tags) {
                this.goods_tags = goods_tags;
            }

            public int getGoods_position_id() {
                return goods_position_id;
            }

            public void setGoods_position_id(int goods_position_id) {
                this.goods_position_id = goods_position_id;
            }

            public int getIs_cart() {
                return is_cart;
            }

            public void setIs_cart(int is_cart) {
                this.is_cart = is_cart;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }
        }
    }

    /**
     * Position entry without a goods list. Unlike AreaImportantPositionListBean, its
     * goods_position_id and type are Strings, so comparing the two needs conversion:
     * Integer.parseInt("3") equals 3, and parseInt throws NumberFormatException on null or
     * non-digit text.
     */
    public static class AreaGoodsPositionListBean implements Serializable {
        private String type_name;
        private String goods_position_id;
        private String img_url;
        private String desc;

        private String type;

        public String getGoods_position_id() {
            return goods_position_id;
        }

        public void setGoods_position_id(String goods_position_id) {
            this.goods_position_id = goods_position_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        /**
         * Returns the type as text, which is null when unset rather than the 0 an int field would
         * give.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
