package com.norlemex.estore.data.bean;

import java.util.List;

/**
 * Search suggestions for the typed keyword.
 */
public class AutoMaticSearchBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
