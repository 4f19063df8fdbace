/*
 * Holds one page of BuyShop entries together with the total page count. Until set, totalPage reads
 * 0 and list is null, so callers check for null before iterating.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 求购店铺列表
 */
public class BuyShopList implements Serializable {

    private int totalPage;
    private List<BuyShop> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<BuyShop> getList() {
        return list;
    }

    public void setList(List<BuyShop> list) {
        this.list = list;
    }
}
