/*
 * Runs a two-step password-recovery screen: the user enters a phone number, asks the server for a
 * verification code, then submits the phone and code together. Both buttons validate input first,
 * showing a toast and focusing the faulty field when a check fails. A code request answered with
 * any parsed status other than 1 starts a once-a-second countdown on the main-thread Handler. The
 * countdown disables the code button and shows the seconds left. Submitting cancels that
 * countdown, and onDestroy removes it too. The numeric status in each response picks the toast,
 * and a successful submit closes the screen.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norlemex.common.CheckNumber;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.view.DialogLoading;

public class FindPwdActivity extends BaseActivity{
	private Button mCommonTextTitle;
	private Button btnBack;
	private EditText editPhone;
	private EditText editIdentifyingCode;
	private Button btnGetIdentifyingCode;
	private Button btnSubmit;
	
	private MyDao myDao;
	/**
	 * Seconds left before another code may be requested. The countdown runnable reads and
	 * decrements it, and it is reset to 60 whenever a countdown starts, finishes or is cancelled.
	 */
	private int getIdentifyingCodeTime = 60;
	private Handler mHandler;
	/**
	 * The single pending countdown task, or null before the first countdown starts.
	 */
	private Runnable mRunnable;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_find_pwd);
		
		init();
	}
	
	private void init(){
		myDao = new MyDao();
		mHandler = new Handler();
		// The title view is looked up inside the included title bar rather than in the whole
		// layout.
		mCommonTextTitle = (Button)findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.find_pwd_title);
		btnBack = (Button)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		editPhone = (EditText)findViewById(R.id.edit_phone);
		editIdentifyingCode = (EditText)findViewById(R.id.edit_identifying_code);
		btnGetIdentifyingCode = (Button)findViewById(R.id.btn_get_identifying_code);
		btnGetIdentifyingCode.setOnClickListener(this);
		btnSubmit = (Button)findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_get_identifying_code:
			String phone = editPhone.getText().toString().trim();
			if(checkPhone(phone)){
				getIdentifyingCode(phone);
			}
			break;
		case R.id.btn_submit:
			String phone2 = editPhone.getText().toString().trim();
			String identifyingCode = editIdentifyingCode.getText().toString().trim();
			if(checkPhone(phone2) && checkRegisterInfo(identifyingCode)){
				
				// Removing the pending runnable before resetting the button stops a later tick
				// from disabling the button again.
				if(mHandler != null && mRunnable != null){
					mHandler.removeCallbacks(mRunnable);
				}
				// 重置验证码倒计时
				getIdentifyingCodeTime = 60;
				btnGetIdentifyingCode.setEnabled(true);
				btnGetIdentifyingCode.setBackgroundResource(R.drawable.selector_btn_deep_blue);
				btnGetIdentifyingCode.setText(getString(R.string.register_get_identifying_code));
				
				submit(phone2, identifyingCode);
			}
			break;
		default:
			break;
		}
	}
	
	private boolean checkPhone(String phone) {
		// Returns true only for a non-empty number that CheckNumber.isMobileNO accepts; each
		// failing case shows its own message.
		if(phone == null || phone.length() == 0){
			Toast.makeText(FindPwdActivity.this, R.string.register_phone_hint, Toast.LENGTH_SHORT).show();
			editPhone.requestFocus();
		}else if(!CheckNumber.isMobileNO(phone)){
			Toast.makeText(this, R.string.common_phone_error, Toast.LENGTH_SHORT).show();
			editPhone.requestFocus();
		}else{
			return true;
		}
		return false;
	}
	
	private boolean checkRegisterInfo(String identifyingCode) {
		if(identifyingCode == null || identifyingCode.length() == 0){
			Toast.makeText(FindPwdActivity.this, R.string.register_identifying_code_hint, Toast.LENGTH_SHORT).show();
			editIdentifyingCode.requestFocus();
			return false;
		}
		
		// The keyboard is closed only once a code is present, just before the submit request
		// starts.
		InputMethod.closeInputMethod(this);
		
		return true;
	}
	
	private void getIdentifyingCode(String phone){
		DialogLoading.showLoading(this, true, "");
		
		// The loading dialog is shown before the request, and both the response path and the error
		// path hide it.
		volleyHelp.get(true, FindPwdActivity.class.getSimpleName(), myDao.findPwdsendCode(phone), "", new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				DialogLoading.hideLoading();
				BaseEntity entity = myDao.parseBaseEntity(json);
				if(entity != null){
					if(entity.getStatus() == 0){
						Toast.makeText(FindPwdActivity.this, R.string.identifying_code_success, Toast.LENGTH_SHORT).show();
					}else if(entity.getStatus() == 1){
						Toast.makeText(FindPwdActivity.this, R.string.identifying_code_fail, Toast.LENGTH_SHORT).show();
					}else if(entity.getStatus() == 2){
						Toast.makeText(FindPwdActivity.this, R.string.identifying_code_lock, Toast.LENGTH_SHORT).show();
					}
				}
				
				// The countdown starts for any parsed response except status 1, so status 2 or an
				// unlisted status also blocks another request for a minute; a null entity starts
				// nothing.
				if (entity != null && entity.getStatus() != 1) {
					initIdentifyingCodeTime();
				}
			}
			
			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
			}
		});
	}
	
	private void initIdentifyingCodeTime(){
		// Removing the previous runnable first keeps two countdowns from running together, which
		// would take two seconds off the count per tick.
		if (mRunnable != null) {
			mHandler.removeCallbacks(mRunnable);
		}
		getIdentifyingCodeTime = 60;
		mRunnable = new Runnable(){
			@Override
			public void run() {
				// For example, the first tick runs at once, shows 60 and leaves 59. After 60
				// ticks, showing 60 down to 1, the value is 0, and the next tick restores the
				// button instead of posting again, about 60 seconds after the request.
				if(getIdentifyingCodeTime == 0){
					getIdentifyingCodeTime = 60;
					btnGetIdentifyingCode.setEnabled(true);
					btnGetIdentifyingCode.setBackgroundResource(R.drawable.selector_btn_deep_blue);
					btnGetIdentifyingCode.setText(getString(R.string.register_get_identifying_code));
					mHandler.removeCallbacks(this);
				}else{
					btnGetIdentifyingCode.setEnabled(false);
					btnGetIdentifyingCode.setBackgroundResource(R.drawable.common_shape_grey);
					btnGetIdentifyingCode.setText(String.format(getString(R.string.register_identifying_code_retry), getIdentifyingCodeTime));
					getIdentifyingCodeTime--;
					mHandler.postDelayed(this, 1000);
				}
			}
        };
        mHandler.post(mRunnable);
	}
	
	private void submit(String phone, String identifyingCode){
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, FindPwdActivity.class.getSimpleName(), myDao.findPassword(phone, identifyingCode), getString(R.string.common_submit_fail), new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				DialogLoading.hideLoading();
				BaseEntity entity = myDao.parseBaseEntity(json);
				if(entity != null){
					// Status 0 closes the screen after the success toast. Statuses 1 and 2 refocus
					// the code field, status 3 shows the no-phone message, and any other status
					// shows nothing.
					if(entity.getStatus() == 0){
						Toast.makeText(FindPwdActivity.this, R.string.find_pwd_send_success, Toast.LENGTH_SHORT).show();
						finish();
					}else if(entity.getStatus() == 1){
						Toast.makeText(FindPwdActivity.this, R.string.register_identifying_code_more_time, Toast.LENGTH_SHORT).show();
						editIdentifyingCode.requestFocus();
					}else if(entity.getStatus() == 2){
						Toast.makeText(FindPwdActivity.this, R.string.register_identifying_code_error, Toast.LENGTH_SHORT).show();
						editIdentifyingCode.requestFocus();
					}else if(entity.getStatus() == 3){
						Toast.makeText(FindPwdActivity.this, R.string.find_pwd_no_phone, Toast.LENGTH_SHORT).show();
					}
				}
			}
			
			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
			}
		});
	}

	@Override
	protected void onDestroy() {
		
		// Cancelling here keeps a queued tick from updating the buttons of a destroyed activity.
		if(mHandler != null && mRunnable != null){
			mHandler.removeCallbacks(mRunnable);
		}
		
		super.onDestroy();
	}
}
