package com.norlemex.estore.data.bean;

import java.util.List;

/**
 * A page of the member's voucher changes.
 */
public class VoucherUserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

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
             * "1" to "7" name the kind of change; must not be null.
             */
            private String type;
            /**
             * Milliseconds since the epoch.
             */
            private long createTime;
            /**
             * "-" for a debit; anything else is a credit.
             */
            private String sign;
            private int num;

            public String getType() {
                return type;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getSign() {
                return sign;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
