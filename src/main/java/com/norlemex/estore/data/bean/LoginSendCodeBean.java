package com.norlemex.estore.data.bean;

/**
 * Reply to sending a login code. code 0: sent; -1: the phone is not registered.
 */
public class LoginSendCodeBean {

    private int code;

    public int getCode() {
        return code;
    }
}
