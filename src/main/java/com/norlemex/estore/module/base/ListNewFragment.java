/*
 * Abstract base for fragments showing one RecyclerView list inside a SmartRefreshLayout, driven by
 * an injected presenter and BaseQuickAdapter. initView attaches the adapter, then configures the
 * refresh header and listeners, which call mPresenter.loadData with true for pull-to-refresh and
 * false for load-more. setNewData, addData and replaceData move results into the adapter,
 * loadComplete and loadEnd stop the indicators, and loadError swaps the list for an error panel
 * whose reload button calls refreshData. enableRefresh and setEmptyLayoutId are the hooks
 * subclasses override.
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
public abstract class ListNewFragment<T extends IListPresenter, K extends BaseQuickAdapter> extends BaseFragment {

    /**
     * Receives loadData from both swipe gestures and refreshData from the error panel's reload
     * button.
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
     * Looked up under R.id.refreshLayout; its enabled flag decides where progress is shown.
     */
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void initView() {
        // No super.initView call here; the adapter is attached before the refresh layout is
        // configured.
        initRecyclerView();
        initRefresh();
    }

    protected void initRecyclerView() {
        // The default LinearLayoutManager gives a vertical list.
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mAdapter);
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity(), getResources().getColor(R.color.white)))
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
        // Pull-to-refresh stays disabled unless a subclass overrides enableRefresh; showProgress
        // and removeProgress branch on this flag.
        mSwipeRefreshLayout.setEnabled(enableRefresh());
        // Footer follows the content after loading ends; setNewData turns this off for an empty
        // first page.
        mSwipeRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

    /**
     * Description:<p>是否允许下拉刷新<p>
     */
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    public void showProgress() {
        // With refresh enabled the refresh header stands in for the progress indicator; otherwise
        // BaseFragment shows it.
        if (mSwipeRefreshLayout.isEnabled()){
            mSwipeRefreshLayout.autoRefresh();
        }else {
            super.showProgress();
        }
    }

    @Override
    public void removeProgress() {
        // Mirrors showProgress so the indicator that was started is the one stopped.
        if (mSwipeRefreshLayout.isEnabled()){
            mSwipeRefreshLayout.finishRefresh();
        }else {
            super.removeProgress();
        }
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
        // A null item is dropped rather than inserted; position overloads pass position through
        // unchecked.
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
        // Unlike setNewData, an empty list is ignored, so replacing with zero items keeps the old
        // rows.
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
        // Null does nothing. An empty list installs the empty layout, replaces the adapter's items
        // and turns off footer following.
        if (ts != null) {
            if (ts.size() == 0) {
                // A new empty view is inflated without a parent on each empty load, from
                // setEmptyLayoutId.
                View emptyView = LayoutInflater.from(getContext())
                        .inflate(setEmptyLayoutId(), null, false);
                mAdapter.setEmptyView(emptyView);
                mAdapter.setNewData(ts);
                mSwipeRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
            } else {
                // A non-empty result also undoes a previous loadError by showing the list and
                // hiding the error container; the empty branch leaves visibility unchanged.
                mRvList.setVisibility(View.VISIBLE);
                mFlErrorContent.setVisibility(View.GONE);
                mAdapter.setNewData(ts);
                mSwipeRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
            }
        }
    }

    public void loadComplete() {
        mSwipeRefreshLayout.finishLoadMore();
    }

    public void loadEnd() {
        // Defaults hasMore to false, leaving the footer in its no-more-data state.
        loadEnd(false);
    }

    /**
     * Description:<p>结束刷新<p>
     */
    public void loadEnd(boolean hasMore) {
        // Stops both the refresh and load-more indicators and, when hasMore is false, marks the
        // footer as having no more data.
        mSwipeRefreshLayout.finishRefresh();
        mSwipeRefreshLayout.finishLoadMore();
        if (!hasMore) {
            mSwipeRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Protected so subclasses can put the network-error layout in another container; a null
     * container is ignored and a layout without btn_reload gets no click handler.
     */
    protected void showErrorContent(ViewGroup container, View.OnClickListener listener) {
        if (container != null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.error_net_content, null);
            View btnReload = view.findViewById(R.id.btn_reload);
            if (btnReload != null) {
                btnReload.setOnClickListener(listener);
            }
            container.addView(view);
        }
    }

    public void loadError() {
        // Hides the list, shows the error container and adds the error layout to it.
        mRvList.setVisibility(View.GONE);
        mFlErrorContent.setVisibility(View.VISIBLE);
        showErrorContent(mFlErrorContent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for fresh data and shows the list again at once, before any result arrives.
                mPresenter.refreshData();
                mRvList.setVisibility(View.VISIBLE);
                mFlErrorContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void loadFailed() {
    }

    /**
     * Public here, unlike the activity base; names the layout inflated when setNewData gets an
     * empty list.
     */
    public int setEmptyLayoutId() {
        return R.layout.error_no_data_content;
    }

}
