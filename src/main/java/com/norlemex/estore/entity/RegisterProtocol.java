/*
 * Holds a single String, global, which is null until set, with a plain getter and setter.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 注册协议
 */
public class RegisterProtocol implements Serializable {

    private String global;

    public String getGlobal() {
        return global;
    }

    public void setGlobal(String global) {
        this.global = global;
    }
}
