/*
 * Minimal serializable holder for a message title and content. Both are null until set and are
 * stored without any checks.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;

/**
 * 推送消息
 */
public class MessageEntity implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
