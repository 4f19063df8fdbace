package com.norlemex.estore.data.bean;

/**
 * Reply to sending a phone-change code. code "0": sent; otherwise msg is shown.
 */
public class CodeForDownBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
