package com.norlemex.estore.data.bean;

/**
 * Reply to marking a notice read. status 0: done.
 */
public class SetMsgStateBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
