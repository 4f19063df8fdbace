package com.norlemex.estore.data.bean;

/**
 * Which passwords the member has set. code 0: ok. A status of "0" means that password is set, "1"
 * that it is not.
 */
public class UserStatusBean {

    private int code;
    private String passwordStatus;
    private String payPasswordStatus;

    public int getCode() {
        return code;
    }

    public String getPasswordStatus() {
        return passwordStatus;
    }

    public String getPayPasswordStatus() {
        return payPasswordStatus;
    }
}
