/*
 * Holds one buy-store entry: an int status, its id, name, category and store type, browse count,
 * collect flag, price range, states, product fields and tag. Every field is a primitive or a
 * String, so the object is Serializable as it stands and can be put into a Bundle or Intent. Every
 * member is a plain getter or setter, with no parsing, checking or defaulting, so each value stays
 * as it was received or set. Strings stay null and ints stay 0 until they are set.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 求购店铺
 */
public class BuyShop implements Serializable {

    /**
     * An int reply status, apart from the int state and productState fields below.
     */
    private int status;
    /**
     * An int id, unlike the String id used elsewhere for a store.
     */
    private int id;
    private String name;
    private int categoryId;
    private int shopType;
    private int browse;
    /**
     * Kept as a String, not a boolean, so its values are whatever text arrives.
     */
    private String isCollect;
    /**
     * Prices stay as text, like minPrice and maxPrice in BuyShoreSearchBean; nothing here checks
     * that minPrice is not above maxPrice.
     */
    private String minPrice;
    private String maxPrice;
    private int productState;
    private int state;
    private String productType;
    private String productUrl;
    private String product_ktgzj;
    private String product_wdms;
    private String prop1;
    /**
     * prop2 and prop3 are ints while prop1 is a String; prop2 in BuyShoreSearchBean is a String,
     * so copying between the two needs a conversion.
     */
    private int prop2;
    private int prop3;
    /**
     * Kept as a String; nothing in this class parses it as a date or number.
     */
    private String qg_maxDate;
    /**
     * Kept as text, so it needs parsing before it can be used as a number.
     */
    private String qg_number;
    private String tagName;
    private String tagUrl;
    private String wdss;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getProductState() {
        return productState;
    }

    public void setProductState(int productState) {
        this.productState = productState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProduct_ktgzj() {
        return product_ktgzj;
    }

    public void setProduct_ktgzj(String product_ktgzj) {
        this.product_ktgzj = product_ktgzj;
    }

    public String getProduct_wdms() {
        return product_wdms;
    }

    public void setProduct_wdms(String product_wdms) {
        this.product_wdms = product_wdms;
    }

    public String getProp1() {
        return prop1;
    }

    public void setProp1(String prop1) {
        this.prop1 = prop1;
    }

    public int getProp2() {
        return prop2;
    }

    public void setProp2(int prop2) {
        this.prop2 = prop2;
    }

    public int getProp3() {
        return prop3;
    }

    public void setProp3(int prop3) {
        this.prop3 = prop3;
    }

    public String getQg_maxDate() {
        return qg_maxDate;
    }

    public void setQg_maxDate(String qg_maxDate) {
        this.qg_maxDate = qg_maxDate;
    }

    public String getQg_number() {
        return qg_number;
    }

    public void setQg_number(String qg_number) {
        this.qg_number = qg_number;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public String getWdss() {
        return wdss;
    }

    public void setWdss(String wdss) {
        this.wdss = wdss;
    }
}
