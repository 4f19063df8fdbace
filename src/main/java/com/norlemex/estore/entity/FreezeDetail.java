/*
 * Plain Serializable bean for one frozen-funds detail row: an id, a double amount, a type and a
 * status as text, and a creation time kept as a string.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 冻结金明细
 */

public class FreezeDetail implements Serializable {

    private int shopFreezeID;

    /**
     * Stored as a double, so amounts are binary floating point rather than exact decimals.
     */
    private double freeMoney;

    private String freeType;

    private String status;

    /**
     * Kept as raw text; no date parsing or validation happens in this class.
     */
    private String createTime;

    public int getShopFreezeID() {
        return shopFreezeID;
    }

    public void setShopFreezeID(int shopFreezeID) {
        this.shopFreezeID = shopFreezeID;
    }

    public double getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(double freeMoney) {
        this.freeMoney = freeMoney;
    }

    public String getFreeType() {
        return freeType;
    }

    public void setFreeType(String freeType) {
        this.freeType = freeType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
