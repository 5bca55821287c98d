/*
 * Holds one Serializable result record of two text identifiers, an int score and two text fields,
 * with plain get/set pairs and no validation. energy_estimated_score is an int here, so it reads 0
 * when unset, unlike the String score in RecyclingForecastInfoBean.AreaEnergyEstimatedImgBean,
 * which reads null.
 */
package com.alvifen.union.mvp.model.energy;

import java.io.Serializable;

public class RecyclingInfoSubmitSuccBean implements Serializable{

    /**
     * A String id, matching LithiumsuccessBean but not the int lithium_id in RecyclingInfoBean's
     * records.
     */
    private String lithium_id;
    private String order_no;
    private int energy_estimated_score;
    private String energy_estimated_img;
    private String energy_estimated_info;

    public int getEnergy_estimated_score() {
        return energy_estimated_score;
    }

    public void setEnergy_estimated_score(int energy_estimated_score) {
        this.energy_estimated_score = energy_estimated_score;
    }

    public String getEnergy_estimated_info() {
        return energy_estimated_info;
    }

    public void setEnergy_estimated_info(String energy_estimated_info) {
        this.energy_estimated_info = energy_estimated_info;
    }

    public String getEnergy_estimated_img() {
        return energy_estimated_img;
    }

    public void setEnergy_estimated_img(String energy_estimated_img) {
        this.energy_estimated_img = energy_estimated_img;
    }

    public String getLithium_id() {
        return lithium_id;
    }

    public void setLithium_id(String lithium_id) {
        this.lithium_id = lithium_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
