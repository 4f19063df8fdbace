package com.norlemex.estore.data.bean;

/**
 * How many stores have been submitted for fast sale.
 */
public class ProductCountBean {

    private int count;

    public int getCount() {
        return count;
    }
}
