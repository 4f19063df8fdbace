/*
 * Wraps one int, data, package-visible and zero until set.
 */
package com.norlemex.estore.data.bean;

public class PermissionCheckBean {

    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
