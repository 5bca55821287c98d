/*
 * Models one forecast record as a Serializable graph: the top-level bean holds two nested records,
 * four text fields, a shared AreaQuestionBean and two lists, and the nested classes declared here
 * are static and Serializable too. Java serialization walks every non-transient field, so each
 * object reachable from here, including list implementations and their elements, must itself be
 * serializable or writeObject throws NotSerializableException. None of these classes declares
 * serialVersionUID, so the JVM derives one from the class shape. Adding, removing or retyping a
 * field changes that value and stops older serialized forms from reading back.
 */
package com.alvifen.union.mvp.model.energy;

import java.io.Serializable;
import java.util.List;

public class RecyclingForecastInfoBean implements Serializable{

    private AreaEnergyEstimatedImgBean area_energy_estimated_img;
    private EnergyLithiumBean energy_lithium;

    private String area_return_energy_lithium_info;
    private String area_express_tips;
    private String area_express_info;
    private String area_agreement_info;
    /**
     * AreaQuestionBean comes from the same package and implements Serializable, so this field does
     * not block serialization of the whole bean.
     */
    private AreaQuestionBean area_question;
    /**
     * Each list is serialized through its runtime implementation, so a list set here must be a
     * serializable kind. A null list serializes as null and comes back as null.
     */
    private List<AreaExpressTypeListBean> area_express_type_list;
    private List<AreaExpressRangeBean> area_express_range;

    public AreaEnergyEstimatedImgBean getArea_energy_estimated_img() {
        return area_energy_estimated_img;
    }

    public void setArea_energy_estimated_img(AreaEnergyEstimatedImgBean area_energy_estimated_img) {
        this.area_energy_estimated_img = area_energy_estimated_img;
    }

    public EnergyLithiumBean getEnergy_lithium() {
        return energy_lithium;
    }

    public void setEnergy_lithium(EnergyLithiumBean energy_lithium) {
        this.energy_lithium = energy_lithium;
    }

    public String getArea_return_energy_lithium_info() {
        return area_return_energy_lithium_info;
    }

    public void setArea_return_energy_lithium_info(String area_return_energy_lithium_info) {
        this.area_return_energy_lithium_info = area_return_energy_lithium_info;
    }

    public String getArea_express_tips() {
        return area_express_tips;
    }

    public void setArea_express_tips(String area_express_tips) {
        this.area_express_tips = area_express_tips;
    }

    public String getArea_express_info() {
        return area_express_info;
    }

    public void setArea_express_info(String area_express_info) {
        this.area_express_info = area_express_info;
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

    public List<AreaExpressTypeListBean> getArea_express_type_list() {
        return area_express_type_list;
    }

    public void setArea_express_type_list(List<AreaExpressTypeListBean> area_express_type_list) {
        this.area_express_type_list = area_express_type_list;
    }

    public List<AreaExpressRangeBean> getArea_express_range() {
        return area_express_range;
    }

    public void setArea_express_range(List<AreaExpressRangeBean> area_express_range) {
        this.area_express_range = area_express_range;
    }

    public static class EnergyLithiumBean implements Serializable {
    }

    /**
     * energy_estimated_score is a String here but an int in RecyclingInfoSubmitSuccBean. Copying a
     * score from that bean into this one needs String.valueOf, and the reverse needs a parse that
     * throws on non-numeric text.
     */
    public static class AreaEnergyEstimatedImgBean implements Serializable {

        private String energy_estimated_img;
        private String energy_estimated_info;
        private String energy_estimated_score;

        public String getEnergy_estimated_img() {
            return energy_estimated_img;
        }

        public void setEnergy_estimated_img(String energy_estimated_img) {
            this.energy_estimated_img = energy_estimated_img;
        }

        public String getEnergy_estimated_info() {
            return energy_estimated_info;
        }

        public void setEnergy_estimated_info(String energy_estimated_info) {
            this.energy_estimated_info = energy_estimated_info;
        }

        public String getEnergy_estimated_score() {
            return energy_estimated_score;
        }

        public void setEnergy_estimated_score(String energy_estimated_score) {
            this.energy_estimated_score = energy_estimated_score;
        }
    }

    /**
     * Pairs title and tips text for two groups with one typed list and one untyped list. The four
     * Strings and both lists are null until set.
     */
    public static class AreaExpressTypeListBean implements Serializable {

        private String express_delivery_title;
        private String express_delivery_tips;
        private String express_type_title;
        private String express_type_tips;
        /**
         * Elements are ExpressDeliveryListBean instances, which are Serializable, so a
         * serializable list of them can be written out.
         */
        private List<ExpressDeliveryListBean> express_delivery_list;
        /**
         * Declared as List<?>, so getExpress_type_list returns elements typed only as Object, and
         * callers must check and cast each one. The setter accepts a list of any element type, and
         * nothing here checks what it holds.
         */
        private List<?> express_type_list;

        public String getExpress_delivery_title() {
            return express_delivery_title;
        }

        public void setExpress_delivery_title(String express_delivery_title) {
            this.express_delivery_title = express_delivery_title;
        }

        public String getExpress_delivery_tips() {
            return express_delivery_tips;
        }

        public void setExpress_delivery_tips(String express_delivery_tips) {
            this.express_delivery_tips = express_delivery_tips;
        }

        public String getExpress_type_title() {
            return express_type_title;
        }

        public void setExpress_type_title(String express_type_title) {
            this.express_type_title = express_type_title;
        }

        public String getExpress_type_tips() {
            return express_type_tips;
        }

        public void setExpress_type_tips(String express_type_tips) {
            this.express_type_tips = express_type_tips;
        }

        public List<ExpressDeliveryListBean> getExpress_delivery_list() {
            return express_delivery_list;
        }

        public void setExpress_delivery_list(List<ExpressDeliveryListBean> express_delivery_list) {
            this.express_delivery_list = express_delivery_list;
        }

        public List<?> getExpress_type_list() {
            return express_type_list;
        }

        public void setExpress_type_list(List<?> express_type_list) {
            this.express_type_list = express_type_list;
        }

        /**
         * Nested two levels deep but static, so instances hold no reference to an enclosing
         * AreaExpressTypeListBean and can be created and serialized on their own.
         */
        public static class ExpressDeliveryListBean implements Serializable {

            private String express_delivery_name;
            private String express_delivery_img;
            private String express_delivery_info;
            /**
             * express_delivery_type is an int that reads 0 when unset. The bean gives particular
             * values no meaning and stores any int it is given.
             */
            private int express_delivery_type;

            public int getExpress_delivery_type() {
                return express_delivery_type;
            }

            public void setExpress_delivery_type(int express_delivery_type) {
                this.express_delivery_type = express_delivery_type;
            }

            public String getExpress_delivery_name() {
                return express_delivery_name;
            }

            public void setExpress_delivery_name(String express_delivery_name) {
                this.express_delivery_name = express_delivery_name;
            }

            public String getExpress_delivery_img() {
                return express_delivery_img;
            }

            public void setExpress_delivery_img(String express_delivery_img) {
                this.express_delivery_img = express_delivery_img;
            }

            public String getExpress_delivery_info() {
                return express_delivery_info;
            }

            public void setExpress_delivery_info(String express_delivery_info) {
                this.express_delivery_info = express_delivery_info;
            }
        }
    }
}
