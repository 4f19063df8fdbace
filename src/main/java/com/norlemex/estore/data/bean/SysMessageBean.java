/*
 * Holds one batch of system notices: a pagination block that contains only a list of notices, with
 * no last-page flag and no page count. Each notice is Serializable, so it can be handed to another
 * screen through an Intent, and it carries an id, a title, HTML content, a push time and a read
 * state.
 */
package com.norlemex.estore.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of system notices. A ListBean travels in an Intent as Serializable.
 */
public class SysMessageBean implements Serializable {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean implements Serializable {

        /**
         * There is no paging flag next to the list, so the reply itself doesn't say whether more
         * notices follow. The list reads null when it is absent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Static nested, so a notice serializes without the enclosing page. No serialVersionUID is
         * declared, so changing its fields changes the computed one.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String titel;
            /**
             * HTML.
             */
            private String content;
            /**
             * Milliseconds since the epoch.
             */
            private long pushDate;
            /**
             * 0 means unread.
             */
            private int state;

            public int getId() {
                return id;
            }

            public String getTitel() {
                return titel;
            }

            public String getContent() {
                return content;
            }

            public long getPushDate() {
                return pushDate;
            }

            public int getState() {
                return state;
            }
        }
    }
}
