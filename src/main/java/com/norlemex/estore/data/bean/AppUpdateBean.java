package com.norlemex.estore.data.bean;

/**
 * Latest app version. An update is offered when versionCode is greater than the installed one;
 * mandatoryUpdate "1" marks a forced update.
 */
public class AppUpdateBean {

    private int versionCode;
    private String downloadLink;
    private String fileSize;
    private String content;
    private String mandatoryUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getContent() {
        return content;
    }

    public String getMandatoryUpdate() {
        return mandatoryUpdate;
    }
}
