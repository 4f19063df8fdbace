package com.norlemex.estore.data.bean;

/**
 * Reply to resetting a forgotten password. status "0": reset.
 */
public class FindPasswordBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
