/*
 * Wraps the one order linked to a store on sale. Callers have to null-check getOrder before
 * reading any of its fields. Inside the order, the amounts are doubles, the rate is a fraction,
 * status and category are int codes, and the string fields are kept as sent.
 */
package com.norlemex.estore.data.bean;

import java.io.Serializable;

/**
 * The order of a store on sale; order is null when there is none. An OrderBean travels in an
 * Intent as Serializable.
 */
public class OrderNewsByProductBean implements Serializable {

    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    /**
     * It is static nested and Serializable on its own, so it can go into an Intent without the
     * wrapper. Its fields are Strings, doubles and ints, and all of these serialize.
     */
    public static class OrderBean implements Serializable {

        private int orderId;
        private String orderCode;
        /**
         * 0 waiting, 3/9/10 handing over, 5 cancelled, 6 terminated, 7 sold, 8 reserved.
         */
        private int status;
        /**
         * 16 Tmall, 115 Taobao, 118 other.
         */
        private int category;
        /**
         * All the money fields are doubles, kept as sent. Nothing in this class checks that they
         * add up to the total.
         */
        private double productPrice;
        private double totalPrice;
        private double factorage;
        private double xbj;
        private String isDrawback;
        private String jsnf;
        private String isDrawback2;
        private double bzj;
        /**
         * A fraction: 0.05 is shown as 5%.
         */
        private double sale_rate;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getStatus() {
            return status;
        }

        public int getCategory() {
            return category;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getFactorage() {
            return factorage;
        }

        public double getXbj() {
            return xbj;
        }

        public String getIsDrawback() {
            return isDrawback;
        }

        public String getJsnf() {
            return jsnf;
        }

        public String getIsDrawback2() {
            return isDrawback2;
        }

        public double getBzj() {
            return bzj;
        }

        public double getSale_rate() {
            return sale_rate;
        }
    }
}
