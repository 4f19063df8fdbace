package com.norlemex.estore.data.bean;

/**
 * Reply to logging out. status 0: logged out.
 */
public class LoginOutBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
