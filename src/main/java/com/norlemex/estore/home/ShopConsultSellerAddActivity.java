/*
 * Form that sends a question to the seller of the Shop passed in the "entity" extra, through
 * MessageDao instead of MainDao. Blank input is rejected before anything is sent. On status 0 it
 * shows success and finishes. Any other reply keeps the text so the user can retry.
 */
package com.norlemex.estore.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MessageDao;
import com.norlemex.estore.entity.Shop;
import com.norlemex.view.DialogLoading;

/**
 * <b>功能描述：</b>咨询商家<br>
 * 
 * 
 */
public class ShopConsultSellerAddActivity extends BaseActivity {

	private Button mCommonTextTitle;
	private Button btnBack;
	private EditText editContent;
	private Button btnSubmit;
	private Shop entity;
	private MessageDao messageDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_shop_consult_seller_add);
		init();
	}

	private void init() {
		entity = (Shop) getIntent().getSerializableExtra("entity");
		messageDao = new MessageDao();
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.shop_consult_seller);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		editContent = (EditText) findViewById(R.id.edit_content);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_submit:
			// Trimmed so that input made only of spaces is rejected with the hint message.
			String questionContent = editContent.getText().toString().trim();
			if (TextUtils.isEmpty(questionContent)) {
				Toast.makeText(this, R.string.consult_add_hint,
						Toast.LENGTH_SHORT).show();
				editContent.requestFocus();
			} else {
				addQuestion(questionContent);
			}
			break;
		}
	}

	private void addQuestion(String questionContent) {
		DialogLoading.showLoading(this, true, "");
		// The no-argument addQuestion gives the target, and the three-argument overload takes user
		// id first and shop id second. This is the reverse of MainDao.addConsult in
		// ShopConsultAddActivity.
		volleyHelp
				.post(true, ShopConsultSellerAddActivity.class.getSimpleName(),
						messageDao.addQuestion(),
						getString(R.string.common_submit_fail),
						messageDao.addQuestion(user.getUserId(),
								entity.getId(), questionContent),
						new IVolleyHelp() {

							public void onResponse(String json) {
								DialogLoading.hideLoading();
								BaseEntity response = messageDao
										.parseBaseEntity(json);
								// Status 0 is the only success. A null reply or any other status
								// shows the submit-failure message and keeps the screen open.
								if (response != null
										&& response.getStatus() == 0) {
									Toast.makeText(
											ShopConsultSellerAddActivity.this,
											R.string.common_success,
											Toast.LENGTH_SHORT).show();
									// Finishes without setResult, so a caller started for a result
									// receives RESULT_CANCELED even after a successful send.
									finish();
								} else {
									Toast.makeText(
											ShopConsultSellerAddActivity.this,
											R.string.common_submit_fail,
											Toast.LENGTH_SHORT).show();
								}
							}

							// A network failure only hides the loading dialog and leaves the typed
							// question in place.
							public void onErrorResponse() {
								DialogLoading.hideLoading();
							}
						});
	}
}
