/*
 * Holds one page of ConsultDetail entries with the total page count. totalPage defaults to 0 and
 * list to null until they are assigned.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 咨询详情列表
 */
public class ConsultDetailList implements Serializable {

    private int totalPage;
    private List<ConsultDetail> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show in this object.
     */
    public List<ConsultDetail> getList() {
        return list;
    }

    public void setList(List<ConsultDetail> list) {
        this.list = list;
    }
}
