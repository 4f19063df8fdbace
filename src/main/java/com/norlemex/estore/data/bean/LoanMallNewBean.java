package com.norlemex.estore.data.bean;

/**
 * Reply to confirming receipt. The Tmall/other confirm screen reads code "0" (mall) or status "0"
 * (loan) as success; the order lists read code "-6" (Taobao and other lists) or status "-6" (Tmall
 * list) as success.
 */
public class LoanMallNewBean {

    private String code;
    private String status;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
}
