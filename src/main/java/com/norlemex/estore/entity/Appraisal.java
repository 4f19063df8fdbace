/*
 * Holds the appraisal reply: an int status plus count and price kept as strings, exactly as
 * received, with no parsing to numbers here.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 店铺估价结果
 */
public class Appraisal implements Serializable {

    private int status;
    private String count;
    private String price;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
