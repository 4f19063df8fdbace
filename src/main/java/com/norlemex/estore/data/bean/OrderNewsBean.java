package com.norlemex.estore.data.bean;

/**
 * Reply to reserving a seller. status 0 or 2: the order orderId exists; 1: account abnormal; 3:
 * store sold; 4: own store.
 */
public class OrderNewsBean {

    private int status;
    private int orderId;

    public int getStatus() {
        return status;
    }

    public int getOrderId() {
        return orderId;
    }
}
