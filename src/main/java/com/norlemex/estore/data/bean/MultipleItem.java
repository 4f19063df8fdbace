package com.norlemex.estore.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the complaint image grid. Not module.base.MultipleItem: this one is concrete and
 * carries the image path.
 */
public class MultipleItem implements MultiItemEntity {

    /**
     * 1: a chosen image at imgUrl; 2: the add-image entry.
     */
    private int itemType;
    private String imgUrl;

    public MultipleItem(int itemType, String imgUrl) {
        this.itemType = itemType;
        this.imgUrl = imgUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
