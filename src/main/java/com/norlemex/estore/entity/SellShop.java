/*
 * Serializable form model for listing a shop for sale. It carries descriptive text, type codes,
 * prices and related amounts, location ids, service fields and contact details. Every field is a
 * String, including prices and ids, so nothing is parsed, defaulted or validated here, and an
 * unset field reads null. There is no constructor logic and no derived value. Each getter returns
 * exactly what the matching setter last stored.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 出售店铺
 */
public class SellShop implements Serializable {

    /**
     * title and desc are free text with no length limit applied here.
     */
    private String title;
    private String desc;
    /**
     * storeType, industryType, brandType and sptype are separate codes held as text. No
     * combination of them is checked here.
     */
    private String storeType;
    private String industryType;
    private String brandType;
    private String sptype;
    /**
     * Amounts are text, so "100" and "100.00" are stored as different values. Any numeric
     * comparison must be done after parsing.
     */
    private String price;
    private String bailPrice;
    /**
     * bailPriceNeedBack and jsnfNeedBack sit beside their amount fields, bailPrice and jsnf, but
     * are set independently. Clearing an amount does not clear its companion.
     */
    private String bailPriceNeedBack;
    private String jsnf;
    private String jsnfNeedBack;
    /**
     * state, taxpayer and goods are free strings with no fixed set of allowed values here.
     */
    private String state;
    private String taxpayer;
    private String goods;
    private String shopKeeper;
    /**
     * address is free text stored alongside, but separately from, the province and city ids.
     */
    private String address;
    /**
     * provinceId and cityId are String ids, unlike the int id in CityList.City. A value taken from
     * City.getId must therefore be turned into text before it is set here.
     */
    private String provinceId;
    private String cityId;
    /**
     * Stored as given; no format rule is applied here.
     */
    private String registerIdCard;
    /**
     * sellService and shopSolve are plain text fields set independently.
     */
    private String sellService;
    private String shopSolve;
    /**
     * These contact fields mirror those in ReleaseShop, but the two classes share no type, so
     * values must be copied field by field.
     */
    private String contactName;
    private String contactPhone;
    private String contactQq;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getSptype() {
        return sptype;
    }

    public void setSptype(String sptype) {
        this.sptype = sptype;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBailPrice() {
        return bailPrice;
    }

    public void setBailPrice(String bailPrice) {
        this.bailPrice = bailPrice;
    }

    public String getBailPriceNeedBack() {
        return bailPriceNeedBack;
    }

    public void setBailPriceNeedBack(String bailPriceNeedBack) {
        this.bailPriceNeedBack = bailPriceNeedBack;
    }

    public String getJsnf() {
        return jsnf;
    }

    public void setJsnf(String jsnf) {
        this.jsnf = jsnf;
    }

    public String getJsnfNeedBack() {
        return jsnfNeedBack;
    }

    public void setJsnfNeedBack(String jsnfNeedBack) {
        this.jsnfNeedBack = jsnfNeedBack;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTaxpayer() {
        return taxpayer;
    }

    public void setTaxpayer(String taxpayer) {
        this.taxpayer = taxpayer;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getShopKeeper() {
        return shopKeeper;
    }

    public void setShopKeeper(String shopKeeper) {
        this.shopKeeper = shopKeeper;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegisterIdCard() {
        return registerIdCard;
    }

    public void setRegisterIdCard(String registerIdCard) {
        this.registerIdCard = registerIdCard;
    }

    public String getSellService() {
        return sellService;
    }

    public void setSellService(String sellService) {
        this.sellService = sellService;
    }

    public String getShopSolve() {
        return shopSolve;
    }

    public void setShopSolve(String shopSolve) {
        this.shopSolve = shopSolve;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactQq() {
        return contactQq;
    }

    public void setContactQq(String contactQq) {
        this.contactQq = contactQq;
    }
}
