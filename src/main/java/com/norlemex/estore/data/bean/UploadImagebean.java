package com.norlemex.estore.data.bean;

/**
 * Reply to uploading a complaint image. status "0": stored at filePath.
 */
public class UploadImagebean {

    private String status;
    private String filePath;

    public String getStatus() {
        return status;
    }

    public String getFilePath() {
        return filePath;
    }
}
