/*
 * Lists the current user's system messages page by page and marks a message as read when it is
 * opened. Each parsed Message is wrapped by setData in a map with the keys "entity", "title",
 * "content", "time" and "state", which SystemAdapter displays. Paging follows the same rules as
 * ReceiverDetailActivity: index 1 clears the list and index 2 appends, with pageNo advancing only
 * while below the reported total. A tap opens SystemDetailActivity with the Message. If the
 * message is unread (state 0), the tap also asks the server to mark it read; on success the row is
 * rebuilt with state 1 and the count kept by NotificationUtil goes down by one.
 */
package com.norlemex.estore.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.norlemex.estore.entity.Message;
import com.norlemex.estore.entity.MessageList;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.NotificationUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemActivity extends BaseActivity {
	private Button btnBack;
	private SystemAdapter adapterSystem;
	private XListView listViewMessages;
	private List<Map<String, Object>> messageList;
	private MessageDao messageDao;
	private NotificationUtil notificationUtil;
	
	private Button mCommonTextTitle;
	/**
	 * Next page to request. It is reset to 1 on refresh and advanced in onResponse only while
	 * below totalPage.
	 */
	private int pageNo = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.message_system);
		init();
		getSysMessage(1);
	}
	
	private void init(){
		messageList = new ArrayList<Map<String, Object>>();
		messageDao = new MessageDao();
		notificationUtil = NotificationUtil.newInstance();
		// Initialised here before updateSystemRead reads and writes the notification count.
		notificationUtil.init(this);
		
		mCommonTextTitle = ((Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title));
		mCommonTextTitle.setText(R.string.message_system_message);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		adapterSystem = new SystemAdapter(this, messageList);
		listViewMessages = (XListView) findViewById(R.id.list_messages);
		listViewMessages.setPullRefreshEnable(true);
		listViewMessages.setPullLoadEnable(false);
		listViewMessages.setAdapter(adapterSystem);
		listViewMessages.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				pageNo = 1;
				getSysMessage(1);
			}
			
			@Override
			public void onLoadMore() {
				getSysMessage(2);
			}
		});
		
		listViewMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Items are fetched through the list view at the raw click position.
				// updateSystemRead later subtracts one from that same position to index
				// messageList.
				Map<String, Object> map = (Map<String, Object>) listViewMessages.getItemAtPosition(position);
				if(map != null){
					final Message entity = (Message) map.get("entity");
					if(entity != null){
						Intent intent = MIntent.newInstance().toActivity(SystemActivity.this, SystemDetailActivity.class, "entity", entity);
						SystemActivity.this.startActivity(intent);
						// Called after the detail screen is started. A message that is already
						// read triggers no request.
						updateSystemRead(position, entity);
					}
				}
			}
		});
	}
	
	private void getSysMessage(final int index){
		DialogLoading.showLoading(this, true, "");
		VolleyHelp.newInstance().get(true, SystemActivity.class.getSimpleName(), messageDao.getSysMessage(user.getUserId(), pageNo), getString(R.string.system_empty), new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				LoginMarkUtil.isState(SystemActivity.this, json);
				DialogLoading.hideLoading();
				Log.i("estore","GET地址testesteset:"+json);
				MessageList tempMessageList = messageDao.parseMessageList(json);
				
				if(1 == index){
					listViewMessages.stopRefresh();
					messageList.clear();
				}else if(2 == index){
					listViewMessages.stopLoadMore();
				}
				// An unparsable response counts as 0 total pages, which turns load-more off and
				// leaves pageNo unchanged.
				if(pageNo < (tempMessageList == null ? 0 : tempMessageList.getTotalPage())){
					listViewMessages.setPullLoadEnable(true);
					pageNo++;
				}else{
					listViewMessages.setPullLoadEnable(false);
				}
				
				// The toast only reports the empty page. setData still runs and returns at once,
				// and the adapter is notified either way.
				if(tempMessageList == null || tempMessageList.getList() == null || tempMessageList.getList().size() == 0){
					Toast.makeText(SystemActivity.this, R.string.system_empty, Toast.LENGTH_SHORT).show();
				}
				
				setData(messageList, tempMessageList == null ? null : tempMessageList.getList());
				
				adapterSystem.notifyDataSetChanged();
			}

			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
				listViewMessages.stopRefresh();
				listViewMessages.stopLoadMore();
				if (1 == index) {
					listViewMessages.setPullLoadEnable(false);
				}
			}
		});
	}
	
	/**
	 * Appends one map per message to list, never replacing rows. The push date is formatted to the
	 * minute and the state is stored as a string. A null or empty page adds nothing.
	 */
	private void setData(List<Map<String, Object>> list, List<Message> messages){
		if(messages == null || messages.size() <= 0){
			return;
		}
		Map<String, Object> map;
		for (Message entity : messages) {
			map = new HashMap<String, Object>();
			map.put("entity", entity);
			map.put("title", entity.getTitel());
			map.put("content", entity.getContent());
			map.put("time", DateUtil.getTimeByTime("yyyy-MM-dd HH:mm", entity.getPushDate()));
			map.put("state", String.valueOf(entity.getState()));
			list.add(map);
		}
	}
	
	private void updateSystemRead(final int position, final Message message){
		// Only state 0 messages are sent to the server.
		if(message.getState() == 0){
			volleyHelp.get(false, SystemActivity.class.getSimpleName(), messageDao.updateSystemRead(message.getId()), "", new IVolleyHelp() {
				
				@Override
				public void onResponse(String json) {
					BaseEntity entity = messageDao.parseBaseEntity(json);
					if(entity != null && entity.getStatus() == 0){
						message.setState(1);
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("entity", message);
						map.put("title", message.getTitel());
						map.put("content", message.getContent());
						map.put("time", DateUtil.getTimeByTime("yyyy-MM-dd HH:mm", message.getPushDate()));
						map.put("state", String.valueOf(message.getState()));
						
						// Replaces the row at position - 1 in place, keeping the list order. For
						// example, a click at position 3 rebuilds index 2.
						messageList.remove(position - 1);
						messageList.add((position - 1), map);
						adapterSystem.notifyDataSetChanged();
						// Lowers the stored notification count by one for each message marked
						// read.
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
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}
}
