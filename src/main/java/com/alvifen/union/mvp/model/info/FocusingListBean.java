/*
 * Wraps a list of news entries and lets each entry report a view type through the adapter
 * library's MultiItemEntity interface, whose multi-item adapter uses the returned value to choose
 * the layout registered for it. The outer class only holds area_list, which stays null until set.
 * Each AreaList carries its fields through plain getters and setters, and only getItemType derives
 * anything.
 */
package com.alvifen.union.mvp.model.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FocusingListBean {

    private List<AreaList> area_list;

    public List<AreaList> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<AreaList> area_list) {
        this.area_list = area_list;
    }

    public static class AreaList implements MultiItemEntity {
        private int news_id;
        private String news_title;
        private String read_num;
        private String source;
        private String list_tag_img;
        private String tag_img;
        private int news_content_type;
        private int news_type;
        /**
         * The setter stores the caller's list itself rather than a copy, and an unset list is
         * null, not empty.
         */
        private List<String> news_cover_imgs;
        private String create_date;
        private int itemType;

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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getList_tag_img() {
            return list_tag_img;
        }

        public void setList_tag_img(String list_tag_img) {
            this.list_tag_img = list_tag_img;
        }

        public String getTag_img() {
            return tag_img;
        }

        public void setTag_img(String tag_img) {
            this.tag_img = tag_img;
        }

        public int getNews_content_type() {
            return news_content_type;
        }

        public void setNews_content_type(int news_content_type) {
            this.news_content_type = news_content_type;
        }

        public int getNews_type() {
            return news_type;
        }

        public void setNews_type(int news_type) {
            this.news_type = news_type;
        }

        public List<String> getNews_cover_imgs() {
            return news_cover_imgs;
        }

        public void setNews_cover_imgs(List<String> news_cover_imgs) {
            this.news_cover_imgs = news_cover_imgs;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        @Override
        public int getItemType() {
            // Maps news_content_type 1 to 5 onto the same number and every other value onto 99.
            // For example, content type 3 gives view type 3, while an unset type of 0, a negative
            // value, or 6 all give 99. A new content type needs its own branch here, or it falls
            // into 99.
            if (getNews_content_type() == 1) {
                return 1;
            } else if (getNews_content_type() == 2) {
                return 2;
            } else if (getNews_content_type() == 3) {
                return 3;
            } else if (getNews_content_type() == 4) {
                return 4;
            } else if (getNews_content_type() == 5) {
                return 5;
            }
            return 99;
        }
    }
}
