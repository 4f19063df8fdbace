package com.norlemex.estore.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's bound bank cards. A ResultBean travels in an Intent as Serializable, so it and its
 * bank are Serializable too.
 */
public class BankCardBean implements Serializable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private int id;
        /**
         * The last digits of the card number.
         */
        private String accountTail;
        /**
         * 1 marks the default card.
         */
        private int isFirst;
        private BankBean bank;

        public int getId() {
            return id;
        }

        public String getAccountTail() {
            return accountTail;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public BankBean getBank() {
            return bank;
        }

        public static class BankBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
