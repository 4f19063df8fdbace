package com.norlemex.estore.data.bean;

/**
 * Reply to real-name verification. status 0: verified.
 */
public class UpdateMemberBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
