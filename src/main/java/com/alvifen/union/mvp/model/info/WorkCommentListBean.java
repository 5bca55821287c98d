package com.alvifen.union.mvp.model.info;

import com.alvifen.union.mvp.model.BaseItemModel;

/**
 * A first-level comment of a newsring post, with its preview reply. Observable (BaseItemModel) so
 * the comment rows can bind to it.
 */
public class WorkCommentListBean extends BaseItemModel {

    private int comment_id;
    private int newsring_id;
    private String comment_content;
    private String create_date;
    private String ip_info;
    /**
     * Number of replies under this comment.
     */
    private int comment_num;
    private UserInfoBean user_info;
    private AuthorCommentInfoBean author_comment_info;
    /**
     * Client-side page counter for loading more replies. It is not in the server's answer; the
     * first "more" asks for page 1.
     */
    private int page = 1;

    public WorkCommentListBean() {
    }

    public int getComment_id() {
        return comment_id;
    }

    public int getNewsring_id() {
        return newsring_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getIp_info() {
        return ip_info;
    }

    public int getComment_num() {
        return comment_num;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public AuthorCommentInfoBean getAuthor_comment_info() {
        return author_comment_info;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public static class UserInfoBean {

        private String header_img_url;
        private String nick_name;
        private String tag_img;

        public String getHeader_img_url() {
            return header_img_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTag_img() {
            return tag_img;
        }
    }

    /**
     * A reply under a first-level comment.
     */
    public static class AuthorCommentInfoBean extends BaseItemModel {

        private int comment_id;
        private int newsring_id;
        private int uid;
        private String comment_content;
        private String create_date;
        private String ip_info;
        private UserInfoBean user_info;

        public int getComment_id() {
            return comment_id;
        }

        public int getNewsring_id() {
            return newsring_id;
        }

        public int getUid() {
            return uid;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getIp_info() {
            return ip_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
