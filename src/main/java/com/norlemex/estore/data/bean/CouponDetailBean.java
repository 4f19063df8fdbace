/*
 * Holds one page of coupons that can be picked for a payment, as three nested levels: the reply,
 * its pagination block and a list of coupon entries. Every level has only getters and no setters,
 * so nothing in these classes changes a value once it is set. Unlike the coupon-by-status page,
 * paging is given as a total page count, not a last-page flag. Any field the reply leaves unset
 * reads as the Java default: 0, false or null.
 */
package com.norlemex.estore.data.bean;

import java.util.List;

/**
 * A page of coupons the member can pick for a payment.
 */
public class CouponDetailBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {

        /**
         * A plain int, so a reply without it reads 0, the same as having no pages at all.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Each entry has two separate int ids, id and activityCouponId, and nothing here links
             * one to the other.
             */
            private int id;
            private int activityCouponId;
            /**
             * Both amounts are ints, so they hold whole values only; a fractional amount can't be
             * kept in them.
             */
            private int couponValue;
            private int couponLeastPrice;
            /**
             * "0" all platforms, "1" Taobao, "2" Tmall, "3" other platforms.
             */
            private String categoryType;
            /**
             * "0" means the coupon can be combined with others; must not be null.
             */
            private String isCanAdd;
            private long startTime;
            private long endTime;

            public int getId() {
                return id;
            }

            public int getActivityCouponId() {
                return activityCouponId;
            }

            public int getCouponValue() {
                return couponValue;
            }

            public int getCouponLeastPrice() {
                return couponLeastPrice;
            }

            public String getCategoryType() {
                return categoryType;
            }

            public String getIsCanAdd() {
                return isCanAdd;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }
        }
    }
}
