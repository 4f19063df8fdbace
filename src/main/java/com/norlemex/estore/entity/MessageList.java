/*
 * Holds one page of Message entries with the total page count. totalPage starts at 0 and list at
 * null until assigned.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息列表
 */
public class MessageList implements Serializable {

    private int totalPage;
    private List<Message> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Message> getList() {
        return list;
    }

    public void setList(List<Message> list) {
        this.list = list;
    }
}
