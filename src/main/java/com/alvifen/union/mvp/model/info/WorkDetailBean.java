/*
 * Groups a newsring post detail into three parts read only through getters: the author block, the
 * post block and the list of report reasons. No class here has setters, so the values stay as they
 * were filled in, and only the nested classes carry plain text and number fields.
 */
package com.alvifen.union.mvp.model.info;

import java.util.List;

/**
 * Details of one newsring post: its author, the post itself and the complaint types offered for
 * it.
 */
public class WorkDetailBean {

    private AreaUserInfoBean area_user_info;
    private AreaNewsringInfoBean area_newsring_info;
    /**
     * Element type is the shared AreaComplaintTypeListBean, so any change to that class also
     * changes what each entry here holds.
     */
    private List<AreaComplaintTypeListBean> area_complaint_type_list;

    public AreaUserInfoBean getArea_user_info() {
        return area_user_info;
    }

    public AreaNewsringInfoBean getArea_newsring_info() {
        return area_newsring_info;
    }

    public List<AreaComplaintTypeListBean> getArea_complaint_type_list() {
        return area_complaint_type_list;
    }

    public static class AreaUserInfoBean {

        private String header_img_url;
        private String nick_name;
        /**
         * 1 when the viewer follows the author.
         */
        private int is_follow;

        public String getHeader_img_url() {
            return header_img_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        /**
         * Returns the raw int; when nothing writes it, it keeps Java's default 0, which is the
         * same as not following.
         */
        public int getIs_follow() {
            return is_follow;
        }
    }

    public static class AreaNewsringInfoBean {

        private int newsring_id;
        private String newsring_title;
        private String update_date;
        private int comment_num;
        /**
         * The post's images; for a video post the first one is its cover.
         */
        private List<String> newsring_cover_img;
        /**
         * Video address of the post; read together with the first entry of newsring_cover_img,
         * which serves as its cover.
         */
        private String newsring_video_url;

        public int getNewsring_id() {
            return newsring_id;
        }

        public String getNewsring_title() {
            return newsring_title;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public int getComment_num() {
            return comment_num;
        }

        public List<String> getNewsring_cover_img() {
            return newsring_cover_img;
        }

        public String getNewsring_video_url() {
            return newsring_video_url;
        }
    }
}
