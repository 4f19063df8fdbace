/*
 * Holds one user's account data as a mutable bean extending BaseEntity: identity and login fields,
 * profile fields, several money amounts and three counters. Each accessor reads or assigns one
 * field and nothing more, so no amount is computed from another and no value is validated.
 */
package com.norlemex.estore.entity;

import com.norlemex.estore.base.BaseEntity;
import java.io.Serializable;

/**
 * 用户
 */
public class User extends BaseEntity {

    private int userId;
    private String markOnly;
    private String username;
    /**
     * Kept and returned exactly as set; this class does not transform or clear it.
     */
    private String password;
    private String phone;
    private String realName;
    private String IDCard;
    /**
     * A boolean, so an unset value reads false; which value stands for which is not decided here,
     * and its getter is isGender, following the bean convention for booleans.
     */
    private boolean gender;
    private long birthday;
    private String avatar;
    /**
     * Amounts are doubles, which cannot hold most decimal fractions exactly: 0.1 + 0.2 gives
     * 0.30000000000000004, so round before showing or comparing sums.
     */
    private double money;
    private double freezemoney;
    private double amercement;
    private double deposit;
    private double voucher;
    /**
     * getAll returns only what setAll stored; it is never recomputed from money, freezemoney,
     * amercement, deposit or voucher.
     */
    private double all;
    /**
     * checkCount, tbCheckCount and answerno are independent ints starting at 0; nothing here
     * increments or bounds them.
     */
    private int checkCount;
    private int tbCheckCount;
    private int answerno;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMarkOnly() {
        return markOnly;
    }

    public void setMarkOnly(String markOnly) {
        this.markOnly = markOnly;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The accessor keeps the field's capital IDCard; with default Gson field naming the matching
     * JSON key is IDCard, not idCard.
     */
    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    public double getAmercement() {
        return amercement;
    }

    public void setAmercement(double amercement) {
        this.amercement = amercement;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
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

    public int getAnswerno() {
        return answerno;
    }

    public void setAnswerno(int answerno) {
        this.answerno = answerno;
    }
}
