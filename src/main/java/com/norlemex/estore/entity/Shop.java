/*
 * Holds one shop record as a mutable, Serializable bean, with a private field and a getter/setter
 * pair for each value. The accessors only read or assign their field: nothing is validated,
 * converted or derived, and no field depends on another. Counters and codes are ints, createTime
 * is a long, and most other values, prices included, are Strings, so an unset number reads 0 and
 * unset text reads null. Every field is a String or a primitive, so a whole record can go through
 * Java serialization, for example as a Serializable extra.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 店铺
 */
public class Shop implements Serializable {

    /**
     * An int, so a record whose status was never set reads 0; no value is given a meaning here.
     */
    private int status;
    /**
     * The identifier is an int with default 0, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private String name;
    private int categoryId;
    private int shopType;
    /**
     * Kept as a long and passed through unchanged; this class fixes no unit or time zone for it.
     */
    private long createTime;
    /**
     * browse and credit are plain ints; nothing here increments them or guards against negative
     * values.
     */
    private int browse;
    private int credit;
    private String dked;
    /**
     * A String, not a boolean, so callers test it by comparing text and must allow for null.
     */
    private String isCollect;
    /**
     * Field names such as is_take keep their underscores. If the record is filled by Gson with
     * default field naming, as the converter factory in this document does for non-String reply
     * types, each JSON key must match the field name exactly, so renaming a field silently leaves
     * it at its default.
     */
    private String is_take;
    private String is_ybnsr;
    private String kdj;
    /**
     * price, minPrice and maxPrice are Strings holding whatever text was set. Arithmetic, or
     * checking minPrice <= maxPrice, needs parsing first, and Double.parseDouble throws on null or
     * non-numeric text.
     */
    private String price;
    private String minPrice;
    private String maxPrice;
    /**
     * Unlike productUrl and the other product_ fields, this one is an int, 0 until set.
     */
    private int productState;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String productUrl;
    private String product_bzj;
    private String product_wdms;
    /**
     * prop1 and prop6 to prop8 are Strings (null when unset), while prop2 to prop5 are ints (0
     * when unset), so an absent value looks different in the two groups.
     */
    private String prop1;
    private int prop2;
    private int prop3;
    private int prop4;
    private int prop5;
    private String prop6;
    private String prop7;
    private String prop8;
    /**
     * An int code, 0 when unset; this class has no mapping from it to a name.
     */
    private int province;
    /**
     * A date kept as text, unlike createTime, which is a long; the two are never converted into
     * each other here.
     */
    private String qg_maxDate;
    private String qnnyye;
    private String repeatValidate;
    private String sbdsl;
    private String sbzr;
    /**
     * shopCollect is an int while tb_shopCollect further down is a String; they are separate
     * fields, and setting one leaves the other unchanged.
     */
    private int shopCollect;
    private String speedSale;
    /**
     * sptype is independent of shopType above; both are ints and neither is derived from the
     * other.
     */
    private int sptype;
    private String tagName;
    private String tagUrl;
    private String tb_baomiaoshu_v;
    private String tb_maijiafh_v;
    private String tb_maijiafw_v;
    private String tb_shopCollect;
    private String tm_dkxq;
    private String tm_gsncjz;
    private String tm_gszczj;
    private String tm_jsnf;
    private String tm_jsnfxth;
    private String tm_kgh;
    private String tm_kjyejlm;
    private String tm_maijiafhsd_v;
    private String tm_maijiafwtd_v;
    private String tm_wcyyezb;
    private String virtual;
    private String xb_deposit;

    /**
     * Every getter returns its field as stored, with no defaulting or copying, and every setter
     * assigns its argument directly, null included.
     */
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getDked() {
        return dked;
    }

