/*
 * Abstract base for activity screens showing one RecyclerView list inside a SmartRefreshLayout,
 * driven by an injected presenter and BaseQuickAdapter. initView sets up the toolbar through the
 * superclass, then the refresh header and listeners, then attaches the adapter; pull-to-refresh
 * calls mPresenter.loadData(true) and load-more calls loadData(false). setNewData, addData and
 * replaceData move results into the adapter, loadComplete and loadEnd stop the indicators, and
 * loadError swaps the list for an error panel whose reload button calls refreshData. Subclasses
 * tune it through enableRefresh and the empty and error layout ids.
 */
package com.norlemex.estore.module.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlemex.estore.R;
import com.norlemex.estore.view.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Description:<p>列表区域基类<p>
 */
public abstract class ListNewActivity<T extends IListPresenter, K extends BaseQuickAdapter> extends ToolbarActivity {

    /**
     * Receives loadData(true) on pull-to-refresh, loadData(false) on load-more, refreshData from
     * the error panel and loadData(true) from the empty-error reload button.
     */
    @Inject
    protected T mPresenter;

    /**
     * Must be injected before initView, because initRecyclerView hands it to the RecyclerView.
     */
    @Inject
    protected K mAdapter;

    @BindView(R.id.rv_list)
    protected RecyclerView mRvList;

    @BindView(R.id.fl_error_content)
    protected FrameLayout mFlErrorContent;

    /**
     * Looked up under R.id.refreshLayout; its enabled flag decides whether progress appears as the
     * refresh header or through the superclass.
     */
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void initView() {
        super.initView();
        initRefresh();
        initRecyclerView();
    }

    private void initRefresh() {
        // Each setter returns the layout, so the header and both listeners are chained on one
        // statement.
        mSwipeRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this, getResources().getColor(R.color.white)))
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        mPresenter.loadData(true);
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        mPresenter.loadData(false);
                    }
                });
        // Rebound animation lasts 300 ms; the fragment base leaves the default.
        mSwipeRefreshLayout.setReboundDuration(300);
        // Disabled unless a subclass overrides enableRefresh to return true.
        mSwipeRefreshLayout.setEnabled(enableRefresh());
        // Footer follows the content after loading ends; setNewData turns this off for an empty
        // first page and on again for a non-empty one.
        mSwipeRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

    protected void initRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
    }

    public void addData(List datas) {
        // Null or empty lists are ignored, so the adapter is never told about zero new items.
        if ((datas != null) && (datas.size() > 0)) {
            mAdapter.addData(datas);
        }
    }

    public void addData(int position, List datas) {
        if ((datas != null) && (datas.size() > 0)) {
            mAdapter.addData(position, datas);
        }
    }

    public void addData(Object data) {
        // A null item is dropped rather than inserted; the position overloads pass position
        // through unchecked.
        if (data != null) {
            mAdapter.addData(data);
        }
    }

    public void addData(int position, Object data) {
        if (data != null) {
            mAdapter.addData(position, data);
        }
    }

    /**
     * Description:<p>处理数据，用于分页请求，已有数据加载新数据，例如下拉刷新，上拉加载<p>
     */
    public void replaceData(List datas) {
        // Unlike setNewData, an empty list is ignored here, so replacing with zero items keeps the
        // old rows on screen.
        if ((datas != null) && (datas.size() > 0)) {
            mAdapter.replaceData(datas);
        }
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Description:<p>处理数据，分第一次加载，例如刷新<p>
     */
    public void setNewData(List ts) {
        // Null does nothing. An empty list installs the empty layout and clears the adapter's
        // items, so the empty layout is shown.
        if (ts != null) {
            if (ts.size() == 0) {
                // A new empty view is inflated without a parent on each empty load, from the
                // overridable setEmptyLayoutId.
                View emptyView = LayoutInflater.from(this)
                        .inflate(setEmptyLayoutId(), null, false);
                mAdapter.setEmptyView(emptyView);
                mAdapter.setNewData(ts);
                mSwipeRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
            } else {
                mAdapter.setNewData(ts);
                mSwipeRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
            }
        }
    }

    public void loadComplete() {
        mSwipeRefreshLayout.finishLoadMore();
    }

    public void loadEnd() {
        // Defaults hasMore to false, so the footer is left in its no-more-data state.
        loadEnd(false);
    }

    /**
     * Description:<p>结束刷新<p>
     */
    public void loadEnd(boolean hasMore) {
        // Stops both the refresh and load-more indicators and, unless hasMore is set, marks the
        // footer as having no more data.
        mSwipeRefreshLayout.finishRefresh();
        mSwipeRefreshLayout.finishLoadMore();
        if (!hasMore) {
            mSwipeRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void loadFailed() {
    }

    @Override
    public void showProgress() {
        // With pull-to-refresh enabled the refresh header stands in for the progress indicator;
        // otherwise the superclass shows it.
        if (mSwipeRefreshLayout.isEnabled()) {
            mSwipeRefreshLayout.autoRefresh();
        } else {
            super.showProgress();
        }
    }

    @Override
    public void removeProgress() {
        // Mirrors showProgress so that the same indicator that was started is the one stopped.
        if (mSwipeRefreshLayout.isEnabled()) {
            mSwipeRefreshLayout.finishRefresh();
        } else {
            super.removeProgress();
        }
    }

    /**
     * Replaces the container's children with a freshly inflated network-error layout; a null
     * container is ignored and a layout lacking btn_reload simply gets no click handler.
     */
    private void showErrorContent(ViewGroup container, View.OnClickListener listener) {
        if (container != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.error_net_content, null);
            View btnReload = view.findViewById(R.id.btn_reload);
            if (btnReload != null) {
                btnReload.setOnClickListener(listener);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    /**
     * Hides the list and shows the error container with the error layout; a reload click calls
     * refreshData and shows the list again at once, before any result arrives.
     */
    public void loadError() {
        mRvList.setVisibility(View.GONE);
        mFlErrorContent.setVisibility(View.VISIBLE);
        showErrorContent(mFlErrorContent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refreshData();
                mRvList.setVisibility(View.VISIBLE);
                mFlErrorContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Ends BaseQuickAdapter's own load-more rather than the SmartRefreshLayout footer, after
     * setting the empty view from setEmptyLayoutId.
     */
    public void loadLlistEnd() {
        mAdapter.setEmptyView(setEmptyLayoutId());
        mAdapter.loadMoreEnd();
    }

    public void loadEmptyError() {
        // Acts only while getEmptyViewCount is zero, so repeat calls don't re-inflate the error
        // layout; the reload button is fetched without a null check, so the error layout must
        // contain btn_reload.
        if (mAdapter.getEmptyViewCount() == 0) {
            mAdapter.setEmptyView(setErrorLayoutId());
            mAdapter.getEmptyView().findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.loadData(true);
                }
            });
        }
    }

    /**
     * Empty-state layout used by setNewData and loadLlistEnd; override to show another.
     */
    protected int setEmptyLayoutId() {
        return R.layout.error_no_data_content;
    }

    /**
     * Layout used by loadEmptyError; an override must still contain R.id.btn_reload.
     */
    protected int setErrorLayoutId() {
        return R.layout.error_net_content;
    }

    /**
     * Description:<p>是否允许下拉刷新<p>
     */
    protected boolean enableRefresh() {
        // False by default, which disables the refresh layout and routes showProgress and
        // removeProgress to the superclass.
        return false;
    }
}
