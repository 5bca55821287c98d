/*
 * Holds a Serializable record made of an image text field, an agreement text field, a shared
 * AreaQuestionBean and a list of per-item records. Each is reached through a plain get/set pair
 * that passes references through without copying. The nested record class is static and
 * Serializable, so a serializable list of these records can be written out with the outer bean.
 */
package com.alvifen.union.mvp.model.energy;

import java.io.Serializable;
import java.util.List;

public class RecyclingInfoBean implements Serializable{

    private String area_add_energy_lithium_img;
    private String area_agreement_info;
    private AreaQuestionBean area_question;
    /**
     * Null until set. The bean does not swap null for an empty list, so readers must guard against
     * both.
     */
    private List<AreaEnergyLithiumRecordBean> area_energy_lithium_record;

    public String getArea_add_energy_lithium_img() {
        return area_add_energy_lithium_img;
    }

    public void setArea_add_energy_lithium_img(String area_add_energy_lithium_img) {
        this.area_add_energy_lithium_img = area_add_energy_lithium_img;
    }

    public String getArea_agreement_info() {
        return area_agreement_info;
    }

    public void setArea_agreement_info(String area_agreement_info) {
        this.area_agreement_info = area_agreement_info;
    }

    public AreaQuestionBean getArea_question() {
        return area_question;
    }

    public void setArea_question(AreaQuestionBean area_question) {
        this.area_question = area_question;
    }

    public List<AreaEnergyLithiumRecordBean> getArea_energy_lithium_record() {
        return area_energy_lithium_record;
    }

    public void setArea_energy_lithium_record(List<AreaEnergyLithiumRecordBean> area_energy_lithium_record) {
        this.area_energy_lithium_record = area_energy_lithium_record;
    }


    /**
     * lithium_id here is an int that reads 0 when unset, whereas LithiumsuccessBean and
     * RecyclingInfoSubmitSuccBean keep lithium_id as a String. Matching records across those beans
     * needs a conversion such as Integer.toString.
     */
    public static class AreaEnergyLithiumRecordBean implements Serializable {

        private int lithium_id;
        private int uid;
        private String energy_lithium_img;
        private String energy_lithium_info;

        public int getLithium_id() {
            return lithium_id;
        }

        public void setLithium_id(int lithium_id) {
            this.lithium_id = lithium_id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getEnergy_lithium_img() {
            return energy_lithium_img;
        }

        public void setEnergy_lithium_img(String energy_lithium_img) {
            this.energy_lithium_img = energy_lithium_img;
        }

        public String getEnergy_lithium_info() {
            return energy_lithium_info;
        }

        public void setEnergy_lithium_info(String energy_lithium_info) {
            this.energy_lithium_info = energy_lithium_info;
        }
    }
}
