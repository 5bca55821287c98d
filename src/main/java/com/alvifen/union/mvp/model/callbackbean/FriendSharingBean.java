/*
 * Holds friend-sharing data: an invitation URL and code, plus a list of ListBean entries. Each
 * entry has an id and two image strings. ListBean extends the XBanner library's SimpleBannerInfo,
 * so the entries can be given to a banner as its items.
 */
package com.alvifen.union.mvp.model.callbackbean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class FriendSharingBean {

    private String invitation_url;
    private String invitation_code;
    /**
     * Null until set; getList returns this same list, so changes a caller makes to it show up in
     * this bean.
     */
    private List<ListBean> list;

    public String getInvitation_url() {
        return invitation_url;
    }

    public void setInvitation_url(String invitation_url) {
        this.invitation_url = invitation_url;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so an entry can be created without an enclosing FriendSharingBean.
     */
    public static class ListBean extends SimpleBannerInfo {

        /**
         * Plain int id, 0 when never set.
         */
        private int invitation_id;
        private String invitation_show_img;
        private String invitation_img_url;

        public int getInvitation_id() {
            return invitation_id;
        }

        public void setInvitation_id(int invitation_id) {
            this.invitation_id = invitation_id;
        }

        public String getInvitation_show_img() {
            return invitation_show_img;
        }

        public void setInvitation_show_img(String invitation_show_img) {
            this.invitation_show_img = invitation_show_img;
        }

        public String getInvitation_img_url() {
            return invitation_img_url;
        }

        public void setInvitation_img_url(String invitation_img_url) {
            this.invitation_img_url = invitation_img_url;
        }

        /**
         * Always returns null; the image strings are reached only through the getters above.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }
}
