/*
 * Shows the registration agreement, which is fetched from the server when the screen opens.
 * registerProtocol hides the loading dialog in both callbacks. If the response fails to parse or
 * its global field is empty, it shows the failure toast and clears the text. Otherwise the global
 * field is rendered as HTML.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.RegisterProtocol;
import com.norlemex.view.DialogLoading;

public class RegisterProtocolActivity extends BaseActivity {

	private Button mCommonTextTitle;
	
	private Button btnBack;
	
	private TextView textContent;
	
	private MyDao myDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_register_protocol);
		init();
		
		// The fetch starts after init, so textContent already exists when the callback uses it.
		registerProtocol();
	}

	private void init() {
		myDao = new MyDao();
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.release_shop_agreement_title);
		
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
	
	private void registerProtocol(){
		DialogLoading.showLoading(RegisterProtocolActivity.this, true, "");
		volleyHelp.get(true, RegisterProtocolActivity.class.getSimpleName(), myDao.registerProtocol(), 
				getString(R.string.release_shop_agreement_fail), new IVolleyHelp() {
					
					@Override
					public void onResponse(String response) {
						DialogLoading.hideLoading();
						
						RegisterProtocol entity = myDao.parseRegisterProtocol(response);
						
						if (entity == null || TextUtils.isEmpty(entity.getGlobal())) {
							Toast.makeText(RegisterProtocolActivity.this, R.string.release_shop_agreement_fail, Toast.LENGTH_SHORT).show();
							textContent.setText("");
						}else{
							// Html.fromHtml turns the markup into styled text, so tags are drawn
							// as formatting and not shown as raw text.
							textContent.setText(Html.fromHtml(entity.getGlobal()));
						}
					}
					
					@Override
					public void onErrorResponse() {
						// This callback only dismisses the dialog and leaves textContent
						// unchanged.
						DialogLoading.hideLoading();
					}
				});
	}

}
