package com.norlemex.estore.data.bean;

/**
 * One step of a submitted withdrawal, built by the app; date is in milliseconds since the epoch.
 */
public class SubmitWithdrawBean {

    private String describe;
    private long date;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
