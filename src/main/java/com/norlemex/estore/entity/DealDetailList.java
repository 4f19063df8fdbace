/*
 * Holds one page of DealDetail rows with the total page count. totalPage starts at 0 and list at
 * null until they are set.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 收支明细列表
 */
public class DealDetailList implements Serializable {

    private int totalPage;
    private List<DealDetail> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DealDetail> getList() {
        return list;
    }

    public void setList(List<DealDetail> list) {
        this.list = list;
    }
}
