/*
 * Lets the user ask to withdraw part of their balance: the screen first shows the locally held
 * balance, then refreshes the account from the server, saves the refreshed user and redraws the
 * balance. An amount is checked against that balance, then a dialog asks for the payment password
 * before the request is posted. The inherited user object is the shared state: getAccountDetail
 * overwrites its money fields, initData renders getAll and checkInfo compares against it, so a
 * check made before the refresh returns uses the earlier figure.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.common.MIntent;
import com.norlemex.dialog.FragmentDialog;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.util.DisplayUtil;
import com.norlemex.view.DialogLoading;

/**
 * 我的零钱 - 提现申请
 *
 */
public class FundsWithDrawActivity extends BaseActivity {
	
	private Button mCommonTextTitle;
	private Button btnBack;
	private TextView textBalance;
	private EditText editPrice;
	private Button btnAddBank;
	private Button btnApplyWithDraw;
	private MyDao myDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_funds_withdraw);
		init();
		// Draws the stored balance at once so the field is not blank while the refresh below is in
		// flight.
		initData();
		getAccountDetail();
	}
	
	private void init() {
		myDao = new MyDao();
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.funds_withdraw);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		textBalance = (TextView) findViewById(R.id.text_balance);
		editPrice = (EditText) findViewById(R.id.edit_price);
		btnAddBank = (Button) findViewById(R.id.btn_add_bank);
		btnAddBank.setOnClickListener(this);
		btnApplyWithDraw = (Button) findViewById(R.id.btn_apply);
		btnApplyWithDraw.setOnClickListener(this);
	}
	
	private void getAccountDetail() {
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, FundsWithDrawActivity.class.getSimpleName(), 
				myDao.getAccountDetail(user.getUserId(), user.getMarkOnly()), 
				getString(R.string.user_detail_fail), new IVolleyHelp() { 
			
			@Override
			public void onResponse(String response) {
				LoginMarkUtil.isState(FundsWithDrawActivity.this, response);
				DialogLoading.hideLoading();
				// Only the listed fields are copied onto the existing user, so the user id and
				// mark stay as they were; the merged user is then serialised and saved through
				// UserUtil before the balance is redrawn.
				User tempUser = myDao.parseUser(response);
				if (tempUser != null) {
					user.setGender(tempUser.isGender());
					user.setMoney(tempUser.getMoney());
					user.setFreezemoney(tempUser.getFreezemoney());
					user.setCheckCount(tempUser.getCheckCount());
					user.setTbCheckCount(tempUser.getTbCheckCount());
					user.setVoucher(tempUser.getVoucher());
					user.setAnswerno(tempUser.getAnswerno());
					user.setAll(tempUser.getAll());
					user.setAmercement(tempUser.getAmercement());
					user.setDeposit(tempUser.getDeposit());
					user.setAvatar(tempUser.getAvatar());
					user.setBirthday(tempUser.getBirthday());
					UserUtil.setUser(FundsWithDrawActivity.this, myDao.parseObject(user));
					initData();
				} else {
					Toast.makeText(FundsWithDrawActivity.this, R.string.user_detail_fail, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
			}
		});
	}
	
	private void initData() {
		// Shows getAll, not getMoney, as the balance, passed as text through
		// DisplayUtil.removeZeroAndDot and followed by the currency unit string.
		textBalance.setText(String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(user.getAll())), getString(R.string.common_yuan)));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_add_bank:
			// Opens the bank card screen without waiting for a result, so nothing here reloads
			// when it closes.
			Intent withDrawBankCardIntent = MIntent.newInstance().toActivity(this, FundsWithDrawBankCardActivity.class);
			startActivity(withDrawBankCardIntent);
			break;
		case R.id.btn_apply:
			String price = editPrice.getText().toString().trim();
			if (checkInfo(price)) {
				applyWithDraw(price);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Rejects in order an empty amount, text Double.parseDouble cannot read (both with the same
	 * hint), and an amount above getAll; an equal amount passes, so with a balance of 50, 50 is
	 * accepted and 50.01 is not.
	 */
	private boolean checkInfo(String price) {
		boolean result = false;
		if (TextUtils.isEmpty(price)) {
			Toast.makeText(this, R.string.withdraw_price_hint, Toast.LENGTH_SHORT).show();
			editPrice.requestFocus();
		} else if (!isNumber(price)) {
			Toast.makeText(this, R.string.withdraw_price_hint, Toast.LENGTH_SHORT).show();
			editPrice.requestFocus();
		} else if (user.getAll() < Double.parseDouble(price)) {
			Toast.makeText(this, R.string.withdraw_lacking, Toast.LENGTH_SHORT).show();
			editPrice.requestFocus();
		} else {
			InputMethod.closeInputMethod(this);
			result = true;
		}
		return result;
	}
	
	/**
	 * True for any text Double.parseDouble accepts, including forms such as 1e3.
	 */
	private boolean isNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	private void applyWithDraw(String price) {
		// The cancel listener only closes the dialog; the confirm listener reads the typed
		// password from FragmentDialog and does nothing while it is empty, leaving the dialog open
		// until a password is entered or it is cancelled.
		FragmentDialog.mConfirmWithEdit(this, 
				getString(R.string.common_tip), 
				getString(R.string.common_password_hint), 
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						FragmentDialog.close();
					}
				}, 
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String password = FragmentDialog.getViewWithEdit();
						if (!TextUtils.isEmpty(password)) {
							FragmentDialog.close();
							withDraw(price, password);
						}
					}
				});
	}
	
	private void withDraw(String price, String password) {
		DialogLoading.showLoading(this, true, "");
		// User id and amount reach the request through myDao.withDraw, and the password separately
		// through myDao.password.
		volleyHelp.post(true, FundsWithDrawActivity.class.getSimpleName(), 
				myDao.withDraw(user.getUserId(), price), 
				getString(R.string.withdraw_apply_fail), myDao.password(password), new IVolleyHelp() {
					
					@Override
					public void onResponse(String response) {
						LoginMarkUtil.isState(FundsWithDrawActivity.this, response);
						DialogLoading.hideLoading();
						// Status 0 finishes with RESULT_OK; 1 reports a missing payment password
						// and opens UpdatePayPwdActivity while this screen stays open; 2 reports
						// too little balance; 3 a wrong password; 4 a bank card problem; a null
						// entity or any other status shows the generic failure.
						BaseEntity entity = myDao.parseBaseEntity(response);
						if (entity != null && entity.getStatus() == 0) {
							Toast.makeText(FundsWithDrawActivity.this, R.string.withdraw_apply_success, Toast.LENGTH_SHORT).show();
							setResult(RESULT_OK);
							finish();
						} else if (entity != null && entity.getStatus() == 1) {
							Toast.makeText(FundsWithDrawActivity.this, R.string.order_pay_pwd_empty, Toast.LENGTH_SHORT).show();
							Intent updatePayPwdIntent = MIntent.newInstance().toActivity(FundsWithDrawActivity.this, UpdatePayPwdActivity.class);
							startActivity(updatePayPwdIntent);
						} else if (entity != null && entity.getStatus() == 2) {
							Toast.makeText(FundsWithDrawActivity.this, R.string.withdraw_lacking, Toast.LENGTH_SHORT).show();
						} else if (entity != null && entity.getStatus() == 3) {
							Toast.makeText(FundsWithDrawActivity.this, R.string.order_pay_pwd_error, Toast.LENGTH_SHORT).show();
						} else if (entity != null && entity.getStatus() == 4) {
							Toast.makeText(FundsWithDrawActivity.this, R.string.withdraw_apply_bank_error, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(FundsWithDrawActivity.this, R.string.withdraw_apply_fail, Toast.LENGTH_SHORT).show();
						}
					}
					
					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
					}
				});
	}
}
