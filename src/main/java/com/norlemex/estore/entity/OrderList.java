/*
 * Holds one page of Order entries with the total page count. totalPage starts at 0 and list at
 * null until they are set.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderList implements Serializable {

    private int totalPage;
    private List<Order> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }
}
