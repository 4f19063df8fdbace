package com.norlemex.estore.data.bean;

/**
 * Reply to a withdrawal. status 0: submitted; anything else: failed.
 */
public class WithdrawBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
