/*
 * Shows one help entry passed in the "entity" extra: the title comes from its name, then its
 * detail is fetched by id and the HTML content is rendered into textContent. In the detail
 * response, status 0 shows the content and status 1 shows an empty notice and clears the text. Any
 * other status, or a response that cannot be parsed, leaves the current text as it is.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.Help;
import com.norlemex.view.DialogLoading;

/**
 * 帮助详情
 *
 */
public class HelpDetailActivity extends BaseActivity {
	/**
	 * 标题栏
	 */
	private Button mCommonTextTitle, btnBack;
	/**
	 * 内容
	 */
	private Help entity;
	private TextView textContent;
	private MyDao myDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_help_detail);
		init();
		getHelpCenterDetail();
	}

	private void init() {
		myDao = new MyDao();
		// Title falls back to an empty string when the extra is absent or its name is empty.
		entity = (Help) getIntent().getSerializableExtra("entity");

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(entity != null && !TextUtils.isEmpty(entity.getName()) ? entity.getName() : "");

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		textContent = (TextView) findViewById(R.id.text_content);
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
	 * 获取帮助中心详情
	 *
	 */
	private void getHelpCenterDetail() {
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, HelpDetailActivity.class.getSimpleName(), myDao.getHelpCenterDetail(entity.getId()),
				getString(R.string.help_detail_empty), new IVolleyHelp() {
					@Override
					public void onResponse(String json) {
						DialogLoading.hideLoading();
						// This local variable hides the field, so the entry passed in stays
						// unchanged and only the fetched one is rendered.
						Help entity = myDao.parseHelp(json);
						if (entity != null && entity.getStatus() == 0) {
							// 显示内容
							textContent.setText(TextUtils.isEmpty(entity.getContent()) ? "" : Html.fromHtml(entity.getContent()));
							Log.i("hxl",(TextUtils.isEmpty(entity.getContent()) ? "" : Html.fromHtml(entity.getContent()))+"");
						} else if (entity != null && entity.getStatus() == 1) {
							Toast.makeText(HelpDetailActivity.this, R.string.help_detail_empty, Toast.LENGTH_SHORT).show();
							textContent.setText("");
						}
					}

					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
					}
				});
	}
}
