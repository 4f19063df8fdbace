package com.norlemex.estore.data.bean;

/**
 * Reply to setting the login password. status 0: set; -2: empty password; -1: no code sent; 1:
 * code expired; 2: wrong code; 3: no phone; anything else: failed.
 */
public class UpdateLoginPasswordBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
