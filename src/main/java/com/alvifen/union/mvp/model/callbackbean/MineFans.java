package com.alvifen.union.mvp.model.callbackbean;

import java.util.List;

/**
 * Answer of the "my allies" list (MINEFANS): my fan count tile, my recommender tile, the members
 * I recommended, and the two tiles below them (list_info[0] the invite poster, list_info[1] the
 * exclusive invitation code).
 */
public class MineFans {

    private MemberInfoBean member_info;
    private RecommendInfoBean recommend_info;
    private List<ListBean> list;
    private List<ListInfoBean> list_info;

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
    }

    public RecommendInfoBean getRecommend_info() {
        return recommend_info;
    }

    public void setRecommend_info(RecommendInfoBean recommend_info) {
        this.recommend_info = recommend_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ListInfoBean> getList_info() {
        return list_info;
    }

    /**
     * Fan count tile. num is text (it goes to setText as is).
     */
    public static class MemberInfoBean {

        private String title_img;// 背景图
        private String title;
        private String num;// 粉丝人数
        private String unit;// 单位

        public String getTitle_img() {
            return title_img;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * Recommender tile. is_recommend 0: no recommender yet, one may be set.
     */
    public static class RecommendInfoBean {

        private String title_img;// 背景图
        private String title;
        private String recommend_name;// 推荐人
        private int is_recommend;// 是否已设置推荐人

        public String getTitle_img() {
            return title_img;
        }

        public String getTitle() {
            return title;
        }

        public String getRecommend_name() {
            return recommend_name;
        }

        public int getIs_recommend() {
            return is_recommend;
        }
    }

    /**
     * A tile under the list. is_use 0: not used yet (for the exclusive code: it may still be
     * chosen).
     */
    public static class ListInfoBean {

        private String title_img;
        private int is_use;

        public String getTitle_img() {
            return title_img;
        }

        public int getIs_use() {
            return is_use;
        }
    }

    /**
     * One member I recommended.
     */
    public static class ListBean {

        private String header_img_url;// 头像
        private String cellphone;// 手机号
        private String create_date;// 加入时间
        private List<MedalListBean> medal_list;// 勋章

        public String getHeader_img_url() {
            return header_img_url;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getCreate_date() {
            return create_date;
        }

        public List<MedalListBean> getMedal_list() {
            return medal_list;
        }

        public static class MedalListBean {

            private String medal_img;

            public String getMedal_img() {
                return medal_img;
            }
        }
    }
}
