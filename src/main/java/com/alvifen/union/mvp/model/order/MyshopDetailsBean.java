/*
 * Carries one goods detail answer as flat text and int fields for price, stock, cart and seller,
 * plus nested shapes for the spec groups (SpecificationsBean, then ChooseBean, then ValueBean),
 * the event price block, the service rows and the more-menu entries. goods_attrs_type decides
 * which of the two spec sources a reader should use. Both sources are kept side by side, and
 * nothing here checks that they agree. vip_price is the only value with a setter.
 */
package com.alvifen.union.mvp.model.order;

import java.util.List;

/**
 * Answer of the goods detail (opgoodsmallinfo). Prices, stock and cart count are text as the
 * server sends them; goods_attrs_type > 0 means the specs come as groups in specifications,
 * otherwise as the flat goods_speci list.
 */
public class MyshopDetailsBean {

    /**
     * Text, matching the String "gid" extra that the goods cards of MyshopHomeBean pass on.
     */
    private String gid;
    private String goods_title;
    /**
     * These prices and counts stay as the server's strings, so any arithmetic needs parsing first.
     * A null or non-numeric value fails at that parse rather than here.
     */
    private String original_price;
    private String vip_price;
    private String consume_reward;
    private String cart_num;
    private String stock_num;
    private int is_stock;
    private int is_cart;
    /**
     * Picks the spec source: for example, 1 is greater than 0, so the groups in specifications are
     * read; 0 or a negative value sends the reader to goods_speci instead.
     */
    private int goods_attrs_type;
    private int address_id;
    private String seller_id;
    private String user_name;
    private String mini_path;
    /**
     * A single String, separate from the goods_imgs list; nothing here derives one from the other.
     */
    private String goods_top_imgs;
    private String goods_content;
    private List<String> goods_imgs;
    /**
     * Flat spec values, the source when goods_attrs_type is 0 or less.
     */
    private List<String> goods_speci;
    private List<String> goods_markettags_list;
    private List<String> goods_tags_list;
    /**
     * Grouped specs: a list of groups, each with a name and values that carry their own image.
     */
    private SpecificationsBean specifications;
    /**
     * Despite the _list name, this holds one object, not a list.
     */
    private PricestyleListBean pricestyle_list;
    private List<GoodsServiceListBean> goods_service_list;
    private List<GoodsShortcutmenuListBean> goods_shortcutmenu_list;

    public String getGid() {
        return gid;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getVip_price() {
        return vip_price;
    }

    /**
     * Replaces the price on this instance only; later getVip_price calls return the new text.
     */
    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getConsume_reward() {
        return consume_reward;
    }

    public String getCart_num() {
        return cart_num;
    }

    public String getStock_num() {
        return stock_num;
    }

    public int getIs_stock() {
        return is_stock;
    }

    public int getIs_cart() {
        return is_cart;
    }

    public int getGoods_attrs_type() {
        return goods_attrs_type;
    }

    public int getAddress_id() {
        return address_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMini_path() {
        return mini_path;
    }

    public String getGoods_top_imgs() {
        return goods_top_imgs;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public List<String> getGoods_imgs() {
        return goods_imgs;
    }

    public List<String> getGoods_speci() {
        return goods_speci;
    }

    public List<String> getGoods_markettags_list() {
        return goods_markettags_list;
    }

    public List<String> getGoods_tags_list() {
        return goods_tags_list;
    }

    public SpecificationsBean getSpecifications() {
        return specifications;
    }

    public PricestyleListBean getPricestyle_list() {
        return pricestyle_list;
    }

    public List<GoodsServiceListBean> getGoods_service_list() {
        return goods_service_list;
    }

    public List<GoodsShortcutmenuListBean> getGoods_shortcutmenu_list() {
        return goods_shortcutmenu_list;
    }

    /**
     * The spec groups of the goods.
     */
    public static class SpecificationsBean {

        private List<ChooseBean> choose;

        public List<ChooseBean> getChoose() {
            return choose;
        }

        /**
         * One spec group (e.g. colour) and its values.
         */
        public static class ChooseBean {

            private String name;
            private List<ValueBean> value;

            public String getName() {
                return name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            /**
             * One value of a group with the image that shows it.
             */
            public static class ValueBean {

                private String name;
                /**
                 * Image address shown for this value; each value keeps its own.
                 */
                private String image;

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }

    /**
     * The event price block: its text, its countdown text and its background image.
     */
    public static class PricestyleListBean {

        /**
         * Both texts arrive ready to show; the countdown is a String, so no timer value is kept
         * here.
         */
        private String pricestyle_desc;
        private String pricestyle_countdown_desc;
        private String pricestyle_img_url;

        public String getPricestyle_desc() {
            return pricestyle_desc;
        }

        public String getPricestyle_countdown_desc() {
            return pricestyle_countdown_desc;
        }

        public String getPricestyle_img_url() {
            return pricestyle_img_url;
        }
    }

    /**
     * One service row of the goods: icon address, title and description text.
     */
    public static class GoodsServiceListBean {

        private String service_icon;
        private String service_title;
        private String service_desc;

        public String getService_icon() {
            return service_icon;
        }

        public String getService_title() {
            return service_title;
        }

        public String getService_desc() {
            return service_desc;
        }
    }

    /**
     * One entry of the "more" menu: important_name is the action it stands for.
     */
    public static class GoodsShortcutmenuListBean {

        private String important_img_url;
        private String important_title;
        private String important_name;

        public String getImportant_img_url() {
            return important_img_url;
        }

        public String getImportant_title() {
            return important_title;
        }

        public String getImportant_name() {
            return important_name;
        }
    }
}
