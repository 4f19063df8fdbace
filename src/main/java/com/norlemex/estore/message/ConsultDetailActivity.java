/*
 * Shows the paged question-and-answer history of one consultation and lets the user post a new
 * question or edit a selected one. The Consult comes from the "entity" intent extra and supplies
 * the product id for every request. getConsultDetailList fetches page pageNo: index 1 clears the
 * list first (refresh) and index 2 appends (load more). Each response advances pageNo while pages
 * remain. Tapping an editable question puts it in selectedConsultDetail and the edit box, so send
 * edits it instead of adding a new one. A successful send reloads from page one.
 */
package com.norlemex.estore.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MessageDao;
import com.norlemex.estore.entity.Consult;
import com.norlemex.estore.entity.ConsultDetail;
import com.norlemex.estore.entity.ConsultDetailList;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class ConsultDetailActivity extends BaseActivity {

	private MessageDao messageDao;
	
	private Button mCommonTextTitle;
	private Button btnBack;
	private XListView listViewConsult;
	private Button btnSend;
	private EditText editContent;
	private List<ConsultDetail> consultList;
	private ConsultDetailAdapter adapterConsult;
	private Consult entity;
	private ConsultDetail selectedConsultDetail;
	/**
	 * The next page to request. It starts at 1, is incremented only after a response that reports
	 * more pages, and is reset to 1 before every refresh.
	 */
	private int pageNo = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_consult_detail);
		
		init();
		// The first load uses refresh mode, which clears the list, and relies on pageNo already
		// being 1.
		getConsultDetailList(1);
	}
	
	private void init() {
		consultList = new ArrayList<ConsultDetail>();
		messageDao = new MessageDao();
		entity = (Consult) getIntent().getSerializableExtra("entity");
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.message_buy_consult);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		adapterConsult = new ConsultDetailAdapter(this, consultList);
		listViewConsult = (XListView) findViewById(R.id.list_consult);
		listViewConsult.setPullRefreshEnable(true);
		listViewConsult.setPullLoadEnable(false);
		listViewConsult.setAdapter(adapterConsult);
		listViewConsult.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				// pageNo is reset before the call because the request reads pageNo, not the index
				// argument.
				pageNo = 1;
				getConsultDetailList(1);
			}
			
			@Override
			public void onLoadMore() {
				// Requests the page pageNo was advanced to by the previous response, and appends
				// it.
				getConsultDetailList(2);
			}
		});
		listViewConsult.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (null != consultList && consultList.size() > 0) {
					// Position - 1 converts the list-view position to a consultList index.
					ConsultDetail entity = consultList.get(position - 1);
					if (null != entity && 
							(0 == entity.getApproveStatus() || 4 == entity.getApproveStatus())) {
						selectedConsultDetail = entity;
						editContent.setText(TextUtils.isEmpty(selectedConsultDetail.getContent()) ? "" : selectedConsultDetail.getContent());
					} else {
						selectedConsultDetail = null;
						editContent.setText("");
					}
				} else {
					selectedConsultDetail = null;
					editContent.setText("");
				}
			}
		});
		
		btnSend = (Button) findViewById(R.id.btn_send);
		btnSend.setOnClickListener(this);
		editContent = (EditText) findViewById(R.id.edit_content);
	}
	
	/**
	 * The index argument only picks how the response is merged (1 refresh, 2 append); the page
	 * requested is always pageNo.
	 */
	private void getConsultDetailList(final int index) {
		DialogLoading.showLoading(this, true, "");
		VolleyHelp.newInstance().get(true, ConsultDetailActivity.class.getSimpleName(), messageDao.getConsultDetailList(user.getUserId(), entity.getProductId(), pageNo), getString(R.string.consult_empty), new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				DialogLoading.hideLoading();
				ConsultDetailList tempConsultDetailList = messageDao.parseConsultDetailList(json);
				if (1 == index) {
					listViewConsult.stopRefresh();
					consultList.clear();
				} else if (2 == index) {
					listViewConsult.stopLoadMore();
				}
				// Example: with pageNo 1 and totalPage 3, load-more is enabled and pageNo becomes
				// 2. A later response at pageNo 3 fails 3 < 3, so load-more is turned off. A null
				// parse counts as 0 pages.
				if (pageNo < (null == tempConsultDetailList ? 0 : tempConsultDetailList.getTotalPage())) {
					listViewConsult.setPullLoadEnable(true);
					pageNo++;
				} else {
					listViewConsult.setPullLoadEnable(false);
				}
				// The toast also appears when a load-more page comes back empty; the existing rows
				// are kept.
				if (null == tempConsultDetailList || null == tempConsultDetailList.getList() || 0 == tempConsultDetailList.getList().size()) {
					Toast.makeText(ConsultDetailActivity.this, R.string.consult_empty, Toast.LENGTH_SHORT).show();
				} else {
					consultList.addAll(tempConsultDetailList.getList());
				}
				adapterConsult.notifyDataSetChanged();
			}
			
			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
				// Both header and footer are stopped because the callback does not check which one
				// is active.
				listViewConsult.stopRefresh();
				listViewConsult.stopLoadMore();
				// After a failed refresh, load-more is turned off. After a failed load-more it
				// stays on, and pageNo is unchanged, so the same page can be retried.
				if (1 == index) {
					listViewConsult.setPullLoadEnable(false);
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
			// The text is trimmed, so input made only of whitespace sends nothing.
			final String content = editContent.getText().toString().trim();
			if (!TextUtils.isEmpty(content)) {
				send(content);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * The selection decides both the URL and the parameters. An edit sends the selected detail's
	 * id with the text; an add sends the user id, the product id and the text.
	 */
	private void send(final String content) {
		DialogLoading.showLoading(this, true, "");
		volleyHelp.post(true, 
				ConsultDetailActivity.class.getSimpleName(), 
				null != selectedConsultDetail ? messageDao.editQuestion() : messageDao.addQuestion(), 
				getString(R.string.message_send_fail), 
				null != selectedConsultDetail ? messageDao.editQuestion(selectedConsultDetail.getId(), content) : messageDao.addQuestion(user.getUserId(), entity.getProductId(), content), 
				new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				DialogLoading.hideLoading();
				BaseEntity baseEntity = messageDao.parseBaseEntity(json);
				if (null != baseEntity && 0 == baseEntity.getStatus()) {
					// Clearing the selection after an edit makes the next send add a new question.
					// After an add, the text box is left as typed.
					if (null != selectedConsultDetail) {
						selectedConsultDetail = null;
						editContent.setText("");
					}
					Toast.makeText(ConsultDetailActivity.this, R.string.message_send_success, Toast.LENGTH_SHORT).show();
					// Reloads from page one so the new or edited question appears in the refreshed
					// list.
					pageNo = 1;
					getConsultDetailList(1);
				} else if (null != baseEntity && -1 == baseEntity.getStatus()) {
					Toast.makeText(ConsultDetailActivity.this, R.string.message_send_fail, Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
			}
		});
		
	}

}
