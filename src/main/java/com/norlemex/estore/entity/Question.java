/*
 * Serializable record of one question and its answer: an id and title, the opening content and
 * startDate, the closing endContent and endDate, a browse counter and a status code. Every field
 * is stored as set; nothing here updates browse or fills endDate automatically.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 问答
 */
public class Question implements Serializable {

    private int id;
    private String title;
    private String startContent;
    /**
     * Timestamps are longs whose unit is not fixed here. A value of 0 means the field was never
     * set.
     */
    private long startDate;
    private String endContent;
    private long endDate;
    /**
     * A plain int set by callers; the class never increments it.
     */
    private int browse;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartContent() {
        return startContent;
    }

    public void setStartContent(String startContent) {
        this.startContent = startContent;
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

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
