/*
 * Holds the texts for one two-sided info row (a left label, right text, a highlighted right text
 * and a remark) plus an arrow flag; all are set together in the constructor and may be replaced by
 * setters.
 */
package com.norlemex.estore.data.bean;

public class CommontTwoInfoBean {

    private String leftText;

    private String rightText;
    private String rightTextLight;
    private String reMark;
    private boolean isArrow;

    /**
     * Three String parameters follow leftText in a row, so swapping rightText, rightTextLight and
     * reMark still compiles; check argument order at each call.
     */
    public CommontTwoInfoBean(String leftText, String rightText, String rightTextLight, String reMark, boolean isArrow) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.rightTextLight = rightTextLight;
        this.reMark = reMark;
        this.isArrow = isArrow;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public boolean isArrow() {
        return isArrow;
    }

    public void setArrow(boolean arrow) {
        isArrow = arrow;
    }

    public String getRightTextLight() {
        return rightTextLight;
    }

    public void setRightTextLight(String rightTextLight) {
        this.rightTextLight = rightTextLight;
    }
}
