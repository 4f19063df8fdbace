/*
 * Holds one consultation: a name, the question content with its startDate, and the reply
 * endContent with its endDate, all read and written directly by plain accessors.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 店铺咨询
 */
public class ShopConsult implements Serializable {

    private String name;
    private String content;
    /**
     * Both dates are longs, so an entry with no reply yet shows endDate 0 and endContent null
     * rather than a shared empty marker.
     */
    private long startDate;
    private String endContent;
    private long endDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getEndContent() {
        return endContent;
    }

    public void setEndContent(String endContent) {
        this.endContent = endContent;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
