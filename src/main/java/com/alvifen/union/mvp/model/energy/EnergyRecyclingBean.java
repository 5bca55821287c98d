/*
 * Models one screen-level record: three text fields, two single nested records and two lists of
 * nested records, with a plain get/set pair for each. Setters store references as given and
 * getters return them, so the two lists are shared with callers rather than copied. Top-level
 * fields left unset read as null, and no setter depends on another having run first. Unlike the
 * beans in this package that implement Serializable, this class and its nested classes do not, so
 * they cannot go through Java object serialization.
 */
package com.alvifen.union.mvp.model.energy;

import java.util.List;

public class EnergyRecyclingBean {

    /**
     * The accessor names follow this field's spelling, so the JavaBeans property name is
     * backgroup_img. A rename must change the field, getter and setter together.
     */
    private String backgroup_img;
    private String title;
    private AreaEnergyBean area_energy;
    private AreaEnergyButtonBean area_energy_button;
    private String area_agreement_info;
    /**
     * Both lists are held by reference. A null list and an empty list are different states here,
     * since nothing replaces null with an empty list.
     */
    private List<AreaUserCommentBean> area_user_comment;
    private List<AreaEnergyHotListBean> area_energy_hot_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getBackgroup_img() {
        return backgroup_img;
    }

    public void setBackgroup_img(String backgroup_img) {
        this.backgroup_img = backgroup_img;
    }

    public AreaEnergyBean getArea_energy() {
        return area_energy;
    }

    public void setArea_energy(AreaEnergyBean area_energy) {
        this.area_energy = area_energy;
    }

    public String getArea_agreement_info() {
        return area_agreement_info;
    }

    public void setArea_agreement_info(String area_agreement_info) {
        this.area_agreement_info = area_agreement_info;
    }

    public AreaEnergyButtonBean getArea_energy_button() {
        return area_energy_button;
    }

    public void setArea_energy_button(AreaEnergyButtonBean area_energy_button) {
        this.area_energy_button = area_energy_button;
    }

    public List<AreaUserCommentBean> getArea_user_comment() {
        return area_user_comment;
    }

    public void setArea_user_comment(List<AreaUserCommentBean> area_user_comment) {
        this.area_user_comment = area_user_comment;
    }

    public List<AreaEnergyHotListBean> getArea_energy_hot_list() {
        return area_energy_hot_list;
    }

    public void setArea_energy_hot_list(List<AreaEnergyHotListBean> area_energy_hot_list) {
        this.area_energy_hot_list = area_energy_hot_list;
    }

    public static class AreaEnergyBean {

        private String energy_title;
        private String energy_desc;
        private String energy_content;

        public String getEnergy_title() {
            return energy_title;
        }

        public void setEnergy_title(String energy_title) {
            this.energy_title = energy_title;
        }

        public String getEnergy_desc() {
            return energy_desc;
        }

        public void setEnergy_desc(String energy_desc) {
            this.energy_desc = energy_desc;
        }

        public String getEnergy_content() {
            return energy_content;
        }

        public void setEnergy_content(String energy_content) {
            this.energy_content = energy_content;
        }
    }

    /**
     * Like AreaEnergyBean, this holds only text. energy_button_img is a String reference, so the
     * bean carries no image data itself.
     */
    public static class AreaEnergyButtonBean {

        private String energy_button_title;
        private String energy_button_desc;
        private String energy_button_img;

        public String getEnergy_button_title() {
            return energy_button_title;
        }

        public void setEnergy_button_title(String energy_button_title) {
            this.energy_button_title = energy_button_title;
        }

        public String getEnergy_button_desc() {
            return energy_button_desc;
        }

        public void setEnergy_button_desc(String energy_button_desc) {
            this.energy_button_desc = energy_button_desc;
        }

        public String getEnergy_button_img() {
            return energy_button_img;
        }

        public void setEnergy_button_img(String energy_button_img) {
            this.energy_button_img = energy_button_img;
        }
    }

    /**
     * id and uid are separate ints, each reading 0 when unset. The bean does not check that either
     * is positive or that ids are unique across the list.
     */
    public static class AreaUserCommentBean {

        private int id;
        private int uid;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * energy_hot_color is a String, not a parsed color. Whatever text is set is returned
     * unchanged, so any parsing, and handling of parse failures, falls to the reader.
     */
    public static class AreaEnergyHotListBean {

        private String energy_hot_title;
        private String energy_hot_img;
        private String energy_hot_color;

        public String getEnergy_hot_title() {
            return energy_hot_title;
        }

        public void setEnergy_hot_title(String energy_hot_title) {
            this.energy_hot_title = energy_hot_title;
        }

        public String getEnergy_hot_img() {
            return energy_hot_img;
        }

        public void setEnergy_hot_img(String energy_hot_img) {
            this.energy_hot_img = energy_hot_img;
        }

        public String getEnergy_hot_color() {
            return energy_hot_color;
        }

        public void setEnergy_hot_color(String energy_hot_color) {
            this.energy_hot_color = energy_hot_color;
        }
    }
}
