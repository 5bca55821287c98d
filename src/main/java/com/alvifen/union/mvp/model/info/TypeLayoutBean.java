/*
 * Holds three lists for a typed page layout: banner entries, hot entries and news-type entries,
 * each element a static nested class of plain fields. The outer accessors store and return the
 * list references without copying, so an unset list is null rather than empty, and callers must
 * check before iterating. No method derives a value; the nested classes only move fields in and
 * out.
 */
package com.alvifen.union.mvp.model.info;

import java.util.List;

public class TypeLayoutBean {

    private List<AreaBannerList> area_banner_list;
    private List<AreaHotList> area_hot_list;
    private List<AreaNewTypeList> area_new_type_list;

    public List<AreaNewTypeList> getArea_new_type_list() {
        return area_new_type_list;
    }

    public void setArea_new_type_list(List<AreaNewTypeList> area_new_type_list) {
        this.area_new_type_list = area_new_type_list;
    }

    public List<AreaBannerList> getArea_banner_list() {
        return area_banner_list;
    }

    public void setArea_banner_list(List<AreaBannerList> area_banner_list) {
        this.area_banner_list = area_banner_list;
    }

    public List<AreaHotList> getArea_hot_list() {
        return area_hot_list;
    }

    public void setArea_hot_list(List<AreaHotList> area_hot_list) {
        this.area_hot_list = area_hot_list;
    }

    /**
     * Has fields spelled like those of the AreaNewsType classes in this package but is a separate
     * type, so an instance of one cannot be passed where another is expected. Data moves between
     * them only by copying fields.
     */
    public static class AreaNewTypeList {

        private int news_type_id;
        private String news_type_name;
        private String news_type_icon;

        public int getNews_type_id() {
            return news_type_id;
        }

        public void setNews_type_id(int news_type_id) {
            this.news_type_id = news_type_id;
        }

        public String getNews_type_name() {
            return news_type_name;
        }

        public void setNews_type_name(String news_type_name) {
            this.news_type_name = news_type_name;
        }

        public String getNews_type_icon() {
            return news_type_icon;
        }

        public void setNews_type_icon(String news_type_icon) {
            this.news_type_icon = news_type_icon;
        }
    }

    /**
     * AreaHotList holds a subset of AreaBannerList's fields (id, title, tag image, int type)
     * without the read count, cover image or date. The two are unrelated types, so code shared
     * between them must go through the getters of each.
     */
    public static class AreaHotList {

        private int news_id;
        private String news_title;
        private String tag_img;
        private int news_type;

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getTag_img() {
            return tag_img;
        }

        public void setTag_img(String tag_img) {
            this.tag_img = tag_img;
        }

        public int getNews_type() {
            return news_type;
        }

        public void setNews_type(int news_type) {
            this.news_type = news_type;
        }
    }

    public static class AreaBannerList {

        private int news_id;
        private String news_title;
        /**
         * read_num is a String while news_id and news_type are ints, so an unset count reads as
         * null but an unset id or type reads as 0.
         */
        private String read_num;
        private String tag_img;
        private int news_type;
        /**
         * Holds a single cover string per banner entry, unlike the list of cover strings in
         * FocusingListBean.AreaList.
         */
        private String news_cover_img;
        private String create_date;

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getRead_num() {
            return read_num;
        }

        public void setRead_num(String read_num) {
            this.read_num = read_num;
        }

        public String getTag_img() {
            return tag_img;
        }

        public void setTag_img(String tag_img) {
            this.tag_img = tag_img;
        }

        public int getNews_type() {
            return news_type;
        }

        public void setNews_type(int news_type) {
            this.news_type = news_type;
        }

        public String getNews_cover_img() {
            return news_cover_img;
        }

        public void setNews_cover_img(String news_cover_img) {
            this.news_cover_img = news_cover_img;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }
    }
}
