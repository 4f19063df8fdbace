/*
 * Pairs one page of ShopConsult entries with a total page count, so a caller paging through can
 * compare its page number with totalPage to know when to stop.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺咨询列表
 */
public class ShopConsultList implements Serializable {

    private int totalPage;
    private List<ShopConsult> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ShopConsult> getList() {
        return list;
    }

    public void setList(List<ShopConsult> list) {
        this.list = list;
    }
}
