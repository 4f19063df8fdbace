/*
 * Shows the current user's fund transaction records as a paged list with pull-to-refresh and
 * load-more. onCreate builds the views and then loads the first page. The refresh and load-more
 * callbacks both call getDealDetails, with index 1 or 2. pageNo is shared state: it picks the page
 * to request and moves forward after each response that reports more pages. setData turns records
 * into maps and adds them to dealDetailList, the same list the adapter was built with. The adapter
 * is then notified.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.DealDetail;
import com.norlemex.estore.entity.DealDetailList;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.util.DisplayUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资金流水
 */
public class FundsDealDetailActivity extends BaseActivity {
	/** 返回按钮 */
	private Button btnBack;
	/** 标题栏 */
	private Button mCommonTextTitle;

	/** 流水列表控件 */
	private XListView listViewDealDetail;
	/**
	 * Receives dealDetailList at construction; responses clear and append to that same list object
	 * before notifying this adapter.
	 */
	private FundsDealDetailAdapter fundsDealDetailAdapter;

	private List<Map<String, Object>> dealDetailList;

	/**
	 * Next page to request: starts at 1, is reset to 1 on refresh and is incremented only when a
	 * response reports more total pages.
	 */
	private int pageNo = 1;
	private MyDao myDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_funds_deal_detail);
		init();
		getDealDetails(1);
	}

	private void init() {
		dealDetailList = new ArrayList<Map<String, Object>>();

		myDao = new MyDao();

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.income_expenditure_detail);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		fundsDealDetailAdapter = new FundsDealDetailAdapter(FundsDealDetailActivity.this, dealDetailList);

		listViewDealDetail = (XListView) findViewById(R.id.list_deal_detail);
		listViewDealDetail.setPullRefreshEnable(true);
		// Load-more stays off until a response shows that pages remain beyond pageNo.
		listViewDealDetail.setPullLoadEnable(false);
		listViewDealDetail.setAdapter(fundsDealDetailAdapter);
		listViewDealDetail.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Reset before the call because getDealDetails builds the request from pageNo.
				pageNo = 1;
				getDealDetails(1);
			}

			@Override
			public void onLoadMore() {
				getDealDetails(2);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	/**
	 * Index 1 is the first load or a refresh and clears the list; index 2 appends the next page.
	 * The index also picks which XListView indicator to stop.
	 */
	private void getDealDetails(final int index) {
		DialogLoading.showLoading(this, true, "");

		VolleyHelp.newInstance().get(true, FundsDealDetailActivity.class.getSimpleName(), myDao.getDealDetails(user.getUserId(), pageNo), getString(R.string.income_expenditure_detail_empty), new IVolleyHelp() {
			@Override
			public void onResponse(String json) {
				LoginMarkUtil.isState(FundsDealDetailActivity.this, json);
				DialogLoading.hideLoading();
				DealDetailList tempDealDetailList = myDao.parseDealDetailList(json);
				if (1 == index) {
					listViewDealDetail.stopRefresh();
					dealDetailList.clear();
				} else if (2 == index) {
					listViewDealDetail.stopLoadMore();
				}

				// Example: pageNo 1 and totalPage 3 turn load-more on and make pageNo 2; after
				// page 2 it is 3; after page 3, 3 < 3 fails and load-more turns off. A null parse
				// result counts as zero pages.
				if (pageNo < (null == tempDealDetailList ? 0 : tempDealDetailList.getTotalPage())) {
					listViewDealDetail.setPullLoadEnable(true);
					pageNo++;
				} else {
					listViewDealDetail.setPullLoadEnable(false);
				}
				// setData still runs after this toast, so the adapter is notified even when a
				// refresh has just cleared the list.
				if (null == tempDealDetailList || null == tempDealDetailList.getList() || 0 == tempDealDetailList.getList().size()) {
					Toast.makeText(FundsDealDetailActivity.this, R.string.income_expenditure_detail_empty, Toast.LENGTH_SHORT).show();
				}
				setData(dealDetailList, null == tempDealDetailList ? null : tempDealDetailList.getList());
				fundsDealDetailAdapter.notifyDataSetChanged();
			}

			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
				listViewDealDetail.stopRefresh();
				listViewDealDetail.stopLoadMore();
				// Only a failed first load or refresh turns load-more off; a failed load-more
				// leaves pageNo unchanged, so the same page is requested again.
				if (1 == index) {
					listViewDealDetail.setPullLoadEnable(false);
				}
			}
		});
	}

	/**
	 * Appends one map per record with the keys entity, time, content and balance; a null or empty
	 * list adds nothing.
	 */
	private void setData(List<Map<String, Object>> list, List<DealDetail> dealDetails) {
		if (null != dealDetails && dealDetails.size() > 0) {
			for (DealDetail entity : dealDetails) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("entity", entity);
				map.put("time", entity.getCreateTime());
				// Uses the in amount when it is above zero, otherwise the out amount, after the
				// direct text; the amount goes through DisplayUtil.removeZeroAndDot and the
				// currency unit string is added.
				map.put("content", String.format("%s%s%s", entity.getDirect(), entity.getInMoney() > 0 ? DisplayUtil.removeZeroAndDot(String.valueOf(entity.getInMoney())) : DisplayUtil.removeZeroAndDot(String.valueOf(entity.getOutMoney())), getString(R.string.common_yuan)));
				map.put("balance", String.format("%s%s%s", getString(R.string.income_expenditure_detail_balance), DisplayUtil.removeZeroAndDot(String.valueOf(entity.getMemMoney())), getString(R.string.common_yuan)));
				list.add(map);
			}
		}
	}
}
