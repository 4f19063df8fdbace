/*
 * Describes one withdrawal bank card: its id, the bank it belongs to, the branch, the account and
 * its tail, and an isFirst flag. The bank is a BankList.Bank, the same type the bank list uses, so
 * a bank chosen from that list can be set here directly.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 提现银行卡
 */
public class BankCard implements Serializable {

    private int id;
    /**
     * A BankList.Bank, itself Serializable, so the card can be serialized with its bank.
     */
    private BankList.Bank bank;
    private String bankBranch;
    private String cardAccount;
    private String accountTail;
    /**
     * Stored as an int; nothing in this class limits its values.
     */
    private int isFirst;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BankList.Bank getBank() {
        return bank;
    }

    public void setBank(BankList.Bank bank) {
        this.bank = bank;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getCardAccount() {
        return cardAccount;
    }

    public void setCardAccount(String cardAccount) {
        this.cardAccount = cardAccount;
    }

    public String getAccountTail() {
        return accountTail;
    }

    public void setAccountTail(String accountTail) {
        this.accountTail = accountTail;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }
}
