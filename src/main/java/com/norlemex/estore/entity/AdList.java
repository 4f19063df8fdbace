/*
 * Wraps a list of Ad; since Ad is Serializable too, the whole list can be passed in a Bundle or
 * Intent.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页广告列表
 */
public class AdList implements Serializable {

    /**
     * Null until set; the getter returns the list itself, so changes through it change this
     * object.
     */
    private ArrayList<Ad> list;

    public ArrayList<Ad> getList() {
        return list;
    }

    public void setList(ArrayList<Ad> list) {
        this.list = list;
    }
}
