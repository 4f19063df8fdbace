package com.norlemex.estore.data.bean;

/**
 * Reply to asking for a sales rep. status "1": assigned.
 */
public class SubmitMySalesBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
