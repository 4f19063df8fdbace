package com.norlemex.estore.data.bean;

/**
 * Reply to choosing the default bank card.
 */
public class DefaultBankBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
