/*
 * Holds one list entry with a title, cover image, date, tag image, video address, an int type and
 * a nested user block, each read and written through plain getters and setters with no checks or
 * derived values.
 */
package com.alvifen.union.mvp.model.info;

public class SquareListData {
    private int newsring_id;
    private String newsring_title;
    private String newsring_cover_img;
    private String create_date;
    /**
     * user_info is null until set, so reading the nickname or avatar field needs a null check on
     * getUser_info first.
     */
    private UserInfoBean user_info;
    private String tag_img;
    private String video_url;
    /**
     * newsring_type is an int stored as given. Nothing here ties it to whether video_url or
     * newsring_cover_img is filled in, so both can be set, or neither.
     */
    private int newsring_type;

    public int getNewsring_id() {
        return newsring_id;
    }

    public void setNewsring_id(int newsring_id) {
        this.newsring_id = newsring_id;
    }

    public String getNewsring_title() {
        return newsring_title;
    }

    public void setNewsring_title(String newsring_title) {
        this.newsring_title = newsring_title;
    }

    public String getTag_img() {
        return tag_img;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getNewsring_type() {
        return newsring_type;
    }

    public void setNewsring_type(int newsring_type) {
        this.newsring_type = newsring_type;
    }

    public String getNewsring_cover_img() {
        return newsring_cover_img;
    }

    public void setNewsring_cover_img(String newsring_cover_img) {
        this.newsring_cover_img = newsring_cover_img;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }


    /**
     * Static nested holder for the two user strings; it can be built on its own without a
     * SquareListData instance.
     */
    public static class UserInfoBean {

        private String header_img_url;
        private String nick_name;

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
