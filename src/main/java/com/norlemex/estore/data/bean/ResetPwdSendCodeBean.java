package com.norlemex.estore.data.bean;

/**
 * Reply to sending a login-password code. status 0: sent; anything else: failed.
 */
public class ResetPwdSendCodeBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
