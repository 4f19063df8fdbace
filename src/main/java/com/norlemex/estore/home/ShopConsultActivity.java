/*
 * Shows the consults for the Shop passed in the "entity" extra, one page at a time, in a
 * pull-to-refresh list. Each ShopConsult becomes a map row for ShopConsultAdapter, and the adapter
 * reads the same consultList. pageNo is shared by every request. A refresh, or a RESULT_OK from
 * the add screen, resets it to 1 and requests with INTO_ADD, which clears the rows. Load-more
 * requests with INTO_ADD + 1, which appends. Each reply moves pageNo forward while pages remain.
 */
package com.norlemex.estore.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopConsult;
import com.norlemex.estore.entity.ShopConsultList;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>功能描述：</b>商店咨询列表<br>
 * 
 * 
 */
public class ShopConsultActivity extends BaseActivity {

	/**
	 * Serves two purposes: the request code for the add screen, and the marker for a refresh
	 * fetch. INTO_ADD + 1, which is 2, marks a load-more fetch.
	 */
	private static final int INTO_ADD = 0x01;

	private Button mCommonTextTitle;
	private Button btnBack;
	private Button btnRight;
	private Shop entity;
	private MainDao mainDao;
	private ShopConsultAdapter shopConsultAdapter;
	private List<Map<String, Object>> consultList;
	private XListView listViewConsults;
	/**
	 * The next page to request. With totalPage 3, the reply to page 1 sees 1 < 3, enables
	 * load-more and moves to 2. The reply to page 3 sees 3 < 3 is false and disables load-more.
	 */
	private int pageNo = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_shop_consult);
		init();
		findConsults(INTO_ADD);
	}

	private void init() {
		consultList = new ArrayList<Map<String, Object>>();
		entity = (Shop) getIntent().getSerializableExtra("entity");
		mainDao = new MainDao();
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.shop_consult_list);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		btnRight = (Button) findViewById(R.id.btn_right);
		btnRight.setOnClickListener(this);

		shopConsultAdapter = new ShopConsultAdapter(this, consultList);
		listViewConsults = (XListView) findViewById(R.id.list_consult);
		listViewConsults.setPullRefreshEnable(true);
		// Load-more stays off until a reply shows that more pages exist.
		listViewConsults.setPullLoadEnable(false);
		listViewConsults.setAdapter(shopConsultAdapter);
		listViewConsults.setXListViewListener(new XListView.IXListViewListener() {

			public void onRefresh() {
				pageNo = 1;
				findConsults(INTO_ADD);
			}

			public void onLoadMore() {
				findConsults(INTO_ADD + 1);
			}
		});
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_right:
			user = UserUtil.getUser(this);
			// A guest is sent to LoginActivity without a request code, so logging in does not
			// reload this list.
			if (user == null || user.getUserId() <= 0) {
				Intent intent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
				startActivity(intent);
			} else {
				Intent intent = MIntent.newInstance().toActivity(this,
						ShopConsultAddActivity.class, "entity", entity);
				startActivityForResult(intent, INTO_ADD);
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}

	private void findConsults(final int index) {
		DialogLoading.showLoading(this, true, "");
		VolleyHelp.newInstance().get(true, ShopConsultActivity.class.getSimpleName(),
				mainDao.findConsults(entity.getId(), pageNo),
				getString(R.string.consult_add_empty), new IVolleyHelp() {

					public void onResponse(String json) {
						DialogLoading.hideLoading();
						ShopConsultList shopConsultList = mainDao
								.parseShopConsultList(json);
						// On a refresh, the old rows are cleared only when the reply arrives, so
						// they stay visible while the request runs.
						if (INTO_ADD == index) {
							listViewConsults.stopRefresh();
							consultList.clear();
						} else if (INTO_ADD + 1 == index) {
							listViewConsults.stopLoadMore();
						}
						// A reply that fails to parse counts as zero pages, which turns load-more
						// off.
						if (pageNo < (shopConsultList == null ? 0 : shopConsultList
								.getTotalPage())) {
							listViewConsults.setPullLoadEnable(true);
							pageNo++;
						} else {
							listViewConsults.setPullLoadEnable(false);
						}
						// Any page with no rows shows the empty message, including a load-more
						// page that returns nothing.
						if (shopConsultList == null || shopConsultList.getList() == null 
								|| shopConsultList.getList().size() == 0) {
							Toast.makeText(ShopConsultActivity.this,
									R.string.consult_add_empty,
									Toast.LENGTH_SHORT).show();
						}
						setData(consultList, shopConsultList == null ? null : shopConsultList.getList());
						shopConsultAdapter.notifyDataSetChanged();
					}

					public void onErrorResponse() {
						DialogLoading.hideLoading();
						listViewConsults.stopRefresh();
						listViewConsults.stopLoadMore();
						// 1 is INTO_ADD, so only a failed refresh turns load-more off. pageNo is
						// not changed on an error, so the next try fetches the same page again.
						if (1 == index) {
							listViewConsults.setPullLoadEnable(false);
						}
					}
				});
	}

	/**
	 * Appends one map per consult, and does nothing for a null or empty list. The keys "name",
	 * "time", "content" and "endContent" are the ones ShopConsultAdapter reads.
	 */
	private void setData(List<Map<String, Object>> list,
			List<ShopConsult> listConsult) {
		if (listConsult != null && listConsult.size() > 0) {
			for (ShopConsult tempEntity : listConsult) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("entity", tempEntity);
				map.put("name", tempEntity.getName());
				map.put("time", DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss", tempEntity.getStartDate()));
				map.put("content",String.format("%s%s", getString(R.string.consult_add_question),tempEntity.getContent()));
				// With no reply text, the row shows the no-reply string. Otherwise it shows the
				// reply text, a tab, and the reply date.
				map.put("endContent",
						TextUtils.isEmpty(tempEntity.getEndContent()) ? getString(R.string.consult_add_receiver_empty)
										: String.format("%s\t%s", tempEntity.getEndContent(),DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss", tempEntity.getEndDate())));
				list.add(map);
			}
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK from the add screen, which it sets after a successful post, reloads the
		// list from page 1.
		if (resultCode == RESULT_OK) {
			if (requestCode == INTO_ADD) {
				pageNo = 1;
				findConsults(INTO_ADD);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	};
}
