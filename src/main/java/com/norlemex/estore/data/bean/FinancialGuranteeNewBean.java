package com.norlemex.estore.data.bean;

/**
 * Reply to a funds-guarantee payment. code "0": paid; "-17": wrong pay password; otherwise msg is
 * shown.
 */
public class FinancialGuranteeNewBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
