/*
 * Builds the help center as an expandable list whose first group is a fixed "contact us" entry,
 * followed by groups loaded from the server. groupList and childList are kept in parallel:
 * childList at index i holds the child rows of group i, and the adapter holds these same list
 * objects, so they are cleared and refilled in place. onCreate shows the fixed group at once, then
 * requests the server groups; the right title button repeats that request. Tapping a child in
 * group 0 dials the contact number, and tapping any other child opens HelpDetailActivity with that
 * child's Help entity.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.norlemex.common.CallApp;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.Help;
import com.norlemex.view.DialogLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帮助中心
 *
 */
public class HelpActivity extends BaseActivity {
	/**
	 * 标题栏
	 */
	private Button mCommonTextTitle, btnBack, btnRight;
	private ExpandableListView mExpandableListView;
	private MyDao myDao;
	private HelpAdapter adapterHelp;
	private List<Map<String, Object>> groupList;
	private List<List<Map<String, Object>>> childList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_help);
		init();
		// With a null list only the fixed contact group is added, so it shows before the request
		// returns.
		setData(groupList, childList, null);
		getHelpCenter();
	}

	private void init() {
		groupList = new ArrayList<>();
		childList = new ArrayList<>();
		myDao = new MyDao();

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_help_center);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		// 刷新
		btnRight = (Button) findViewById(R.id.btn_right);
		btnRight.setOnClickListener(this);

		adapterHelp = new HelpAdapter(this, groupList, childList);
		mExpandableListView = (ExpandableListView) findViewById(R.id.list_help);
		mExpandableListView.setAdapter(adapterHelp);

		mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Indexing childList by groupPosition works only because setData adds exactly one
				// child list for each group.
				if (childList != null && childList.size() > 0) {
					Map<String, Object> map = childList.get(groupPosition).get(childPosition);
					if (map != null) {
						Help entity = (Help) map.get("entity");
						if (entity != null) {
							// Group 0 is always the fixed contact group, because setData adds it
							// first. The number dialled comes from the help_contact string, not
							// from the entry's displayed name.
							if (groupPosition == 0) {
								// 联系我们
								CallApp.callPhone(HelpActivity.this, getString(R.string.help_contact));
							} else {
								Intent helpDetailIntent = MIntent.newInstance().toActivity(HelpActivity.this,
										HelpDetailActivity.class, "entity", entity);
								startActivity(helpDetailIntent);
							}
						}
					}
				}
				// Returning false reports the click as not handled by this listener.
				return false;
			}
		});
	}

	/**
	 * 获取帮助中心
	 *
	 */
	private void getHelpCenter() {
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, QuestionActivity.class.getSimpleName(), myDao.getHelpCenter(),
				getString(R.string.help_empty), new IVolleyHelp() {
					@Override
					public void onResponse(String json) {
						DialogLoading.hideLoading();
						// Both lists must be cleared first, because setData always adds the fixed
						// contact group again, and without clearing each refresh would duplicate
						// every group.
						groupList.clear();
						childList.clear();
						List<Help> tempHelpList = myDao.parseHelpList(json);
						setData(groupList, childList, tempHelpList);
						adapterHelp.notifyDataSetChanged();
					}

					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
					}
				});
	}

	/**
	 * Adds the fixed contact group, then one group per server entry, always adding a child list
	 * together with its group map. With two server entries, each having three children, the result
	 * is 3 groups and 3 child lists of sizes 1, 3 and 3.
	 */
	private void setData(List<Map<String, Object>> groupList, List<List<Map<String, Object>>> childList, List<Help> list) {
		Map<String, Object> groupMap = new HashMap<>();
		groupMap.put("left", getString(R.string.help_contact_us));// 联系我们

		List<Map<String, Object>> childListMap = new ArrayList<>();
		Map<String, Object> childChildMap = new HashMap<>();
		Help entity = new Help();
		entity.setName(String.format("%s%s", getString(R.string.help_contact_phone_tip), getString(R.string.help_contact_phone)));
		childChildMap.put("entity", entity);
		childChildMap.put("child", entity.getName());// 联系电话
		childListMap.add(childChildMap);
		childList.add(childListMap);
		groupList.add(groupMap);

		if (list != null && list.size() > 0) {
			for (Help helpList : list) {
				groupMap = new HashMap<>();
				groupMap.put("left", helpList.getName());// 条目名称

				childListMap = new ArrayList<>();

				// An entry with no children still gets an empty child list, which keeps the group
				// and child indexes aligned.
				if (helpList.getChildList() != null && helpList.getChildList().size() > 0) {
					for (Help helpChild : helpList.getChildList()) {
						childChildMap = new HashMap<>();
						childChildMap.put("entity", helpChild);
						childChildMap.put("child", helpChild.getName());// 条目明细名称
						childListMap.add(childChildMap);
					}
				}
				childList.add(childListMap);
				groupList.add(groupMap);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_right:
				getHelpCenter();
				break;
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
		}
	}
}
