/*
 * Plain Serializable bean for one withdrawal request: an id, a serial number, two amounts, a
 * status and a creation time, all set through setters with no checks.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 提现申请
 */

public class WithDrawRecord implements Serializable {


    private int shopWithdrawID;

    private String serialNumber;

    /**
     * drawMoney and realMoney are separate doubles; nothing in this class ties one to the other,
     * so any difference between them comes from the data.
     */
    private double drawMoney;

    private double realMoney;

    /**
     * Status and createTime are raw strings, not parsed codes or dates.
     */
    private String status;

    private String createTime;

    public int getShopWithdrawID() {
        return shopWithdrawID;
    }

    public void setShopWithdrawID(int shopWithdrawID) {
        this.shopWithdrawID = shopWithdrawID;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public double getDrawMoney() {
        return drawMoney;
    }

    public void setDrawMoney(double drawMoney) {
        this.drawMoney = drawMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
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
