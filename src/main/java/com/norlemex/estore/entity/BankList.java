/*
 * Holds the list of banks, each a nested Bank with an int id and a name. BankCard refers to the
 * same Bank type, so an entry of this list can be stored on a card as it is.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 银行列表
 */
public class BankList implements Serializable {

    private List<Bank> bankList;

    public List<Bank> getBankList() {
        return bankList;
    }

    public void setBankList(List<Bank> bankList) {
        this.bankList = bankList;
    }

    /**
     * Static, so a Bank can be created and serialized without a BankList around it.
     */
    public static class Bank implements Serializable {
        private int id;
        private String name;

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
    }
}
