/*
 * Groups the detail of one news item into three nested parts: a type header, the item's content
 * and counters, and two int flags. The outer class only holds a reference to each part, and each
 * stays null until set, so a reader must null-check the part before calling its getters. The
 * nested classes are static, so each can be built and filled on its own without an enclosing
 * InformationDetailBean. No accessor reads or combines another's value; each one stores or returns
 * a single field as given.
 */
package com.alvifen.union.mvp.model.info;

public class InformationDetailBean {

    private AreaNewsType area_news_type;
    private AreaInfo area_info;
    private AreaOther area_other;

    public AreaNewsType getArea_news_type() {
        return area_news_type;
    }

    public void setArea_news_type(AreaNewsType area_news_type) {
        this.area_news_type = area_news_type;
    }

    public AreaInfo getArea_info() {
        return area_info;
    }

    public void setArea_info(AreaInfo area_info) {
        this.area_info = area_info;
    }

    public AreaOther getArea_other() {
        return area_other;
    }

    public void setArea_other(AreaOther area_other) {
        this.area_other = area_other;
    }

    /**
     * This AreaNewsType is distinct from InformationHomePageBean.AreaNewsType in the same package.
     * The two share a name but not their fields, so imports must name the intended outer class.
     */
    public static class AreaNewsType {

        private String news_type_name;
        private String news_type_desc;
        private String news_type_icon;

        public String getNews_type_name() {
            return news_type_name;
        }

        public void setNews_type_name(String news_type_name) {
            this.news_type_name = news_type_name;
        }

        public String getNews_type_desc() {
            return news_type_desc;
        }

        public void setNews_type_desc(String news_type_desc) {
            this.news_type_desc = news_type_desc;
        }

        public String getNews_type_icon() {
            return news_type_icon;
        }

        public void setNews_type_icon(String news_type_icon) {
            this.news_type_icon = news_type_icon;
        }
    }

    public static class AreaInfo {

        private int news_id;
        private String news_title;
        private String news_content;
        private String create_date;
        private int news_type_id;
        private int news_type;
        private String news_video_url;
        private String source;
        /**
         * read_num is a String while fabulous_num and collect_num are ints, so the counters are
         * not handled alike: the ints default to 0 and need no parsing, while the String defaults
         * to null.
         */
        private String read_num;
        private int fabulous_num;
        private int collect_num;
        /**
         * videoUrl and news_video_url are two independent fields, and setting one leaves the other
         * unchanged. Code that fills or reads a video address must agree on which of the two it
         * uses.
         */
        private String videoUrl;

        public String getNews_video_url() {
            return news_video_url;
        }

        public void setNews_video_url(String news_video_url) {
            this.news_video_url = news_video_url;
        }

        public int getNews_type() {
            return news_type;
        }

        public void setNews_type(int news_type) {
            this.news_type = news_type;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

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

        public String getNews_content() {
            return news_content;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getRead_num() {
            return read_num;
        }

        public void setRead_num(String read_num) {
            this.read_num = read_num;
        }

        public int getFabulous_num() {
            return fabulous_num;
        }

        public void setFabulous_num(int fabulous_num) {
            this.fabulous_num = fabulous_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getNews_type_id() {
            return news_type_id;
        }

        public void setNews_type_id(int news_type_id) {
            this.news_type_id = news_type_id;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }
    }

    public static class AreaOther {

        /**
         * Both flags are plain ints with no check on their values, and an unset flag reads as 0.
         */
        private int is_collect;
        private int is_fabulous;

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(int is_fabulous) {
            this.is_fabulous = is_fabulous;
        }
    }
}
