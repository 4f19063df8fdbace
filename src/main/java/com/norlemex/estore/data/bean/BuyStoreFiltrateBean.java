/*
 * A list section entry: the header flag and text go to SectionEntity, while a filter flag, title
 * and pressed state are kept here.
 */
package com.norlemex.estore.data.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BuyStoreFiltrateBean extends SectionEntity {

    private String title;
    private boolean isPress;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    private String flag; // 筛选的标示

    /**
     * title is not set here and starts null; isPress starts false until setPress.
     */
    public BuyStoreFiltrateBean(boolean isHeader, String header,String flag) {
        super(isHeader, header);
        this.flag = flag;
    }

    public boolean isPress() {
        return isPress;
    }

    public void setPress(boolean press) {
        isPress = press;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
