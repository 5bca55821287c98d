/*
 * Wraps one list of spec type strings, stored and returned by reference.
 */
package com.alvifen.union.mvp.model.order;

import java.util.List;

public class YxDetailsSpecBean {

    private List<String> spec_type;

    public List<String> getSpec_type() {
        return spec_type;
    }

    public void setSpec_type(List<String> spec_type) {
        this.spec_type = spec_type;
    }
}
