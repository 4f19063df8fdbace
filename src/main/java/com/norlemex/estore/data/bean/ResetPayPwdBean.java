package com.norlemex.estore.data.bean;

/**
 * Reply to sending a pay-password code. status 0: sent.
 */
public class ResetPayPwdBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
