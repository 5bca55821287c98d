package com.alvifen.union.mvp.model.order;

import java.util.List;

/**
 * The chosen specs of one goods, sent as JSON (spec_type_arr, spec): the field names are the wire
 * format.
 */
public class YxDetailsSpecTypeArrBean {

    private String gid;
    private List<SpecBean> spec;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    /**
     * One chosen value: the spec group's name and the value picked in it.
     */
    public static class SpecBean {

        private String type_name;
        private String spec_value;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setSpec_value(String spec_value) {
            this.spec_value = spec_value;
        }
    }
}
