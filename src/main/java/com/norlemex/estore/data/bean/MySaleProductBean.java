/*
 * Holds one page of the member's stores on sale, in three nested levels: the reply, a pagination
 * block with a lastPage flag, and a list of store entries. All three levels implement
 * Serializable, so a single entry or the whole reply can be written out. The store fields are kept
 * exactly as the reply sends them, and the class only reads them.
 */
package com.norlemex.estore.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the member's stores on sale. A ListBean travels in an Intent as Serializable.
 */
public class MySaleProductBean implements Serializable {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * Writing the whole reply also writes this block and its list, so the actual List object used
     * must be serializable as well.
     */
    public static class PaginationBean implements Serializable {

        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Because the class is static nested, an entry serializes without its enclosing objects.
         * No serialVersionUID is declared, so Java works one out from the class shape, and adding
         * or removing a field changes it.
         */
        public static class ListBean implements Serializable {

            private int productId;
            private String productCode;
            private String name;
            /**
             * Both price and xbj are doubles. Their values are kept as sent, with no rounding.
             */
            private double price;
            private int productStatus;
            /**
             * Category: 16 Tmall, 115 Taobao, 118 other.
             */
            private int productType;
            /**
             * These string fields are kept raw. Nothing in this class parses or checks them.
             */
            private double xbj;
            private String product_bzj;
            private String tm_jsnf;
            private String tm_jsnfxth;
            private int sptype;

            public int getProductId() {
                return productId;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getProductStatus() {
                return productStatus;
            }

            public int getProductType() {
                return productType;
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
