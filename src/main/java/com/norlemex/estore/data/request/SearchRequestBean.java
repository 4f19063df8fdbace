/*
 * Pairs search keywords with a store type as one request value, set by the constructor or setters
 * and read through getters.
 */
package com.norlemex.estore.data.request;

public class SearchRequestBean {
    private String serachKeyWords;
    /**
     * An int, so the no-arg constructor leaves it at 0 rather than null.
     */
    private int storeType;

    public SearchRequestBean() {
    }

    public SearchRequestBean(String serachKeyWords, int storeType) {
        this.serachKeyWords = serachKeyWords;
        this.storeType = storeType;
    }

    public String getSerachKeyWords() {
        return serachKeyWords;
    }

    public void setSerachKeyWords(String serachKeyWords) {
        this.serachKeyWords = serachKeyWords;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }
}
