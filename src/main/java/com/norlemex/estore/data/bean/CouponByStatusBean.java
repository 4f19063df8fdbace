package com.norlemex.estore.data.bean;

import java.util.List;

/**
 * A page of the member's coupons filtered by status.
 */
public class CouponByStatusBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {

        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * "0" usable; "1", "3", "4", "5" each show their seal; "2" shows neither.
             */
            private String status;
            private int couponValue;
            /**
             * "0" all platforms, "1" Taobao, "2" Tmall, "3" other platforms.
             */
            private String categoryType;
            private int couponLeastPrice;
            /**
             * Milliseconds since the epoch, as endTime.
             */
            private long startTime;
            private long endTime;
            /**
             * "0" means the coupon can be combined with others.
             */
            private String isCanAdd;

            public String getStatus() {
                return status;
            }

            public int getCouponValue() {
                return couponValue;
            }

            public String getCategoryType() {
                return categoryType;
            }

            public int getCouponLeastPrice() {
                return couponLeastPrice;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getIsCanAdd() {
                return isCanAdd;
            }
        }
    }
}
