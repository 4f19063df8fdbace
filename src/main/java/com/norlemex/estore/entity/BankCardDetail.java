/*
 * Holds a bank-card detail reply: an int status, the card as a BankCard and the member as a nested
 * MyUser. All three parts are Serializable, so the whole reply can travel in a Bundle or Intent.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 银行卡详情
 */
public class BankCardDetail implements Serializable {

    private int status;
    private BankCard result;
    private MyUser member;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BankCard getResult() {
        return result;
    }

    public void setResult(BankCard result) {
        this.result = result;
    }

    public MyUser getMember() {
        return member;
    }

    public void setMember(MyUser member) {
        this.member = member;
    }

    /**
     * Carries only the member's username and realname as strings.
     */
    public static class MyUser implements Serializable {
        private String username;
        private String realname;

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
    }
}
