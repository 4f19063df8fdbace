/*
 * Holds one page of the member's sale orders, in three nested levels: the reply, a pagination
 * block with a lastPage flag, and a list of order entries. All three levels implement
 * Serializable, so one entry can be handed to another screen through an Intent. An entry has the
 * same shape as a purchase-order entry except that it has no guarantee amount, and all of its
 * fields are only read here.
 */
package com.norlemex.estore.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the member's sale orders. A ListBean travels in an Intent as Serializable.
 */
public class SaleOrderByOrderBean implements Serializable {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean implements Serializable {

        /**
         * A missing flag reads false, so a reply without it looks as if more pages are still to
         * come.
         */
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Static nested, so it serializes without the enclosing page. No serialVersionUID is
         * declared, so changing its fields changes the computed one.
         */
        public static class ListBean implements Serializable {

            private int orderId;
            private String orderCode;
            /**
             * orderStatus is a raw int code, and nothing here limits it to a fixed set of values.
             */
            private int orderStatus;
            private int productId;
            /**
             * Category: 16 Tmall, 115 Taobao, 118 other.
             */
            private int productType;
            private String name;
            /**
             * The price, total and fee are separate doubles, and nothing here derives one from the
             * others or checks them against each other.
             */
            private double price;
            private double totalPrice;
            private double productFee;
            private double xbj;
            /**
             * These string fields are kept raw. Nothing in this class parses or checks them.
             */
            private String product_bzj;
            private String tm_jsnf;
            private String tm_jsnfxth;
            private int sptype;

            public int getOrderId() {
                return orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getProductId() {
                return productId;
            }

            public int getProductType() {
                return productType;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public double getProductFee() {
                return productFee;
            }

            public double getXbj() {
                return xbj;
            }

            public String getProduct_bzj() {
                return product_bzj;
            }

            public String getTm_jsnf() {
                return tm_jsnf;
            }

            public String getTm_jsnfxth() {
                return tm_jsnfxth;
            }

            public int getSptype() {
                return sptype;
            }
        }
    }
}
