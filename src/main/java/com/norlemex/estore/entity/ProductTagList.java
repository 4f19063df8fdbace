/*
 * Wraps a list of ProductTag entries, each an int tagId paired with a tagName string. The list is
 * null until setList is called.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 行业类目
 */
public class ProductTagList implements Serializable {

    private List<ProductTag> list;

    public List<ProductTag> getList() {
        return list;
    }

    public void setList(List<ProductTag> list) {
        this.list = list;
    }

    /**
     * Static nested class, so tags can be created or deserialized without an outer ProductTagList.
     */
    public static class ProductTag implements Serializable {
        private int tagId;
        private String tagName;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
