/*
 * Serializable form model for publishing a purchase request. It carries shop and industry type,
 * title, description, count, a price range, credit and reputation requirements, a validity time,
 * four document-requirement flags and contact details. Every value except the four flags is a
 * String, so numeric input such as count or the prices is kept as entered. Nothing here parses it,
 * and nothing ties minPrice to maxPrice. shopType is the only field with a non-default starting
 * value; the rest begin as null or false.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 发布求购
 */
public class ReleaseShop implements Serializable {

    /** "1" Taobao (the type the form checks at start), "2" Tmall */
    private String shopType = "1";
    /**
     * Null until set, unlike shopType, so callers must handle a missing industry choice.
     */
    private String industryType;
    private String title;
    private String desc;
    /**
     * Held as text, so "3" and " 3" are different stored values until a caller parses them.
     */
    private String count;
    /**
     * Both bounds are independent strings. Nothing here orders them or rejects empty text.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * creditGrade and gradeSubLevel are separate strings that are set independently.
     */
    private String creditGrade;
    private String gradeSubLevel;
    private String reputation;
    /**
     * Stored as text, with no unit or format enforced here.
     */
    private String validTime;
    /**
     * The four requirement flags are primitive booleans, so an unset flag reads false rather than
     * null.
     */
    private boolean idCard;
    private boolean idCardWithHand;
    private boolean household;
    private boolean householdWithHand;
    /**
     * Contact fields are plain strings with no format checks here.
     */
    private String contactName;
    private String contactPhone;
    private String contactQq;

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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

    public String getReputation() {
        return reputation;
    }

    public void setReputation(String reputation) {
        this.reputation = reputation;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    /**
     * Boolean accessors use the is prefix, which JavaBeans-style tools map to the property names
     * idCard, idCardWithHand, household and householdWithHand.
     */
    public boolean isIdCard() {
        return idCard;
    }

    public void setIdCard(boolean idCard) {
        this.idCard = idCard;
    }

    public boolean isIdCardWithHand() {
        return idCardWithHand;
    }

    public void setIdCardWithHand(boolean idCardWithHand) {
        this.idCardWithHand = idCardWithHand;
    }

    public boolean isHousehold() {
        return household;
    }

    public void setHousehold(boolean household) {
        this.household = household;
    }

    public boolean isHouseholdWithHand() {
        return householdWithHand;
    }

    public void setHouseholdWithHand(boolean householdWithHand) {
        this.householdWithHand = householdWithHand;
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
