package com.norlemex.estore.module.base;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlemex.estore.R;

import javax.inject.Inject;

/**
 * A list fragment on a SwipeRefreshLayout (srl_refresh), with its injected presenter and adapter.
 */
public abstract class ListFragment<T extends IListPresenter, K extends BaseQuickAdapter> extends BaseFragment {
    @Inject
    protected T mPresenter;
    @Inject
    protected K mAdapter;
    @BindView(R.id.rv_list)
    protected RecyclerView mRvList;
    @BindView(R.id.fl_error_content)
    protected FrameLayout mFlErrorContent;
    @BindView(R.id.srl_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
}
