package com.norlemex.estore.data.bean;

/**
 * Reply to an Alipay recharge. status 0: submitted; 2: trade number already used; anything else:
 * failed.
 */
public class SubRechargeByAlipayBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
