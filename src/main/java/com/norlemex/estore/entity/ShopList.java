/*
 * Pairs a list of Shop records with totalPage; the list is null until setList runs, so callers
 * should check it before iterating.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺列表
 */
public class ShopList implements Serializable {

    private int totalPage;
    private List<Shop> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Shop> getList() {
        return list;
    }

    public void setList(List<Shop> list) {
        this.list = list;
    }
}
