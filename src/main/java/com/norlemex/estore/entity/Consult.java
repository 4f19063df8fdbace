/*
 * Flat serializable record of a consulted product: its id, name, picture, category text and a
 * count. Each field is read and written through a plain getter and setter with no checks.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 买家咨询的店铺
 */
public class Consult implements Serializable {

    private int productId;
    private String name;
    private String picture;
    private String category;
    /**
     * A primitive int, so it reads 0 when never set rather than signalling a missing value.
     */
    private int count;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
