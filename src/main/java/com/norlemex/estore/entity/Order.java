/*
 * Flat serializable record of one order and its product, holding identifiers, display text, status
 * codes and several money-like values. Each field has a plain getter and setter with no validation
 * or derived values. Amounts come in three forms: Strings such as price and productFee, longs such
 * as totalPrice, factorage and voucher, and the double memberMoney. Callers must convert between
 * these forms themselves. Nothing links the fields to one another; for example, totalPrice is
 * stored, not computed from price or productPrice.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 订单
 */
public class Order implements Serializable {

    /**
     * Separate from orderStatus and productStatus. The class gives none of these codes a meaning
     * and accepts any int for each.
     */
    private int status;
    /**
     * id and orderId are independent ints; setting one does not change the other.
     */
    private int id;
    private int orderId;
    /**
     * orderCode and code are likewise independent Strings.
     */
    private String orderCode;
    private String code;
    private int productId;
    private String productName;
    private String name;
    private String img;
    /**
     * A long timestamp whose unit is not fixed here. An unset value reads 0.
     */
    private long createTime;
    private int orderStatus;
    private int productStatus;
    private int productType;
    /**
     * shopType, sptype and productType are separate int codes that are set independently.
     */
    private int shopType;
    private int sptype;
    /**
     * String amounts are stored as given, so formatting and parsing, including of null or empty
     * text, fall to the caller.
     */
    private String price;
    /**
     * A second String price alongside price. The class keeps both without comparing them.
     */
    private String productPrice;
    /**
     * A whole-number long, so any fractional part must be scaled or dropped before it is set.
     */
    private long totalPrice;
    private String productFee;
    private String serviceCharge;
    /**
     * A long amount, independent of the String serviceCharge and productFee.
     */
    private long factorage;
    /**
     * bzj, xbj, product_bzj and guranteeMoney are four separate String fields with no link between
     * them.
     */
    private String bzj;
    private String xbj;
    private String product_bzj;
    private String guranteeMoney;
    /**
     * The only double amount in the class; it defaults to 0.0.
     */
    private double memberMoney;
    /**
     * A long like totalPrice, and it also reads 0 when unset.
     */
    private long voucher;
    /**
     * Kept as text and not interpreted by the class.
     */
    private String adjustment;
    /**
     * isDrawback and isDrawback2 are Strings rather than booleans, so any flag value must be
     * compared as text.
     */
    private String isDrawback;
    private String isDrawback2;
    /**
     * This int sits beside the String fields tm_jsnf and tm_jsnfxth. None of the three is derived
     * from another.
     */
    private int jsnf;
    private String tm_jsnf;
    private String tm_jsnfxth;
    /**
     * A free String with no fixed set of values here.
     */
    private String speedSale;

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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getSptype() {
        return sptype;
    }

    public void setSptype(int sptype) {
        this.sptype = sptype;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getProductFee() {
        return productFee;
    }

    public void setProductFee(String productFee) {
        this.productFee = productFee;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public long getFactorage() {
        return factorage;
    }

    public void setFactorage(long factorage) {
        this.factorage = factorage;
    }

    public String getBzj() {
        return bzj;
    }

    public void setBzj(String bzj) {
        this.bzj = bzj;
    }

    public String getXbj() {
        return xbj;
    }

    public void setXbj(String xbj) {
        this.xbj = xbj;
    }

    public String getProduct_bzj() {
        return product_bzj;
    }

    public void setProduct_bzj(String product_bzj) {
        this.product_bzj = product_bzj;
    }

    public String getGuranteeMoney() {
        return guranteeMoney;
    }

    public void setGuranteeMoney(String guranteeMoney) {
        this.guranteeMoney = guranteeMoney;
    }

    public double getMemberMoney() {
        return memberMoney;
    }

    public void setMemberMoney(double memberMoney) {
        this.memberMoney = memberMoney;
    }

    public long getVoucher() {
        return voucher;
    }

    public void setVoucher(long voucher) {
        this.voucher = voucher;
    }

    public String getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    public String getIsDrawback() {
        return isDrawback;
    }

    public void setIsDrawback(String isDrawback) {
        this.isDrawback = isDrawback;
    }

    public String getIsDrawback2() {
        return isDrawback2;
    }

    public void setIsDrawback2(String isDrawback2) {
        this.isDrawback2 = isDrawback2;
    }

    public int getJsnf() {
        return jsnf;
    }

    public void setJsnf(int jsnf) {
        this.jsnf = jsnf;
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

    public String getSpeedSale() {
        return speedSale;
    }

    public void setSpeedSale(String speedSale) {
        this.speedSale = speedSale;
    }
}
