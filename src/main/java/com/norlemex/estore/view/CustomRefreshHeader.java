/*
 * A SmartRefreshLayout header that serves as its own header view: a centred TextView moves from a
 * pull hint to a refreshing message, then to a done or failed message. An optional view given
 * through setView is hidden while refreshing and shown again on finish.
 */
package com.norlemex.estore.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The pull-down header of the lists: a line of text in the given colour. A view given to setView
 * is hidden while the list refreshes.
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {
    private final TextView mTextView;
    /**
     * Can stay null; each use checks it first.
     */
    private View mView;

    public CustomRefreshHeader(Context context, int textColor) {
        super(context);
        setGravity(Gravity.CENTER);
        // 16 dp of vertical padding, converted with the display density and truncated to whole px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mTextView = new TextView(context);
        mTextView.setTextColor(textColor);
        mTextView.setText("下拉刷新");
        addView(mTextView);
    }

    public void setView(View view) {
        mView = view;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mTextView.setText("正在刷新...");
        if (mView != null) {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mTextView.setText(success ? "刷新完成" : "刷新失败");
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
        // The number of milliseconds the layout keeps the finished message showing before it
        // closes the header.
        return 300;
    }
}
