/*
 * Shows the user's frozen-fund records as a paged list with pull-to-refresh and load-more.
 * onCreate builds the views and loads the first page. Both list callbacks go through
 * getFreezeDetails, with index 1 for the first page or 2 for the next one. pageNo tracks the page
 * to request next and is reset inside the response handler, not before the request. setData
 * converts records into maps in freezeDetailList, which the adapter holds, and the adapter is then
 * notified.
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
import com.norlemex.estore.entity.FreezeDetail;
import com.norlemex.estore.entity.FreezeDetailList;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.util.DisplayUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 冻结金额流水
 */
public class FundsFreezeDetailActivity extends BaseActivity {

	/** 返回按钮 */
	private Button btnBack;
	/** 标题栏 */
	private Button mCommonTextTitle;

	/** 列表控件 */
	private XListView listViewConsults;
	/**
	 * Built over freezeDetailList, so responses mutate that list in place and then call
	 * notifyDataSetChanged.
	 */
	private FundsFreezeDetailAdapter fundsFreezeDetailAdapter;

	private List<Map<String, Object>> freezeDetailList;

	/**
	 * Page used for load-more requests; set back to 1 when a refresh response arrives and advanced
	 * while the reported total page count is larger.
	 */
	private int pageNo = 1;
	private MyDao myDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_funds_freeze_detail);
		init();
		getFreezeDetails(1);
	}

	private void init() {
		freezeDetailList = new ArrayList<Map<String, Object>>();

		myDao = new MyDao();

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.freezes_detail);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		fundsFreezeDetailAdapter = new FundsFreezeDetailAdapter(FundsFreezeDetailActivity.this, freezeDetailList);

		listViewConsults = (XListView) findViewById(R.id.list_freeze_detail);
		listViewConsults.setPullRefreshEnable(true);
		listViewConsults.setPullLoadEnable(false);
		listViewConsults.setAdapter(fundsFreezeDetailAdapter);
		listViewConsults.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// pageNo is not touched here, because index 1 always requests page 1 and the
				// response handler resets it.
				getFreezeDetails(1);
			}

			@Override
			public void onLoadMore() {
				getFreezeDetails(2);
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

	private void getFreezeDetails(final int index) {
		DialogLoading.showLoading(this, true, "");

		// Index 1 always asks for page 1; index 2 asks for the current pageNo.
		VolleyHelp.newInstance().get(true, FundsFreezeDetailActivity.class.getSimpleName(), myDao.getFreezeDetails(user.getUserId(), 1 == index ? 1 : pageNo), getString(R.string.freezes_detail_empty), new IVolleyHelp() {
			@Override
			public void onResponse(String json) {
				LoginMarkUtil.isState(FundsFreezeDetailActivity.this, json);
				DialogLoading.hideLoading();
				FreezeDetailList tempFreezeDetailList = myDao.parseFreezeDetailList(json);
				if (1 == index) {
					listViewConsults.stopRefresh();
					freezeDetailList.clear();
					// Reset before the page check below, so after a refresh with totalPage 2
					// pageNo becomes 2 and load-more is enabled.
					pageNo = 1;
				} else if (2 == index) {
					listViewConsults.stopLoadMore();
				}

				if (pageNo < (null == tempFreezeDetailList ? 0 : tempFreezeDetailList.getTotalPage())) {
					listViewConsults.setPullLoadEnable(true);
					pageNo++;
				} else {
					listViewConsults.setPullLoadEnable(false);
				}
				// The toast is only a notice; setData and the adapter notification still follow.
				if (null == tempFreezeDetailList || null == tempFreezeDetailList.getList() || 0 == tempFreezeDetailList.getList().size()) {
					Toast.makeText(FundsFreezeDetailActivity.this, R.string.freezes_detail_empty, Toast.LENGTH_SHORT).show();
				}
				setData(freezeDetailList, null == tempFreezeDetailList ? null : tempFreezeDetailList.getList());
				fundsFreezeDetailAdapter.notifyDataSetChanged();
			}

			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
				listViewConsults.stopRefresh();
				// Both indicators are stopped whichever one was active; load-more and pageNo keep
				// their earlier values.
				listViewConsults.stopLoadMore();
			}
		});
	}

	/**
	 * Appends one map per record with the keys entity, time, content and status; a null or empty
	 * list adds nothing.
	 */
	private void setData(List<Map<String, Object>> list, List<FreezeDetail> freezeDetails) {
		if (null != freezeDetails && freezeDetails.size() > 0) {
			for (FreezeDetail entity : freezeDetails) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("entity", entity);
				map.put("time", entity.getCreateTime());
				// Content is the free type text, then the free money passed through
				// DisplayUtil.removeZeroAndDot, then the currency unit string.
				map.put("content", String.format("%s%s%s", entity.getFreeType(), DisplayUtil.removeZeroAndDot(String.valueOf(entity.getFreeMoney())), getString(R.string.common_yuan)));
				map.put("status", entity.getStatus());
				list.add(map);
			}
		}
	}
}
