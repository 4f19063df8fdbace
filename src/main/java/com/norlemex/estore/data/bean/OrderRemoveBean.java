package com.norlemex.estore.data.bean;

/**
 * Reply to cancelling an order. status 0: cancelled.
 */
public class OrderRemoveBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
