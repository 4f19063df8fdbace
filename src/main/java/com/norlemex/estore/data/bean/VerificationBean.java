package com.norlemex.estore.data.bean;

/**
 * Reply to sending a register code. status 0: sent; anything else (e.g. 4, the phone is already
 * registered): none sent.
 */
public class VerificationBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
