/*
 * Carries an order that is ready to be paid, together with the member paying for it: a status, an
 * order block and a member block. Neither nested class implements Serializable, unlike the list
 * entries in the other replies. The order holds the amounts, rates and the member's balance, while
 * the member block holds the id and a voucher count as text that has to be parsed.
 */
package com.norlemex.estore.data.bean;

/**
 * An order ready to be paid, with the paying member. status 0: ok.
 */
public class PreParePayBean {

    /**
     * An int that the reply leaves unset reads 0, the same value that means ok, so check that
     * order and member are not null as well.
     */
    private int status;
    private OrderBean order;
    private MemberBean member;

    public int getStatus() {
        return status;
    }

    public OrderBean getOrder() {
        return order;
    }

    public MemberBean getMember() {
        return member;
    }

    public static class OrderBean {

        private int orderId;
        private String orderCode;
        private String productCode;
        private String productName;
        private int category;
        /**
         * Milliseconds since the epoch.
         */
        private long createTime;
        private double productPrice;
        private double totalPrice;
        /**
         * A float, unlike the double amounts next to it, so it keeps only about 7 significant
         * digits. When it is widened to add to a double, float rounding shows up: 0.1f becomes
         * 0.10000000149011612.
         */
        private float factorage;
        /**
         * A fraction: 0.05 is shown as 5%.
         */
        private double buyRate;
        private double xbj;
        /**
         * "(需退还)" when the deposit is refundable; shown after the amount, as isDrawback2.
         */
        private String isDrawback;
        private String jsnf;
        private String isDrawback2;
        /**
         * How many vouchers the member can use.
         */
        private int voucher;
        /**
         * The member's balance.
         */
        private double memberMoney;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public int getCategory() {
            return category;
        }

        public long getCreateTime() {
            return createTime;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public float getFactorage() {
            return factorage;
        }

        public double getBuyRate() {
            return buyRate;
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

        public int getVoucher() {
            return voucher;
        }

        public double getMemberMoney() {
            return memberMoney;
        }
    }

    public static class MemberBean {

        /**
         * Kept as a String, while orderId is an int.
         */
        private String memberId;
        /**
         * A whole number, read with Integer.parseInt.
         */
        private String myVoucher;

        public String getMemberId() {
            return memberId;
        }

        public String getMyVoucher() {
            return myVoucher;
        }
    }
}
