/*
 * Funds management menu: a title bar, a back button and six entries, each opening one funds
 * screen. Every button uses this activity as its click listener, so onClick dispatches on the
 * clicked view's id. Only the top-up entry passes an extra, an integer "type" of 0, which
 * FundsTopUpActivity reads.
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
 * 资金管理
 */
public class FundsManagerActivity extends BaseActivity {
	private Button btnBack;

	private Button mCommonTextTitle;

	/** 余额明细 */
	private Button btnFundsBalance;
	/** 充值 */
	private Button btnFundsTopUp;
	/** 资金提现 */
	private Button btnFundsWithdraw;
	/** 资金流水查询 */
	private Button btnIncomeExpenditureDetail;
	/** 冻结金额流水 */
	private Button btnFreezesDetail;
	/** 提现记录 */
	private Button btnWithdrawRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_funds_manager);

		init();
	}

	private void init() {
		// The title button sits inside the common title bar layout, so the lookup goes through
		// that container first.
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_funds_manager);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		btnFundsBalance = (Button) findViewById(R.id.btn_funds_balance);
		btnFundsBalance.setOnClickListener(this);
		btnFundsTopUp = (Button) findViewById(R.id.btn_funds_top_up);
		btnFundsTopUp.setOnClickListener(this);
		btnFundsWithdraw = (Button) findViewById(R.id.btn_funds_withdraw);
		btnFundsWithdraw.setOnClickListener(this);
		btnIncomeExpenditureDetail = (Button) findViewById(R.id.btn_income_expenditure_detail);
		btnIncomeExpenditureDetail.setOnClickListener(this);
		btnFreezesDetail = (Button) findViewById(R.id.btn_freezes_detail);
		btnFreezesDetail.setOnClickListener(this);
		btnWithdrawRecord = (Button) findViewById(R.id.btn_withdraw_record);
		btnWithdrawRecord.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base onClick runs before the dispatch below for every click.
		super.onClick(v);
		Intent fundsIntent;
		// Ids without a case fall through the switch and do nothing here.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_funds_top_up:
			// Type 0 means FundsTopUpActivity stays open after a payment screen returns RESULT_OK;
			// only type 1 makes it close and pass the result back.
			fundsIntent = MIntent.newInstance().toActivity(FundsManagerActivity.this, FundsTopUpActivity.class, "type", 0);
			startActivity(fundsIntent);
			break;
		case R.id.btn_funds_withdraw:
			// The withdraw, balance, detail, freeze and record screens are started plainly, with
			// no extras and no result expected.
			fundsIntent = MIntent.newInstance().toActivity(FundsManagerActivity.this, FundsWithDrawActivity.class);
			startActivity(fundsIntent);
			break;
		case R.id.btn_funds_balance:
			fundsIntent = MIntent.newInstance().toActivity(FundsManagerActivity.this, FundsBalanceActivity.class);
			startActivity(fundsIntent);
			break;
		case R.id.btn_income_expenditure_detail:
			fundsIntent = MIntent.newInstance().toActivity(FundsManagerActivity.this, FundsDealDetailActivity.class);
			startActivity(fundsIntent);
			break;
		case R.id.btn_freezes_detail:
			fundsIntent = MIntent.newInstance().toActivity(FundsManagerActivity.this, FundsFreezeDetailActivity.class);
			startActivity(fundsIntent);
			break;
		case R.id.btn_withdraw_record:
			fundsIntent = MIntent.newInstance().toActivity(FundsManagerActivity.this, FundsWithDrawRecordActivity.class);
			startActivity(fundsIntent);
			break;
		}
	}
}
