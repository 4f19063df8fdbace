/*
 * Serializable record of one consultation exchange: an id, the opening content with its startDate,
 * the closing endContent with its endDate, and an approveStatus code. All values are stored
 * exactly as set, with no validation.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 咨询详情
 */
public class ConsultDetail implements Serializable {

    private int id;
    private String content;
    /**
     * Dates are held as long values whose unit is not fixed by this class. An unset date reads 0.
     */
    private long startDate;
    private String endContent;
    private long endDate;
    /**
     * The class gives this code no meaning and accepts any int.
     */
    private int approveStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
