/*
 * Shows the question and answer entries for one product, taken from the Receiver passed in the
 * launching intent as "entity", and lets the user reply to a chosen entry. onCreate builds the
 * views in init and then loads the first page. Pull-to-refresh resets pageNo and reloads with
 * index 1, which clears the list, while load-more uses index 2, which appends. Tapping an entry
 * whose approve status is not 3 stores it in selectedReceiverDetail and shows the bottom reply
 * bar. send posts the reply for that entry and, on status 0, reloads from page one.
 */
package com.norlemex.estore.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MessageDao;
import com.norlemex.estore.entity.Receiver;
import com.norlemex.estore.entity.ReceiverDetail;
import com.norlemex.estore.entity.ReceiverDetailList;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class ReceiverDetailActivity extends BaseActivity {
	private Button btnBack;
	private RelativeLayout relativeBottom;
	private ReceiverDetailAdapter adapterReceiver;
	private XListView listViewReceivers;
	private List<ReceiverDetail> receiversList;
	private MessageDao messageDao;
	private Receiver entity;
	
	private Button mCommonTextTitle;
	/**
	 * Page number sent with the next request. It starts at 1 and onResponse increments it only
	 * while it is below the reported total page count. For example, with totalPage 3 the first
	 * load moves it to 2, load-more then moves it to 3, and the third response leaves it at 3 and
	 * turns load-more off.
	 */
	private int pageNo = 1;
	
	private Button btnSend;
	private EditText editContent;
	
	/**
	 * Entry that a reply is sent for. Only the item click handler sets it, and only for an entry
	 * whose approve status is not 3.
	 */
	private ReceiverDetail selectedReceiverDetail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.message_receiver_detail);
		init();
		getReceiverList(1);
	}
	
	private void init(){
		receiversList = new ArrayList<ReceiverDetail>();
		messageDao = new MessageDao();
		
		// Only the product id of this Receiver is used, to build the detail request URL.
		entity = (Receiver) getIntent().getSerializableExtra("entity");
		
		mCommonTextTitle = ((Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title));
		mCommonTextTitle.setText(R.string.message_sell_receive);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		adapterReceiver = new ReceiverDetailAdapter(this, receiversList);
		listViewReceivers = (XListView) findViewById(R.id.list_receiver);
		listViewReceivers.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more pages than pageNo.
		listViewReceivers.setPullLoadEnable(false);
		listViewReceivers.setAdapter(adapterReceiver);
		listViewReceivers.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				pageNo = 1;
				getReceiverList(1);
			}
			
			@Override
			public void onLoadMore() {
				getReceiverList(2);
			}
		});
		
		listViewReceivers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(receiversList != null && receiversList.size() > 0){
					// The click position is reduced by one to index receiversList, so position 1
					// maps to the first entry.
					ReceiverDetail entity = (ReceiverDetail) receiversList.get(position - 1);
					// An entry with approve status 3 clears the text and hides the reply bar. Any
					// other entry fills the box with its existing answer, or "" when there is
					// none, and shows the bar.
					if(entity != null && entity.getApproveStatus() != 3){
						selectedReceiverDetail = entity;
						editContent.setText(TextUtils.isEmpty(selectedReceiverDetail.getEndContent()) ? "" : selectedReceiverDetail.getEndContent());
						relativeBottom.setVisibility(View.VISIBLE);
					}else{
						editContent.setText("");
						relativeBottom.setVisibility(View.GONE);
					}
				}else{
					editContent.setText("");
					relativeBottom.setVisibility(View.GONE);
				}
			}
		});
		
		relativeBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
		btnSend = (Button) findViewById(R.id.btn_send);
		btnSend.setOnClickListener(this);
		
		editContent = (EditText) findViewById(R.id.edit_content);
	}
	
	private void getReceiverList(final int index){
		DialogLoading.showLoading(this, true, "");
		// pageNo is read when the URL is built, so refresh and send reset it to 1 before calling
		// this method.
		VolleyHelp.newInstance().get(true, ReceiverDetailActivity.class.getSimpleName(), messageDao.getReceiverDetail(user.getUserId(), entity.getProductId(), pageNo), getString(R.string.sell_receive_empty), new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				DialogLoading.hideLoading();
				ReceiverDetailList tempReceiverDetailList = messageDao.parseReceiverDetailList(json);
				
				// Index 1 (first load or refresh) empties the list before new rows are added.
				// Index 2 (load-more) keeps the current rows and appends.
				if(1 == index){
					listViewReceivers.stopRefresh();
					receiversList.clear();
				}else if(2 == index){
					listViewReceivers.stopLoadMore();
				}
				// When the response cannot be parsed, the total is treated as 0, so load-more is
				// turned off and pageNo does not change.
				if(pageNo < (tempReceiverDetailList == null ? 0 : tempReceiverDetailList.getTotalPage())){
					listViewReceivers.setPullLoadEnable(true);
					pageNo++;
				}else{
					listViewReceivers.setPullLoadEnable(false);
				}
				
				// An empty or missing page only shows a toast. The adapter is still notified, so a
				// refresh that returns nothing leaves the list empty.
				if(tempReceiverDetailList != null && tempReceiverDetailList.getList() != null && tempReceiverDetailList.getList().size() != 0){
					receiversList.addAll(tempReceiverDetailList.getList());
				}else{
					Toast.makeText(ReceiverDetailActivity.this, R.string.sell_receive_empty, Toast.LENGTH_SHORT).show();
				}
				
				adapterReceiver.notifyDataSetChanged();
			}

			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
				listViewReceivers.stopRefresh();
				listViewReceivers.stopLoadMore();
				// Only a failed index 1 request turns load-more off. pageNo is left as it was on
				// both paths.
				if (1 == index) {
					listViewReceivers.setPullLoadEnable(false);
				}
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
		case R.id.btn_send:
			// The text is trimmed first, so input made only of whitespace sends nothing.
			String content = editContent.getText().toString().trim();
			if(!TextUtils.isEmpty(content)){
				send(content);
			}
			
			break;
		}
	}
	
	private void send(String content){
		DialogLoading.showLoading(this, true, "");
		// Posts to the URL from answerQuestion() with the body built from the selected entry id,
		// the user id and the trimmed text.
		volleyHelp.post(true, ReceiverDetailActivity.class.getSimpleName(), messageDao.answerQuestion(), getString(R.string.sell_receive_fail), messageDao.answerQuestion(selectedReceiverDetail.getId(), user.getUserId(), content), new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				DialogLoading.hideLoading();
				BaseEntity baseEntity = messageDao.parseBaseEntity(json);
				// Status 0 hides the bar and reloads page one, status 2 shows the exception
				// message, and any other status or an unparsable reply shows the failure message.
				if(baseEntity != null && baseEntity.getStatus() == 0){
					Toast.makeText(ReceiverDetailActivity.this, R.string.sell_receive_success, Toast.LENGTH_SHORT).show();
					relativeBottom.setVisibility(View.GONE);
					pageNo = 1;
					getReceiverList(1);
				}else if(baseEntity != null && baseEntity.getStatus() == 2){
					Toast.makeText(ReceiverDetailActivity.this, R.string.sell_receive_exception, Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(ReceiverDetailActivity.this, R.string.sell_receive_fail, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
			}
		});
	}
}
