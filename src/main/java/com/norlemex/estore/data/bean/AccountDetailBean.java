/*
 * Mutable holder for an account's balances, profile fields and check counts, filled field by field
 * through setters and read back unchanged; nothing here validates or derives values.
 */
package com.norlemex.estore.data.bean;

public class AccountDetailBean {

    private double money;
    private double freezemoney;
    private double voucher;
    /**
     * all is stored on its own; no code here keeps it equal to money plus freezemoney plus
     * voucher, so it only reflects what was last passed to setAll.
     */
    private double all;
    private String username;
    private String realname;
    /**
     * Birthday is kept as a raw long; this class applies no time unit or conversion.
     */
    private long birthday;
    private String mobile;
    private String IDCard;
    private int checkCount;
    private int tbCheckCount;
    private String state;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getFreezemoney() {
        return freezemoney;
    }

    public void setFreezemoney(double freezemoney) {
        this.freezemoney = freezemoney;
    }

    public double getVoucher() {
        return voucher;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }

    public double getAll() {
        return all;
    }

    public void setAll(double all) {
        this.all = all;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    /**
     * An int overload of setFreezemoney that widens into the same double field; a call with an int
     * argument such as setFreezemoney(5) picks this one and stores 5.0, while a double argument
     * uses the other overload.
     */
    public void setFreezemoney(int freezemoney) {
        this.freezemoney = freezemoney;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public int getTbCheckCount() {
        return tbCheckCount;
    }

    public void setTbCheckCount(int tbCheckCount) {
        this.tbCheckCount = tbCheckCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
