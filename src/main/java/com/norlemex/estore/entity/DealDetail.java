/*
 * Serializable row of an income-and-expense record: a createTime string, a direct string and three
 * double amounts, all stored as set.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 收支明细
 */
public class DealDetail implements Serializable {

    /**
     * Kept as a String, unlike the long timestamps in other entities, so no parsing or formatting
     * happens here.
     */
    private String createTime;
    private String direct;
    /**
     * inMoney, outMoney and memMoney are independent doubles. Each defaults to 0.0, and none is
     * computed from the others.
     */
    private double inMoney;
    private double outMoney;
    private double memMoney;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public double getInMoney() {
        return inMoney;
    }

    public void setInMoney(double inMoney) {
        this.inMoney = inMoney;
    }

    public double getOutMoney() {
        return outMoney;
    }

    public void setOutMoney(double outMoney) {
        this.outMoney = outMoney;
    }

    public double getMemMoney() {
        return memMoney;
    }

    public void setMemMoney(double memMoney) {
        this.memMoney = memMoney;
    }
}
