/*
 * Form that posts a consult question about the Shop passed in the "entity" extra. Blank input is
 * rejected on the spot. Status 0 sets RESULT_OK and finishes, which makes ShopConsultActivity
 * reload its list from page 1. Any other outcome leaves the screen and the typed text in place.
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
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Shop;
import com.norlemex.view.DialogLoading;

/**
 * <b>功能描述：</b>商店咨询添加<br>
 * 
 * 
 */
public class ShopConsultAddActivity extends BaseActivity {

	private Button mCommonTextTitle;
	private Button btnBack;
	private EditText editContent;
	private Button btnSubmit;
	private Shop entity;
	private MainDao mainDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_shop_consult_add);
		init();
	}

	private void init() {
		entity = (Shop) getIntent().getSerializableExtra("entity");
		mainDao = new MainDao();
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.consult_add);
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
			// Trimming makes input that is only spaces count as empty.
			String addIntro = editContent.getText().toString().trim();
			if (TextUtils.isEmpty(addIntro)) {
				Toast.makeText(this, R.string.consult_add_hint,
						Toast.LENGTH_SHORT).show();
				editContent.requestFocus();
			} else {
				addConsult(addIntro);
			}
			break;
		}
	}

	private void addConsult(String addIntro) {
		DialogLoading.showLoading(this, true, "");
		// The no-argument addConsult supplies the request target, and the three-argument overload
		// builds the fields in the order shop id, user id, text. user comes from BaseActivity, and
		// ShopConsultActivity opens this screen only after its own user check passes.
		volleyHelp.post(true, ShopConsultAddActivity.class.getSimpleName(),
				mainDao.addConsult(),
				getString(R.string.common_submit_fail), mainDao.addConsult(
						entity.getId(), user.getUserId(), addIntro), new IVolleyHelp() {

					public void onResponse(String json) {
						DialogLoading.hideLoading();
						BaseEntity response = mainDao.parseBaseEntity(json);
						if (response != null && response.getStatus() == 0) {
							Toast.makeText(ShopConsultAddActivity.this,
									R.string.common_success, Toast.LENGTH_SHORT)
									.show();
							setResult(RESULT_OK);
							finish();
						} else {
							Toast.makeText(ShopConsultAddActivity.this,
									R.string.common_submit_fail,
									Toast.LENGTH_SHORT).show();
						}
					}

					// A network failure only hides the loading dialog, and no result is set.
					public void onErrorResponse() {
						DialogLoading.hideLoading();
					}
				});
	}
}
