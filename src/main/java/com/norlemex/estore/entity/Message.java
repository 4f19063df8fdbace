/*
 * Carries one message-center record and, in the same object, three unread counters.
 * MessageDao.parseMessage fills it straight from the response JSON with Gson, so field names must
 * match the response keys.
 */
package com.norlemex.estore.entity;

import com.norlemex.estore.base.BaseEntity;

/**
 * 消息中心
 */
public class Message extends BaseEntity {
    private int id;                 // 消息ID
    /**
     * Gson binds by field name, so renaming titel would stop it from being filled.
     */
    private String titel;           // 标题
    private String content;         // 内容
    /**
     * Held as a long, unlike the string times in other entities; no conversion happens here.
     */
    private long pushDate;          // 推送时间
    private int state;              // 状态
    /**
     * The three counters stay 0 when their keys are absent, because Gson leaves unset int fields
     * at their default.
     */
    private int systemMsgCount;     // 系统消息未读数量
    private int buyConsultCount;    // 买家咨询未读数量
    private int sellRevertCount;    // 卖家回复未读数量

    public int getSystemMsgCount() {
        return systemMsgCount;
    }

    public void setSystemMsgCount(int systemMsgCount) {
        this.systemMsgCount = systemMsgCount;
    }

    public int getBuyConsultCount() {
        return buyConsultCount;
    }

    public void setBuyConsultCount(int buyConsultCount) {
        this.buyConsultCount = buyConsultCount;
    }

    public int getSellRevertCount() {
        return sellRevertCount;
    }

    public void setSellRevertCount(int sellRevertCount) {
        this.sellRevertCount = sellRevertCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPushDate() {
        return pushDate;
    }

    public void setPushDate(long pushDate) {
        this.pushDate = pushDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
