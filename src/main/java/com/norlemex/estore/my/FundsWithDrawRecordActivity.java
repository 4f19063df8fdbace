/*
 * Shows the current user's withdrawal records as a paged pull-to-refresh list, turning each server
 * record into a map row for FundsWithDrawRecordAdapter. Page 1 loads on create. Pull-to-refresh
 * resets pageNo to 1 and replaces the rows (index 1), while load-more requests the current pageNo
 * and appends (index 2). After each response pageNo moves forward only while pages remain, so it
 * always names the next page to ask for. With 3 total pages: the first load moves pageNo from 1 to
 * 2, the next load-more moves it to 3, and the load-more after that sees 3 < 3 fail, turns
 * load-more off and leaves pageNo at 3.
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
import com.norlemex.estore.entity.WithDrawRecord;
import com.norlemex.estore.entity.WithDrawRecordList;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.util.DisplayUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 *
 */
public class FundsWithDrawRecordActivity extends BaseActivity {
	/**
	 * 标题栏
	 */
	private Button mCommonTextTitle, btnBack;
	/**
	 * 提现记录列表
	 */
	private XListView listViewWithDrawRecord;
	/**
	 * Holds the same list instance as withDrawRecordList, so that list must be changed in place
	 * and never reassigned.
	 */
	private FundsWithDrawRecordAdapter fundsWithDrawRecordAdapter;
	private List<Map<String, Object>> withDrawRecordList;
	private MyDao myDao;

	/**
	 * Next page to request; it starts at 1 and is changed only by a refresh reset or by a response
	 * that reports more pages.
	 */
	private int pageNo = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_funds_withdraw_record);
		init();
		// Index 1 marks a replacing load, so the response clears old rows before adding new ones.
		getWithDrawRecord(1);
	}

	private void init() {
		withDrawRecordList = new ArrayList<>();
		myDao = new MyDao();

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.withdraw_record);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		// 提现记录列表
		fundsWithDrawRecordAdapter = new FundsWithDrawRecordAdapter(this, withDrawRecordList);
		listViewWithDrawRecord = (XListView) findViewById(R.id.list_withdraw_record);
		listViewWithDrawRecord.setPullRefreshEnable(true);
		// Load-more stays off until a response reports a total page count above the current
		// pageNo.
		listViewWithDrawRecord.setPullLoadEnable(false);
		listViewWithDrawRecord.setAdapter(fundsWithDrawRecordAdapter);
		listViewWithDrawRecord.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// The reset must come before the request, because the request URL is built from
				// pageNo at call time.
				pageNo = 1;
				getWithDrawRecord(1);
			}

			@Override
			public void onLoadMore() {
				// No increment here: pageNo was already moved forward by the previous successful
				// response.
				getWithDrawRecord(2);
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
			default:
				break;
		}
	}

	/**
	 * 获取提现记录
	 *
	 */
	private void getWithDrawRecord(final int index) {
		DialogLoading.showLoading(this, true, "");
		VolleyHelp.newInstance().get(true, FundsWithDrawRecordActivity.class.getSimpleName(),
				myDao.getWithDrawRecord(user.getUserId(), pageNo),
				getString(R.string.withdraw_record_empty), new IVolleyHelp() {
					@Override
					public void onResponse(String json) {
						LoginMarkUtil.isState(FundsWithDrawRecordActivity.this, json);
						DialogLoading.hideLoading();
						WithDrawRecordList tempWithDrawRecordList = myDao.parseWithDrawRecordList(json);
						// Old rows are cleared only once the refresh response arrives, so they
						// stay visible while it is loading.
						if (1 == index) {
							// 下拉刷新
							listViewWithDrawRecord.stopRefresh();
							withDrawRecordList.clear();
						} else if (2 == index) {
							// 上拉加载
							listViewWithDrawRecord.stopLoadMore();
						}
						// A response that cannot be parsed counts as 0 total pages, so load-more
						// is switched off.
						if (pageNo < (tempWithDrawRecordList == null ? 0 : tempWithDrawRecordList.getTotalPage())) {
							listViewWithDrawRecord.setPullLoadEnable(true);

							// Incremented only on success, so a failed load-more leaves pageNo
							// unchanged and the next attempt asks for the same page.
							pageNo++;
						} else {
							listViewWithDrawRecord.setPullLoadEnable(false);
						}

						// This also fires on a load-more that returns an empty page, not only on
						// an empty first page.
						if (tempWithDrawRecordList == null || tempWithDrawRecordList.getList() == null
								|| tempWithDrawRecordList.getList().size() == 0) {
							Toast.makeText(FundsWithDrawRecordActivity.this, R.string.withdraw_record_empty, Toast.LENGTH_SHORT).show();
						}

						// setData appends rows; clearing was already done above for refresh.
						setData(withDrawRecordList, tempWithDrawRecordList == null ? null : tempWithDrawRecordList.getList());
						fundsWithDrawRecordAdapter.notifyDataSetChanged();
					}

					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
						listViewWithDrawRecord.stopRefresh();
						listViewWithDrawRecord.stopLoadMore();
						// After a failed refresh load-more is turned off, while after a failed
						// load-more its state is kept so the user can retry.
						if (1 == index) {
							listViewWithDrawRecord.setPullLoadEnable(false);
						}
					}
				});
	}

	/**
	 * Appends one map per record with the keys entity, time, content and status; a null or empty
	 * record list leaves list unchanged. The content value is the amount's string form after
	 * DisplayUtil.removeZeroAndDot, followed by the common_yuan string.
	 */
	private void setData(List<Map<String, Object>> list, List<WithDrawRecord> withDrawRecords) {
		if (withDrawRecords != null && withDrawRecords.size() > 0) {
			Map<String, Object> map;
			for (WithDrawRecord entity : withDrawRecords) {
				map = new HashMap<>();
				map.put("entity", entity);
				map.put("time", entity.getCreateTime());// 添加时间
				map.put("content", String.format("%s%s",
						DisplayUtil.removeZeroAndDot(String.valueOf(entity.getDrawMoney())),
						getString(R.string.common_yuan)));// 提现金额
				map.put("status", entity.getStatus());// 提现状态
				list.add(map);
			}
		}
	}
}
