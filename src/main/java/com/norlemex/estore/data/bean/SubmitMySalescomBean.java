package com.norlemex.estore.data.bean;

/**
 * Reply to a complaint about the sales rep. status 1: submitted.
 */
public class SubmitMySalescomBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
