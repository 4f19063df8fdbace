/*
 * Holds one ad as two strings, imgURL and interURL, with plain getters and setters; being
 * Serializable, it can be put into a Bundle or Intent.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 首页广告
 */
public class Ad implements Serializable {

    private String imgURL;
    private String interURL;

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getInterURL() {
        return interURL;
    }

    public void setInterURL(String interURL) {
        this.interURL = interURL;
    }
}
