/*
 * Carries four HTML strings: privacy, user, about and problem text. Each sits behind a plain
 * getter and setter that store and return the text unchanged, null included.
 */
package com.alvifen.union.mvp.model.callbackbean;

public class AboutAgreementBean {

    private String privacy_html;
    private String user_html;
    private String about_html;
    private String problem_html;

    public String getPrivacy_html() {
        return privacy_html;
    }

    public void setPrivacy_html(String privacy_html) {
        this.privacy_html = privacy_html;
    }

    public String getUser_html() {
        return user_html;
    }

    public void setUser_html(String user_html) {
        this.user_html = user_html;
    }

    public String getAbout_html() {
        return about_html;
    }

    public void setAbout_html(String about_html) {
        this.about_html = about_html;
    }

    public String getProblem_html() {
        return problem_html;
    }

    public void setProblem_html(String problem_html) {
        this.problem_html = problem_html;
    }
}
