/*
 * Holds one page of ReceiverDetail entries with the total page count. totalPage starts at 0 and
 * list at null until they are assigned.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 回复详情列表
 */
public class ReceiverDetailList implements Serializable {

    private int totalPage;
    private List<ReceiverDetail> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ReceiverDetail> getList() {
        return list;
    }

    public void setList(List<ReceiverDetail> list) {
        this.list = list;
    }
}
