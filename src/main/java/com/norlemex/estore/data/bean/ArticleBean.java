/*
 * Gson model of a paged article reply: pagination holds a list whose entries each carry a title
 * and an articleContent. Gson fills the fields, and any missing level reads as null, so callers
 * check pagination and list before use.
 */
package com.norlemex.estore.data.bean;

import java.util.List;

/**
 * A page of articles; each title runs in the home marquee and opens articleContent.
 */
public class ArticleBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String articleContent;

            public String getTitle() {
                return title;
            }

            public String getArticleContent() {
                return articleContent;
            }
        }
    }
}
