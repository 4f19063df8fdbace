package com.norlemex.estore.data.bean;

/**
 * One bank of the bank picker, with the pinyin it is sorted and indexed by.
 */
public class BankBean {

    private int id;
    private String name;
    private String pinYin;
    private String firstPinYin;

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

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }
}
