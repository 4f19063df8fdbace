package com.norlemex.estore.data.bean;

/**
 * Reply to an offline bank remittance. status 0: submitted; anything else: failed.
 */
public class SubRechargeByBankBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
