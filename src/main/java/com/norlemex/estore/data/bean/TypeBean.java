package com.norlemex.estore.data.bean;

/**
 * A store category offered in the filters: its id and the name shown.
 */
public class TypeBean {

    private int typeNum;
    private String typeName;

    public TypeBean(int typeNum, String typeName) {
        this.typeNum = typeNum;
        this.typeName = typeName;
    }

    public int getTypeNum() {
        return typeNum;
    }

    public String getTypeName() {
        return typeName;
    }
}
