/*
 * Pairs a reflective target Type with its own new Gson instance, both fixed at construction.
 */
package com.norlemex.estore.data.bean;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ApiTask {

    private final Gson mGson;
    private final Type mType;

    public ApiTask(Type type) {
        this.mType = type;
        this.mGson = new Gson();
    }

}
