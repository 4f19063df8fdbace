/*
 * Recursive node for help content. Each Help carries its own status, id, name and content, plus an
 * optional childList of further Help nodes, so a tree of any depth can be built or deserialized.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助中心
 */
public class Help implements Serializable {

    private int status;
    private int id;
    private String name;
    private String content;
    /**
     * Null until set, so code walking the tree must treat both null and empty as a node with no
     * children.
     */
    private List<Help> childList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Help> getChildList() {
        return childList;
    }

    public void setChildList(List<Help> childList) {
        this.childList = childList;
    }
}
