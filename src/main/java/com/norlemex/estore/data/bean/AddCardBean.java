package com.norlemex.estore.data.bean;

/**
 * Reply to adding a bank card. status 0: added; -1: the card is already bound; anything else:
 * failed.
 */
public class AddCardBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
