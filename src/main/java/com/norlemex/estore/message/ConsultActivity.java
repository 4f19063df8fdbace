/*
 * Shows the user's purchase consultations as a pull-to-refresh list and opens a detail screen for
 * the row tapped. onCreate runs init, which builds the list of row maps shared with ConsultAdapter
 * and wires the views, and then calls getConsultList to load from the server. Each response is
 * parsed by MessageDao and turned into row maps by setData. When a tapped consult has a count
 * above zero, updateMessageRead reports it as read, swaps in a zero-count row and lowers the
 * notification count by one. The fields user, volleyHelp and imageCacheManger are inherited from
 * BaseActivity.
 */
package com.norlemex.estore.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MessageDao;
import com.norlemex.estore.entity.Consult;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.NotificationUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultActivity extends BaseActivity {

	private MessageDao messageDao;

	private Button mCommonTextTitle;
	private Button btnBack;	
	private XListView listViewConsults;
	/**
	 * One map per consult, with the keys entity, imgUrl, title, category, count and state. The
	 * adapter holds this same instance, so rows change in place and then need
	 * notifyDataSetChanged.
	 */
	private List<Map<String, Object>> consultsList;
	private ConsultAdapter adapterConsult;
	private NotificationUtil notificationUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_consult);
		
		init();
		getConsultList();
	}
	
	private void init() {
		consultsList = new ArrayList<Map<String,Object>>();
		messageDao = new MessageDao();
		notificationUtil = NotificationUtil.newInstance();
		notificationUtil.init(ConsultActivity.this);
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.message_buy_consult);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		adapterConsult = new ConsultAdapter(this, consultsList, imageCacheManger);
		listViewConsults = (XListView) findViewById(R.id.list_consult);
		listViewConsults.setPullRefreshEnable(true);
		// Load-more stays off and onLoadMore is empty: the whole list comes in one request and
		// pull-to-refresh reloads it.
		listViewConsults.setPullLoadEnable(false);
		listViewConsults.setAdapter(adapterConsult);
		listViewConsults.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				getConsultList();
			}
			
			@Override
			public void onLoadMore() {
			}
		});
		listViewConsults.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) listViewConsults.getItemAtPosition(position);
				if (null != map) {
					// setData stores the Consult itself under "entity"; it is what gets passed on
					// to the detail screen.
					final Consult entity = (Consult) map.get("entity");
					if (null != entity) {
						Intent intent = MIntent.newInstance().toActivity(ConsultActivity.this, ConsultDetailActivity.class, "entity", entity);
						startActivity(intent);
						// Runs after the detail screen is started and only contacts the server
						// when the consult has a count above zero.
						updateMessageRead(position, entity);
					}
				}
			}
		});
	}
	
	private void getConsultList() {
		DialogLoading.showLoading(this, true, "");
		VolleyHelp.newInstance().get(true, ConsultActivity.class.getSimpleName(), messageDao.getConsultList(user.getUserId()), getString(R.string.consult_empty), new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				LoginMarkUtil.isState(ConsultActivity.this, json);
				DialogLoading.hideLoading();
				List<Consult> tempConsultList = messageDao.parseConsultList(json);
				listViewConsults.stopRefresh();
				// The list is cleared before it is refilled, so a refresh replaces the rows
				// instead of appending. An empty or unparsable response leaves the list empty and
				// shows a toast.
				consultsList.clear();
				if (null == tempConsultList || 0 == tempConsultList.size()) {
					Toast.makeText(ConsultActivity.this, R.string.consult_empty, Toast.LENGTH_SHORT).show();
				}
				setData(consultsList, tempConsultList);
				adapterConsult.notifyDataSetChanged();
			}
			
			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
				// On failure the old rows stay and only the loading dialog and the refresh header
				// are reset.
				listViewConsults.stopRefresh();
			}
		});
	}
	
	/**
	 * Builds display rows from the parsed consults. For example, a consult with an empty category
	 * and a count of 3 gets the category prefix followed by the message_other_shop text, count "3"
	 * and state "0". A count of 0 gives state "1". A null or empty input adds nothing.
	 */
	private void setData(List<Map<String, Object>> list, List<Consult> consults) {
		if (null != consults && consults.size() > 0) {
			for (Consult entity : consults) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("entity", entity);
				map.put("imgUrl", entity.getPicture());
				map.put("title", entity.getName());
				map.put("category", String.format("%s%s", getString(R.string.consult_shop_type), 
							TextUtils.isEmpty(entity.getCategory()) ? getString(R.string.message_other_shop) : entity.getCategory()));
				map.put("count", String.valueOf(entity.getCount()));
				map.put("state", entity.getCount() > 0 ? "0" : "1");
				list.add(map);
			}
		}
	}
	
	/**
	 * Already-read consults, with a count of 0 or less, send no request.
	 */
	private void updateMessageRead(final int position, final Consult consult) {
		if (consult.getCount() > 0) {
			volleyHelp.get(false, ConsultActivity.class.getSimpleName(), messageDao.updateMessageRead(user.getUserId(), consult.getProductId(), 1), "", new IVolleyHelp() {
				
				@Override
				public void onResponse(String json) {
					BaseEntity entity = messageDao.parseBaseEntity(json);
					// Status 0 is treated as success. Any other status, or an error callback,
					// leaves the row and the notification count unchanged.
					if (null != entity && 0 == entity.getStatus()) {
						consult.setCount(0);
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("entity", consult);
						map.put("imgUrl", consult.getPicture());
						map.put("title", consult.getName());
						map.put("category", String.format("%s%s", getString(R.string.consult_shop_type), 
								TextUtils.isEmpty(consult.getCategory()) ? getString(R.string.message_other_shop) : consult.getCategory()));
						map.put("count", String.valueOf(consult.getCount()));
						map.put("state", consult.getCount() > 0 ? "0" : "1");
						// Replaces the row at position - 1, treating list-view positions as one
						// ahead of consultsList indices. The new map is built with the same keys
						// and rules as setData.
						consultsList.remove(position - 1);
						consultsList.add(position - 1, map);
						adapterConsult.notifyDataSetChanged();
						// 未读消息数量减一
						notificationUtil.setNotificationCount(notificationUtil.getNotificationCount() - 1);
					}
				}
				
				@Override
				public void onErrorResponse() {
				}
			});
		}
	}
	
	

	@Override
	public void onClick(View v) {
		// BaseActivity gets the click first; only the back button is handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}

	
}
