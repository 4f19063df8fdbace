package com.norlemex.estore.data.bean;

/**
 * Reply to setting the pay password. status 0: set; 1: not logged in; 2: code expired; 3: wrong
 * code; 4: no code.
 */
public class ResetPaymentPwdBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
