/*
 * Cashier screen with three payment routes, each started for a result under its own request code.
 * The launching intent must carry an Integer "type" extra. When type is 1, a RESULT_OK from any of
 * the three payment screens is passed on to this screen's caller, and this screen closes.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;

/**
 * 收银台
 */
public class FundsTopUpActivity extends BaseActivity {
	private Button btnBack;

	private Button mCommonTextTitle;

	/** 支付宝支付 */
	private Button btnZfb;
	/** 银行付款 */
	private Button btnBank;
	/** 网上付款 */
	private Button btnOnline;

	private int type;

	/**
	 * Separate request codes let onActivityResult tell a payment screen's reply apart from other
	 * results.
	 */
	private static final int INTO_ZFB = 1;
	private static final int INTO_BANK = 2;
	private static final int INTO_ONLINE = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_funds_top_up);

		init();
	}

	private void init() {
		// The extra must be present as an Integer, because it is cast and unboxed into an int
		// here.
		type = (Integer) getIntent().getSerializableExtra("type");

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.funds_top_up);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		btnZfb = (Button) findViewById(R.id.btn_zfb);
		btnZfb.setOnClickListener(this);
		btnBank = (Button) findViewById(R.id.btn_bank);
		btnBank.setOnClickListener(this);
		btnOnline = (Button) findViewById(R.id.btn_online);
		btnOnline.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent topUpIntent;
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_zfb:
			topUpIntent = MIntent.newInstance().toActivity(FundsTopUpActivity.this, FundsTopUpZfbActivity.class);
			startActivityForResult(topUpIntent, INTO_ZFB);
			break;
		case R.id.btn_bank:
			topUpIntent = MIntent.newInstance().toActivity(FundsTopUpActivity.this, FundsTopUpBankActivity.class);
			startActivityForResult(topUpIntent, INTO_BANK);
			break;
		case R.id.btn_online:
			topUpIntent = MIntent.newInstance().toActivity(FundsTopUpActivity.this, FundsTopUpOnlineActivity.class);
			startActivityForResult(topUpIntent, INTO_ONLINE);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Example: with type 1, the bank screen returning RESULT_OK under code 2 makes this screen
		// return RESULT_OK and finish. With type 0, as sent by the funds menu, the cashier stays
		// open.
		if (RESULT_OK == resultCode && (INTO_ZFB == requestCode || INTO_BANK == requestCode || INTO_ONLINE == requestCode) && type == 1) {
			setResult(RESULT_OK);
			finish();
		}
		// Runs in every case, including after finish has been called above.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
