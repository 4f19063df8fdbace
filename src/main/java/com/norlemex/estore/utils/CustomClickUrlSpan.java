/*
 * A clickable text span that passes each click, with the clicked view, to the listener given at
 * construction; with a null listener, clicks do nothing.
 */
package com.norlemex.estore.utils;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Description：自定义变色、点击链接事件
 */
public class CustomClickUrlSpan  extends ClickableSpan {
    private String url;//链接
    private OnLinkClickListener mListener;

    public CustomClickUrlSpan(String url, OnLinkClickListener mListener) {
        this.url = url;
        this.mListener = mListener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onLinkClick(widget);
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(View view);
    }
}
