package com.norlemex.estore.data.bean;

/**
 * Reply to the product-tags request; the screen reads nothing from it.
 */
public class ProductListBean {
}
