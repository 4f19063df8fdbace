package com.norlemex.estore.listener;

/**
 * 滑动监听类 回调滑动的距离及无滑动状态
 */

public interface ScrollInterface {
    /**
     * 返回监听结果 x向的抖动 y向的抖动 x,y历史
     */
    public void onScrollChange(int l, int t, int oldl, int oldt);

    /**
     * 判断是否按下状态
     */
    public void isPress(boolean isPress);
}
