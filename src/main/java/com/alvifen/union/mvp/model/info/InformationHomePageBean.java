/*
 * Holds the pieces of an information home page: a title image string, one nested block with its
 * own image and list of entries, a list of news-type entries and a list of complaint-type entries.
 * Each getter returns the stored reference and each setter stores its argument without copying or
 * checks, so lists are shared with the caller and stay null, not empty, when never set. The nested
 * classes are static and hold only fields, so data goes from setters to getters with no derived
 * values.
 */
package com.alvifen.union.mvp.model.info;

import java.util.List;

public class InformationHomePageBean {

    private String area_title_img;
    /**
     * The nested block holds its own list one level further down. Reaching an entry's title goes
     * through getArea_add_newsring_info, then getAdd_newsring_list, then the element getter, and
     * either of the first two steps can return null.
     */
    private AreaAddNewsringInfoBean area_add_newsring_info;
    private List<AreaNewsType> area_news_type;
    private List<AreaComplaintTypeListBean> area_complaint_type_list;

    public String getArea_title_img() {
        return area_title_img;
    }

    public void setArea_title_img(String area_title_img) {
        this.area_title_img = area_title_img;
    }

    public List<AreaNewsType> getArea_news_type() {
        return area_news_type;
    }

    public void setArea_news_type(List<AreaNewsType> area_news_type) {
        this.area_news_type = area_news_type;
    }

    public AreaAddNewsringInfoBean getArea_add_newsring_info() {
        return area_add_newsring_info;
    }

    public void setArea_add_newsring_info(AreaAddNewsringInfoBean area_add_newsring_info) {
        this.area_add_newsring_info = area_add_newsring_info;
    }

    public List<AreaComplaintTypeListBean> getArea_complaint_type_list() {
        return area_complaint_type_list;
    }

    public void setArea_complaint_type_list(List<AreaComplaintTypeListBean> area_complaint_type_list) {
        this.area_complaint_type_list = area_complaint_type_list;
    }

    /**
     * Same simple name as InformationDetailBean.AreaNewsType but a different shape, with an int
     * id, layout_type and a background image. Qualify the name when both are in use.
     */
    public static class AreaNewsType {

        private int news_type_id;
        private String news_type_name;
        private String news_type_img;
        /**
         * layout_type is an int accepted as given; nothing here limits it to known values, and an
         * unset one reads as 0.
         */
        private int layout_type;
        private String news_background_img;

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

        public String getNews_type_img() {
            return news_type_img;
        }

        public void setNews_type_img(String news_type_img) {
            this.news_type_img = news_type_img;
        }

        public int getLayout_type() {
            return layout_type;
        }

        public void setLayout_type(int layout_type) {
            this.layout_type = layout_type;
        }

        public String getNews_background_img() {
            return news_background_img;
        }

        public void setNews_background_img(String news_background_img) {
            this.news_background_img = news_background_img;
        }
    }

    public static class AreaAddNewsringInfoBean {

        private String add_newsring_img;
        private List<AddNewsringListBean> add_newsring_list;

        public String getAdd_newsring_img() {
            return add_newsring_img;
        }

        public void setAdd_newsring_img(String add_newsring_img) {
            this.add_newsring_img = add_newsring_img;
        }

        public List<AddNewsringListBean> getAdd_newsring_list() {
            return add_newsring_list;
        }

        public void setAdd_newsring_list(List<AddNewsringListBean> add_newsring_list) {
            this.add_newsring_list = add_newsring_list;
        }

        /**
         * Nested two levels deep and static, so it can be created as
         * InformationHomePageBean.AreaAddNewsringInfoBean.AddNewsringListBean without any outer
         * instance.
         */
        public static class AddNewsringListBean {

            private int add_newsring_id;
            private String add_newsring_title;
            private String add_newsring_backimg;

            public int getAdd_newsring_id() {
                return add_newsring_id;
            }

            public void setAdd_newsring_id(int add_newsring_id) {
                this.add_newsring_id = add_newsring_id;
            }

            public String getAdd_newsring_title() {
                return add_newsring_title;
            }

            public void setAdd_newsring_title(String add_newsring_title) {
                this.add_newsring_title = add_newsring_title;
            }

            public String getAdd_newsring_backimg() {
                return add_newsring_backimg;
            }

            public void setAdd_newsring_backimg(String add_newsring_backimg) {
                this.add_newsring_backimg = add_newsring_backimg;
            }
        }
    }
}
