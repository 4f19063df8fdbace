package com.norlemex.estore.data.bean;

/**
 * Reply to sending a forgotten-password code. status 0: sent; anything else: failed.
 */
public class FindPwdsendCodeBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
