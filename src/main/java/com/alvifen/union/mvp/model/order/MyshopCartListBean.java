package com.alvifen.union.mvp.model.order;

import java.util.List;

/**
 * Cart page answered by the cart list request: the rows of one page.
 */
public class MyshopCartListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cart row. id is the cart row id sent back by quantity changes, checkout and delete;
     * is_stock is 1 in stock, 0 out of stock, 3 off the shelf. selected is kept on the client only.
     */
    public static class ListBean {
        private int id;
        private String goods_title;
        private String goods_speci;
        private String goods_img;
        private String vip_price;
        private int goods_num;
        private String num;
        private int is_stock;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_speci() {
            return goods_speci;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getVip_price() {
            return vip_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getNum() {
            return num;
        }

        public int getIs_stock() {
            return is_stock;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
