/*
 * Shows the account menu, with a back button and three buttons that each open another screen. init
 * sets this activity as the click listener of every button, and onClick routes by view id. Back
 * finishes the activity, and the other buttons start AccountDetailActivity, UpdateOldPwdActivity
 * or UpdatePayPwdActivity.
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
 * 我的账户
 */
public class AccountActivity extends BaseActivity {
	private Button mCommonTextTitle; //控件标题
	private Button btnBack; //返回
	private Button btnAccount; //账户明细
	private Button btnUpdateLoginPwd; //修改登录密码
	private Button btnUpdatePayPwd; //修改支付密码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_acount);
		
		init();
	}
	
	/**
	 * 初始化
	 */
	private void init() {
		// The title is looked up inside the common_title_bar view rather than the whole layout, so
		// it finds the title belonging to that bar.
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_account);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		// Passing this works because onClick below overrides the handler inherited from
		// BaseActivity, and all four buttons share that one method.
		btnBack.setOnClickListener(this);
		
		btnAccount = (Button) findViewById(R.id.btn_account_detail);
		btnAccount.setOnClickListener(this);
		
		// 修改登录密码
		btnUpdateLoginPwd = (Button) findViewById(R.id.btn_update_login_pwd);
		btnUpdateLoginPwd.setOnClickListener(this);
		
		// 修改支付密码
		btnUpdatePayPwd = (Button) findViewById(R.id.btn_update_pay_pwd);
		btnUpdatePayPwd.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The base handler runs first for every click, including back, before this class routes by
		// id.
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
			
		case R.id.btn_account_detail:
			//账户明细
			Intent accountDetailIntent = MIntent.newInstance().toActivity(this, AccountDetailActivity.class);
			startActivity(accountDetailIntent);
			break;
		case R.id.btn_update_login_pwd:
			// 修改登录密码
			Intent updateOldPwdIntent = MIntent.newInstance().toActivity(this, UpdateOldPwdActivity.class);
			startActivity(updateOldPwdIntent);
			break;
		case R.id.btn_update_pay_pwd:
			//修改支付密码
			Intent updatePayPwdIntent = MIntent.newInstance().toActivity(this, UpdatePayPwdActivity.class);
			startActivity(updatePayPwdIntent);
			break;

		// Any other id is ignored.
		default:
			break;
		}
	}
}
