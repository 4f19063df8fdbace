package com.norlemex.estore.data.bean;

/**
 * Plain status reply. Fast sale: 0 submitted, -1 phone already submitted. Help-find-store: 0
 * submitted. Bargain: 0 accepted, 1 no phone, 2 no price, 3 no store id, 4 above the price, 5 too
 * low, 6 already offered.
 */
public class CommonBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
