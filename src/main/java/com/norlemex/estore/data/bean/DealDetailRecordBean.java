/*
 * Carries one page of account transactions: a status next to a pagination block whose lastPage
 * flag and entry list drive paging. Each entry keeps the money in and the money out as separate
 * doubles, and direct labels which way it went.
 */
package com.norlemex.estore.data.bean;

import java.util.List;

/**
 * A page of account transactions. status 2 on the first page means there are none.
 */
public class DealDetailRecordBean {

    private int status;
    private PaginationBean pagination;

    public int getStatus() {
        return status;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {

        /**
         * A missing flag reads false, which means more pages are still to come.
         */
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String type;
            /**
             * Shown as sent.
             */
            private String createTime;
            /**
             * "支出" (out) or "收入" (in).
             */
            private String direct;
            /**
             * Doubles, so adding up several entries can pick up binary rounding; round or format
             * the total before it is shown.
             */
            private double inMoney;
            private double outMoney;

            public String getType() {
                return type;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDirect() {
                return direct;
            }

            public double getInMoney() {
                return inMoney;
            }

            public double getOutMoney() {
                return outMoney;
            }
        }
    }
}
