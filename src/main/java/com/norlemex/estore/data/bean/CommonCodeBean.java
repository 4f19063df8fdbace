package com.norlemex.estore.data.bean;

/**
 * Reply to paying an order. code "0": paid (msg is shown); "-17": wrong pay password; otherwise
 * msg is shown as the failure.
 */
public class CommonCodeBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
