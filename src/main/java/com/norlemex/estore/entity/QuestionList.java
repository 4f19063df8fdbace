/*
 * Holds one page of Question entries with the total page count. totalPage starts at 0 and list at
 * null until they are set.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 问答列表
 */
public class QuestionList implements Serializable {

    private int totalPage;
    private List<Question> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Question> getList() {
        return list;
    }

    public void setList(List<Question> list) {
        this.list = list;
    }
}