    public void setDked(String dked) {
        this.dked = dked;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Accessor names follow the field names with underscores kept (getIs_take, not getIsTake), so
     * anything that resolves properties by accessor name sees is_take as the property.
     */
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

    public String getKdj() {
        return kdj;
    }

    public void setKdj(String kdj) {
        this.kdj = kdj;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProduct_bzj() {
        return product_bzj;
    }

    public void setProduct_bzj(String product_bzj) {
        this.product_bzj = product_bzj;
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

    public int getProp4() {
        return prop4;
    }

    public void setProp4(int prop4) {
        this.prop4 = prop4;
    }

    public int getProp5() {
        return prop5;
    }

    public void setProp5(int prop5) {
        this.prop5 = prop5;
    }

    public String getProp6() {
        return prop6;
    }

    public void setProp6(String prop6) {
        this.prop6 = prop6;
    }

    public String getProp7() {
        return prop7;
    }

    public void setProp7(String prop7) {
        this.prop7 = prop7;
    }

    public String getProp8() {
        return prop8;
    }

    public void setProp8(String prop8) {
        this.prop8 = prop8;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getQg_maxDate() {
        return qg_maxDate;
    }

    /**
     * Takes the text as is; no date parsing or format check happens, so an invalid date is stored
     * unchanged.
     */
    public void setQg_maxDate(String qg_maxDate) {
        this.qg_maxDate = qg_maxDate;
    }

    public String getQnnyye() {
        return qnnyye;
    }

    public void setQnnyye(String qnnyye) {
        this.qnnyye = qnnyye;
    }

    public String getRepeatValidate() {
        return repeatValidate;
    }

    public void setRepeatValidate(String repeatValidate) {
        this.repeatValidate = repeatValidate;
    }

    public String getSbdsl() {
        return sbdsl;
    }

    public void setSbdsl(String sbdsl) {
        this.sbdsl = sbdsl;
    }

    public String getSbzr() {
        return sbzr;
    }

    public void setSbzr(String sbzr) {
        this.sbzr = sbzr;
    }

    public int getShopCollect() {
        return shopCollect;
    }

    public void setShopCollect(int shopCollect) {
        this.shopCollect = shopCollect;
    }

    public String getSpeedSale() {
        return speedSale;
    }

    public void setSpeedSale(String speedSale) {
        this.speedSale = speedSale;
    }

    public int getSptype() {
        return sptype;
    }

    public void setSptype(int sptype) {
        this.sptype = sptype;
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

    public String getTb_baomiaoshu_v() {
        return tb_baomiaoshu_v;
    }

    public void setTb_baomiaoshu_v(String tb_baomiaoshu_v) {
        this.tb_baomiaoshu_v = tb_baomiaoshu_v;
    }

    public String getTb_maijiafh_v() {
        return tb_maijiafh_v;
    }

    public void setTb_maijiafh_v(String tb_maijiafh_v) {
        this.tb_maijiafh_v = tb_maijiafh_v;
    }

    public String getTb_maijiafw_v() {
        return tb_maijiafw_v;
    }

    public void setTb_maijiafw_v(String tb_maijiafw_v) {
        this.tb_maijiafw_v = tb_maijiafw_v;
    }

    public String getTb_shopCollect() {
        return tb_shopCollect;
    }

    public void setTb_shopCollect(String tb_shopCollect) {
        this.tb_shopCollect = tb_shopCollect;
    }

    public String getTm_dkxq() {
        return tm_dkxq;
    }

    public void setTm_dkxq(String tm_dkxq) {
        this.tm_dkxq = tm_dkxq;
    }

    public String getTm_gsncjz() {
        return tm_gsncjz;
    }

    public void setTm_gsncjz(String tm_gsncjz) {
        this.tm_gsncjz = tm_gsncjz;
    }

    public String getTm_gszczj() {
        return tm_gszczj;
    }

    public void setTm_gszczj(String tm_gszczj) {
        this.tm_gszczj = tm_gszczj;
    }

    public String getTm_jsnf() {
        return tm_jsnf;
    }

    public void setTm_jsnf(String tm_jsnf) {
        this.tm_jsnf = tm_jsnf;
    }

    public String getTm_jsnfxth() {
        return tm_jsnfxth;
    }

    public void setTm_jsnfxth(String tm_jsnfxth) {
        this.tm_jsnfxth = tm_jsnfxth;
    }

    public String getTm_kgh() {
        return tm_kgh;
    }

    public void setTm_kgh(String tm_kgh) {
        this.tm_kgh = tm_kgh;
    }

    public String getTm_kjyejlm() {
        return tm_kjyejlm;
    }

    public void setTm_kjyejlm(String tm_kjyejlm) {
        this.tm_kjyejlm = tm_kjyejlm;
    }

    public String getTm_maijiafhsd_v() {
        return tm_maijiafhsd_v;
    }

    public void setTm_maijiafhsd_v(String tm_maijiafhsd_v) {
        this.tm_maijiafhsd_v = tm_maijiafhsd_v;
    }

    public String getTm_maijiafwtd_v() {
        return tm_maijiafwtd_v;
    }

    public void setTm_maijiafwtd_v(String tm_maijiafwtd_v) {
        this.tm_maijiafwtd_v = tm_maijiafwtd_v;
    }

    public String getTm_wcyyezb() {
        return tm_wcyyezb;
    }

    public void setTm_wcyyezb(String tm_wcyyezb) {
        this.tm_wcyyezb = tm_wcyyezb;
    }

    public String getVirtual() {
        return virtual;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    public String getXb_deposit() {
        return xb_deposit;
    }

    public void setXb_deposit(String xb_deposit) {
        this.xb_deposit = xb_deposit;
    }
}
