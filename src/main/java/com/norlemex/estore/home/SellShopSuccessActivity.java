/*
 * Confirms a successful shop-transfer submission. The confirm button returns RESULT_OK so the
 * calling form can close, while back simply finishes, which leaves the caller with RESULT_CANCELED
 * and the form still open.
 */
package com.norlemex.estore.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;

public class SellShopSuccessActivity extends BaseActivity {

	private Button btnBack;
	
	private Button mCommonTextTitle;
	
	private Button btnConfirm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_sell_shop_success);
		init();
	}

	private void init() {
		// The title control is looked up inside the shared title bar include.
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.
				id.common_text_title);
		mCommonTextTitle.setText(R.string.sell_shop_success);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		btnConfirm = (Button) findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_confirm:
			// Setting RESULT_OK before finish() is what lets SellShopOtherFragment close its host.
			setResult(Activity.RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}
}
