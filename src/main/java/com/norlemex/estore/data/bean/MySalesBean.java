/*
 * A status code paired with a nested MapBean of sales contact fields; both classes implement
 * Serializable so the whole object can be written with Java serialization.
 */
package com.norlemex.estore.data.bean;

import java.io.Serializable;

public class MySalesBean implements Serializable{

    /**
     * Stays null until setMap is called.
     */
    private MapBean map;
    private int status;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so it holds no reference to an outer MySalesBean and serializes on its own; without
     * a declared serialVersionUID, changing its fields changes the computed ID and older
     * serialized copies fail to read back.
     */
    public static class MapBean implements Serializable {

        private String salesname;
        private String img_url;
        private String salesqq;
        private String iddd;
        private String salesphone;

        public String getSalesname() {
            return salesname;
        }

        public void setSalesname(String salesname) {
            this.salesname = salesname;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getSalesqq() {
            return salesqq;
        }

        public void setSalesqq(String salesqq) {
            this.salesqq = salesqq;
        }

        public String getIddd() {
            return iddd;
        }

        public void setIddd(String iddd) {
            this.iddd = iddd;
        }

        public String getSalesphone() {
            return salesphone;
        }

        public void setSalesphone(String salesphone) {
            this.salesphone = salesphone;
        }
    }
}
