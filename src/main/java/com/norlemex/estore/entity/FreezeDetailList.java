/*
 * Holds one page of FreezeDetail entries with the total page count. totalPage starts at 0 and list
 * at null until they are set.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 冻结金明细列表
 */
public class FreezeDetailList implements Serializable {

    private int totalPage;
    private List<FreezeDetail> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<FreezeDetail> getList() {
        return list;
    }

    public void setList(List<FreezeDetail> list) {
        this.list = list;
    }
}
