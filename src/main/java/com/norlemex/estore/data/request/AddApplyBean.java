/*
 * Holds what the user enters in the settle-in form as four plain strings, filled through the
 * setters and read back through the getters. No field is checked, trimmed or defaulted, so each
 * getter returns exactly what was last set, or null if it was never set.
 */
package com.norlemex.estore.data.request;

/**
 * Parameters of a settle-in application: applicant name, phone, QQ and needs.
 */
public class AddApplyBean {

    private String username;
    private String mobile;
    private String qq;
    private String needs;

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getNeeds() {
        return needs;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setNeeds(String needs) {
        this.needs = needs;
    }
}
