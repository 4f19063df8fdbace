/*
 * Holds the filter settings for a search, all as strings. Defaults are set at construction, so an
 * untouched instance already carries a full set of values. Implementing Serializable lets the
 * whole filter object go through Java serialization.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 搜索
 */

public class Search implements Serializable {

    /**
     * Five filters default to "0": shopSellType, storeType, brandType, creditGrade and
     * gradeSubLevel. industryType and every later field default to an empty string, so no field
     * starts null.
     */
    private String shopSellType = "0";
    private String industryType = "";
    private String storeType = "0";
    private String brandType = "0";
    private String creditGrade = "0";
    private String gradeSubLevel = "0";
    /**
     * Price and reputation bounds are strings, so an empty value and a number share one type;
     * nothing here parses them, checks their range, or rejects a min above its max.
     */
    private String minPrice = "";
    private String maxPrice = "";
    private String minReputation = "";
    private String maxReputation = "";
    private String address = "";
    private String key = "";

    public String getShopSellType() {
        return shopSellType;
    }

    public void setShopSellType(String shopSellType) {
        // Setters accept any value, including null, and overwrite the construction default.
        this.shopSellType = shopSellType;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getCreditGrade() {
        return creditGrade;
    }

    public void setCreditGrade(String creditGrade) {
        this.creditGrade = creditGrade;
    }

    public String getGradeSubLevel() {
        return gradeSubLevel;
    }

    public void setGradeSubLevel(String gradeSubLevel) {
        this.gradeSubLevel = gradeSubLevel;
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

    public String getMinReputation() {
        return minReputation;
    }

    public void setMinReputation(String minReputation) {
        this.minReputation = minReputation;
    }

    public String getMaxReputation() {
        return maxReputation;
    }

    public void setMaxReputation(String maxReputation) {
        this.maxReputation = maxReputation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
