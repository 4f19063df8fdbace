/*
 * Pairs an int status with an untyped Gson JsonElement result. Callers must check whether result
 * is an object, array, primitive or null before reading it.
 */
package com.norlemex.estore.entity;

import com.google.gson.JsonElement;
import java.io.Serializable;

/**
 * 卖家回复店铺列表
 */
public class ReceiverList implements Serializable {

    private int status;
    private JsonElement result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public JsonElement getResult() {
        return result;
    }

    public void setResult(JsonElement result) {
        this.result = result;
    }
}
