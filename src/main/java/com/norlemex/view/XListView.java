/*
 * ListView with a text header for pull-to-refresh and a text footer for loading more, driven by
 * two flags, refreshing and loadingMore. onTouchEvent tracks the raw y from the press: pulling
 * past half of PULL_DISTANCE at the top shows the header, and releasing past the full distance
 * starts a refresh. Load-more starts when scrolling stops with the last row visible, or when the
 * footer is tapped. Each start notifies the listener once, and the owner must call stopRefresh or
 * stopLoadMore before the next one can begin.
 */
package com.norlemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉(或点底部)加载更多的 ListView
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** 下拉超过这个距离(像素)松手即刷新 */
	private static final int PULL_DISTANCE = 120;

	/**
	 * 刷新、加载更多的回调
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Refresh and load-more only start while this is set.
	 */
	private IXListViewListener listener;
	private final TextView headerView;
	private final TextView footerView;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * -1 means no press is being tracked; every action other than down and move resets it.
	 */
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		headerView = newTip(context);
		headerView.setVisibility(View.GONE);
		// A non-selectable header, hidden until a pull; it takes position 0, so
		// getFirstVisiblePosition() == 0 means the header row is at least partly shown.
		addHeaderView(headerView, null, false);
		footerView = newTip(context);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer counts in getCount, so the last visible position equals getCount() - 1 only
		// when the footer row is reached.
		addFooterView(footerView, null, false);
		setOnScrollListener(this);
		updateFooter();
	}

	private static TextView newTip(Context context) {
		TextView tip = new TextView(context);
		tip.setGravity(Gravity.CENTER);
		tip.setPadding(0, 30, 0, 30);
		return tip;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/** 是否允许下拉刷新 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable) {
			headerView.setVisibility(View.GONE);
		}
	}

	/** 是否还有更多可加载 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		updateFooter();
	}

	/** 刷新结束 */
	public void stopRefresh() {
		refreshing = false;
		headerView.setVisibility(View.GONE);
	}

	/** 加载更多结束 */
	public void stopLoadMore() {
		loadingMore = false;
		updateFooter();
	}

	private void updateFooter() {
		footerView.setVisibility(pullLoadEnable ? View.VISIBLE : View.GONE);
		footerView.setText(loadingMore ? "…" : "↓");
	}

	private void startRefresh() {
		if (pullRefreshEnable && !refreshing && listener != null) {
			refreshing = true;
			headerView.setText("…");
			headerView.setVisibility(View.VISIBLE);
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Load-more waits while a refresh is running.
		if (pullLoadEnable && !loadingMore && !refreshing && listener != null) {
			loadingMore = true;
			updateFooter();
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (downY >= 0 && pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
						&& event.getRawY() - downY > PULL_DISTANCE / 2) {
					headerView.setText("↓");
					headerView.setVisibility(View.VISIBLE);
				}
				break;
			default:
				// Any action other than down or move ends the pull; releasing short of the
				// distance hides the header unless a refresh is already showing it.
				if (downY >= 0 && getFirstVisiblePosition() == 0 && event.getRawY() - downY > PULL_DISTANCE) {
					startRefresh();
				} else if (!refreshing) {
					headerView.setVisibility(View.GONE);
				}
				downY = -1;
				break;
		}
		// The base ListView still scrolls as usual; the pull never moves the list itself.
		return super.onTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires only when scrolling comes to rest with the last row, the footer, visible.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
