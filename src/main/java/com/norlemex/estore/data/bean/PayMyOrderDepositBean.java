package com.norlemex.estore.data.bean;

/**
 * Reply to paying a seller deposit. status 0: paid; 2: wrong pay password; anything else: failed.
 */
public class PayMyOrderDepositBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
