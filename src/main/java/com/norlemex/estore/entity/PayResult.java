/*
 * Holds an int status and a serialNumber string returned for a payment. status defaults to 0 and
 * serialNumber to null until set.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 在线充值结果
 */
public class PayResult implements Serializable {

    private int status;
    private String serialNumber;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
