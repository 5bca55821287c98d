package com.alvifen.union.mvp.model.help;

/**
 * Answer page of one help question (opservicecenterinfo). service_content is HTML.
 */
public class SolutionDetailBean {
    private String service_title;
    private String service_content;

    public String getService_title() {
        return service_title;
    }

    public String getService_content() {
        return service_content;
    }
}
