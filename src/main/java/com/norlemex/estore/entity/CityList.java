/*
 * Wraps a list of City records, each a numeric id paired with a display name. The outer list stays
 * null until setList is called.
 */
package com.norlemex.estore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 城市列表
 */
public class CityList implements Serializable {

    private List<City> list;

    public List<City> getList() {
        return list;
    }

    public void setList(List<City> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a City can be built or deserialized without an enclosing CityList
     * instance.
     */
    public static class City implements Serializable {
        private int id;
        private String name;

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
    }
}
