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
}
