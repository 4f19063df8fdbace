/*
 * Wraps a single Order with its own int status. order stays null until set, so callers check it
 * before reading order fields.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 订单详情
 */
public class OrderDetail implements Serializable {

    private int status;
    private Order order;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
