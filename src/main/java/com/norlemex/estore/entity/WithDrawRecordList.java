/*
 * Pairs one page of WithDrawRecord entries with totalPage. Both start unset (a null list and 0
 * pages) until the setters run, so an empty reply and an unfilled object look alike.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录列表
 */
public class WithDrawRecordList implements Serializable {

    private int totalPage;
    private List<WithDrawRecord> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<WithDrawRecord> getList() {
        return list;
    }

    public void setList(List<WithDrawRecord> list) {
        this.list = list;
    }
}
