/*
 * Carries one lookup result: an int status plus phone, qq and productURL strings, each read and
 * written directly by its accessor with no checks.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 看店卡查看结果
 */
public class ShopCard implements Serializable {

    /**
     * 0 until set; no status values are interpreted here.
     */
    private int status;
    private String phone;
    private String qq;
    private String productURL;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getProductURL() {
        return productURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }
}
