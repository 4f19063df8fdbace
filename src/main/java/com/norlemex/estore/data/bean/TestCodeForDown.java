package com.norlemex.estore.data.bean;

/**
 * Reply to checking a phone-change code. Old phone: 0 ok, 1 wrong code. New phone: 0 changed, 1
 * wrong code, -1 phone already bound, -2 account locked. Anything else: failed.
 */
public class TestCodeForDown {

    private int status;

    public int getStatus() {
        return status;
    }
}
