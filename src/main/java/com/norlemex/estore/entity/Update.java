/*
 * Describes one app version: an int versionCode, a versionName label, release notes, a download
 * link and a file size, each read and written directly.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 版本更新
 */
public class Update implements Serializable {

    /**
     * Only versionCode is numeric and can be compared directly; versionName and fileSize are
     * Strings and would need parsing to be ordered.
     */
    private int versionCode;
    private String versionName;
    private String content;
    private String downloadLink;
    private String fileSize;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
