/*
 * Gson model of one page of stores for sale: a status code plus a pagination block with totalPage
 * and the rows. Each row implements MultiItemEntity, so a multi-type adapter picks the row's
 * layout from getItemType. That type is not in the reply. It stays 0 after parsing until
 * setItemType is called, so rows have to be typed before they reach the adapter.
 */
package com.norlemex.estore.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of stores for sale. status -1 makes the buy-store screen show its find-store header.
 */
public class BuyCarProductListBean {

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
         * totalPage is the server's page count; list holds only the current page's rows.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements MultiItemEntity {

            /**
             * Gson matches these fields to JSON keys by their exact names, with no annotations, so
             * renaming one, including the underscore names below, stops it from being filled.
             */
            private int productId;
            private String name;
            private double price;
            private int categoryId;
            private String tagName;
            private String createTime;
            private int prop2;
            private float prop3;
            /**
             * prop3 is a float while prop2 and prop4 are ints, so a non-integral number arriving
             * for prop2 or prop4 makes Gson throw.
             */
            private int prop4;
            /**
             * Used as an index into the type_shore_prop5 array.
             */
            private int prop5;
            /**
             * A missing key leaves the int default of 0.
             */
            private int sptype;
            private String tb_baomiaoshu_v;
            private String tb_maijiafw_v;
            private String tb_maijiafh_v;
            /**
             * The adapter row type. Not part of the reply: the presenters set it from categoryId
             * after loading.
             */
            private int itemType;

            public int getProductId() {
                return productId;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getTagName() {
                return tagName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getProp2() {
                return prop2;
            }

            public float getProp3() {
                return prop3;
            }

            public int getProp4() {
                return prop4;
            }

            public int getProp5() {
                return prop5;
            }

            public int getSptype() {
                return sptype;
            }

            public String getTb_baomiaoshu_v() {
                return tb_baomiaoshu_v;
            }

            public String getTb_maijiafw_v() {
                return tb_maijiafw_v;
            }

            public String getTb_maijiafh_v() {
                return tb_maijiafh_v;
            }

            /**
             * The adapter reads this to choose the row layout; it returns 0 until setItemType
             * runs.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
