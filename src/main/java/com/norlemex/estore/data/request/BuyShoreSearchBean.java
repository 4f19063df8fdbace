/*
 * Carries the filters for a buy-store search as one object, filled by setters before the search
 * and read back through the getters when the query is built. Every filter except type is a String,
 * so an unset filter is null and, by the rule above, left out. Prices and other ranges stay as
 * text: nothing here parses them or checks that a minimum is below its maximum.
 */
package com.norlemex.estore.data.request;

/**
 * Filters of the buy-store list. A null filter is left out of the query; type is the store type (1
 * Tmall, 2 Taobao, 3 other).
 */
public class BuyShoreSearchBean {

    /**
     * An int, not a String, so it can never be null and is always part of the query; on a bean
     * built with new and never given setType it is 0, which is not one of the three store types.
     */
    private int type;
    private String orderBy;
    private String name;
    /**
     * saleType, province, minProp1, maxProp1 and memberId have getters but no setters in this
     * class, so on a bean built with new they stay null and are therefore left out of the query.
     */
    private String saleType;
    private String brandId;
    private String prop4;
    private String prop5;
    private String prop2;
    private String province;
    /**
     * Kept as the text the user typed; for example minPrice "10" and maxPrice "5" are stored as
     * given, with no ordering check here.
     */
    private String minPrice;
    private String maxPrice;
    private String minProp1;
    private String maxProp1;
    private String memberId;
    private String sbzr;
    private String is_take;
    private String is_ybnsr;
    private String region;
    private String sptype;

    public int getType() {
        return type;
    }

    /**
     * For example setType(2) asks for Taobao stores; any other int is stored too, since nothing
     * here limits it to 1 to 3.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getProp4() {
        return prop4;
    }

    public void setProp4(String prop4) {
        this.prop4 = prop4;
    }

    public String getProp5() {
        return prop5;
    }

    public void setProp5(String prop5) {
        this.prop5 = prop5;
    }

    public String getProp2() {
        return prop2;
    }

    public void setProp2(String prop2) {
        this.prop2 = prop2;
    }

    public String getProvince() {
        return province;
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

    public String getMinProp1() {
        return minProp1;
    }

    public String getMaxProp1() {
        return maxProp1;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getSbzr() {
        return sbzr;
    }

    public void setSbzr(String sbzr) {
        this.sbzr = sbzr;
    }

    public String getIs_take() {
        return is_take;
    }

    public void setIs_take(String is_take) {
        this.is_take = is_take;
    }

    public String getIs_ybnsr() {
        return is_ybnsr;
    }

    public void setIs_ybnsr(String is_ybnsr) {
        this.is_ybnsr = is_ybnsr;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSptype() {
        return sptype;
    }

    public void setSptype(String sptype) {
        this.sptype = sptype;
    }
}
