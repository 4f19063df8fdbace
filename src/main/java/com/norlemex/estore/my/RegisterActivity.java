/*
 * Registration screen that collects a username, the password twice, a mobile number and an SMS
 * verification code. The code button checks the phone with checkPhone and requests a code. Unless
 * the server answers status -1, a 60-second countdown on a Handler created in onCreate disables
 * that button. The register button checks every field, cancels any countdown, resets the button,
 * then posts the data with the device id. Each known response status maps to a toast and a focused
 * field, and status 0 returns RESULT_OK with the phone number. The countdown, the register path
 * and onDestroy share mRunnable and getIdentifyingCodeTime.
 */
package com.norlemex.estore.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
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
import com.norlemex.estore.entity.User;
import com.norlemex.view.DialogLoading;

public class RegisterActivity extends BaseActivity {

	private Button mCommonTextTitle;
	
	private Button btnBack;
	
	private EditText editUserName;
	private EditText editPwd;
	private EditText editConfirmPwd;
	private EditText editPhone;
	private EditText editIdentifyingCode;
	private Button btnGetIdentifyingCode;
	private Button btnRegister;
	
	private MyDao myDao;
	
	/**
	 * Holds the current countdown task so it can be removed from mHandler later. It stays null
	 * until the first successful code request.
	 */
	private Runnable mRunnable;  
	private Handler mHandler;
	/**
	 * Seconds left before the code button is enabled again. It is 60 whenever no countdown is
	 * running.
	 */
	private int getIdentifyingCodeTime = 60;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_register);
		init();
	}

	private void init() {
		myDao = new MyDao();
		// Created on the UI thread, so each posted countdown step runs there and can update the
		// button.
		mHandler = new Handler();
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.register_register);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		editUserName = (EditText) findViewById(R.id.edit_username);
		editPwd = (EditText) findViewById(R.id.edit_password);
		editConfirmPwd = (EditText) findViewById(R.id.edit_confirm_password);
		editPhone = (EditText) findViewById(R.id.edit_phone);
		editIdentifyingCode = (EditText) findViewById(R.id.edit_identifying_code);
		
		btnGetIdentifyingCode = (Button) findViewById(R.id.btn_get_identifying_code);
		btnGetIdentifyingCode.setOnClickListener(this);
		
		btnRegister = (Button) findViewById(R.id.btn_register);
		btnRegister.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_get_identifying_code:
			String phone1 = editPhone.getText().toString().trim();
			if (checkPhone(phone1)) {
				getIdentifyingCode(phone1);
			}
			
			break;
		case R.id.btn_register:
			String userName = editUserName.getText().toString().trim();
			String pwd = editPwd.getText().toString().trim();
			String confirmPassword = editConfirmPwd.getText().toString().trim();
			String phone2 = editPhone.getText().toString().trim();
			String identifyingCode = editIdentifyingCode.getText().toString().trim();
			
			// checkPhone runs only if checkRegisterInfo passes, so one press shows at most one
			// validation toast.
			if (checkRegisterInfo(userName, pwd, confirmPassword, identifyingCode) && checkPhone(phone2)) {
				// stop the countdown and reset the code button before registering
				if (mHandler != null && mRunnable != null){
					mHandler.removeCallbacks(mRunnable); 
				}
				
				// Resetting here means a failed registration leaves the code button usable at
				// once, not stuck partway through a countdown.
				getIdentifyingCodeTime = 60;
				btnGetIdentifyingCode.setEnabled(true);
				btnGetIdentifyingCode.setBackgroundResource(R.drawable.selector_btn_deep_blue);
				btnGetIdentifyingCode.setText(getString(R.string.register_get_identifying_code));
				register(userName, pwd, phone2, identifyingCode);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * A null or empty number shows the "enter phone" toast. A number that CheckNumber.isMobileNO
	 * rejects shows the format-error toast. Both cases focus the phone field and return false.
	 */
	private boolean checkPhone(String phone){
		boolean result = false;
		
		if (phone != null && phone.length() != 0) {
			if (!CheckNumber.isMobileNO(phone)) {
				Toast.makeText(RegisterActivity.this, R.string.common_phone_error, Toast.LENGTH_SHORT).show();
				editPhone.requestFocus();
			}else {
				result = true;
			}
		}else{
			Toast.makeText(RegisterActivity.this, R.string.register_phone_hint, Toast.LENGTH_SHORT).show();
			editPhone.requestFocus();
		}
		
		return result;
	}
	
	/**
	 * Checks the username, password, confirmation, whether the two passwords match, and then the
	 * code, stopping at the first failure. For example, password "abc" with confirmation "abd"
	 * shows password_not_equal and focuses the confirmation field.
	 */
	private boolean checkRegisterInfo(String userName, String pwd, String confirmPassword, String identifyingCode){
		boolean result = false;
		
		if (userName == null || userName.length() == 0) {
			Toast.makeText(this, R.string.register_username_hint, Toast.LENGTH_SHORT).show();
			editUserName.requestFocus();
		}else if (pwd == null || pwd.length() == 0) {
			Toast.makeText(this, R.string.register_pwd_hint, Toast.LENGTH_SHORT).show();
			editPwd.requestFocus();
		}else if (confirmPassword == null || confirmPassword.length() == 0) {
			Toast.makeText(this, R.string.register_pwd_confirm_hint, Toast.LENGTH_SHORT).show();
			editConfirmPwd.requestFocus();
		}else if (!pwd.equals(confirmPassword)) {
			Toast.makeText(this, R.string.password_not_equal, Toast.LENGTH_SHORT).show();
			editConfirmPwd.requestFocus();
		}else if (identifyingCode == null || identifyingCode.length() == 0) {
			Toast.makeText(this, R.string.register_identifying_code_hint, Toast.LENGTH_SHORT).show();
			editIdentifyingCode.requestFocus();
		}else{
			InputMethod.closeInputMethod(this);
			result = true;
		}
		
		return result;
	}
	
	private void getIdentifyingCode(final String phone){
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, RegisterActivity.class.getSimpleName(), myDao.sendPhoneCode(phone),
				"", new IVolleyHelp() {
					@Override
					public void onResponse(String response) {
						DialogLoading.hideLoading();
						
						BaseEntity entity = myDao.parseBaseEntity(response);
						
						// Status -1 shows the "phone already registered" toast. Any other result,
						// including a null parse, starts the countdown.
						if (entity != null && entity.getStatus() == -1) {
							Toast.makeText(RegisterActivity.this, R.string.register_exist_phone, Toast.LENGTH_SHORT).show();
							editPhone.requestFocus();
						}else{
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
		// counts down once per second, disabling the code button until it reaches zero
		if (mRunnable != null) {
			mHandler.removeCallbacks(mRunnable);
		}
		getIdentifyingCodeTime = 60;
		mRunnable = new Runnable() {
	    	@Override
	    	public void run() {
	    		// Trace: the first run shows 60, sets the counter to 59 and reschedules itself.
	    		// Runs one to sixty show 60 down to 1. The 61st run, about 60 seconds in, finds 0
	    		// and restores the button.
	    		if (getIdentifyingCodeTime == 0) {
	    			getIdentifyingCodeTime = 60;
	    			btnGetIdentifyingCode.setEnabled(true);
		    		btnGetIdentifyingCode.setBackgroundResource(R.drawable.selector_btn_deep_blue);
		    		btnGetIdentifyingCode.setText(getString(R.string.register_get_identifying_code));
		    		// This branch does not repost, which ends the loop. removeCallbacks only
		    		// clears anything still queued.
		    		mHandler.removeCallbacks(this);
				}else{
					btnGetIdentifyingCode.setEnabled(false);
					btnGetIdentifyingCode.setBackgroundResource(R.drawable.common_shape_grey);
		    		btnGetIdentifyingCode.setText(String.format(getString(R.string.register_identifying_code_retry), getIdentifyingCodeTime));
		    		getIdentifyingCodeTime --;
		    		mHandler.postDelayed(this, 1000);
				}
	    	}
	    };
	    
	    mHandler.post(mRunnable);
	}
	
	/**
	 * Returns the telephony device id. It falls back to empty when there is no telephony service,
	 * no id, or getDeviceId throws SecurityException because the permission is missing.
	 */
	private String readDeviceId(){
		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String id = tm == null ? null : tm.getDeviceId();
			return id == null ? "" : id;
		} catch (SecurityException e) {
			return "";
		}
	}
	
	private void register(final String userName, String pwd, final String phone, String identifyingCode){
		DialogLoading.showLoading(RegisterActivity.this, true, "");
		volleyHelp.post(true, RegisterActivity.class.getSimpleName(), myDao.register(),
				RegisterActivity.this.getString(R.string.register_fail), 
				myDao.register(userName, pwd, phone, identifyingCode, readDeviceId()), 					
				new IVolleyHelp() {
			@Override
			public void onResponse(String response) {
				DialogLoading.hideLoading();
				// A null parse shows nothing. Status -4 means the username is taken, -2 is a
				// general failure, -1 shows register_identifying_code_more_time, 1 is a bad phone,
				// 2 is a wrong code and 4 means the phone is taken. Any other status is silent.
				User tempUser = myDao.parseUser(response);
				
				if (tempUser != null) {
					if (tempUser.getStatus() == -4) {
						Toast.makeText(RegisterActivity.this, R.string.register_exist_username, Toast.LENGTH_SHORT).show();
						editUserName.requestFocus();
					}else if (tempUser.getStatus() == -2) {
						Toast.makeText(RegisterActivity.this, R.string.register_fail, Toast.LENGTH_SHORT).show();
					}else if (tempUser.getStatus() == -1) {
						Toast.makeText(RegisterActivity.this, R.string.register_identifying_code_more_time, Toast.LENGTH_SHORT).show();
						editIdentifyingCode.requestFocus();
					}else if (tempUser.getStatus() == 0) {
						Toast.makeText(RegisterActivity.this, R.string.register_success, Toast.LENGTH_SHORT).show();
						Intent intent = new Intent();
						// The caller receives the registered number under the "phone" extra.
						intent.putExtra("phone", phone);
						RegisterActivity.this.setResult(Activity.RESULT_OK, intent);
						RegisterActivity.this.finish();
					}else if (tempUser.getStatus() == 1) {
						Toast.makeText(RegisterActivity.this, R.string.register_phone_error, Toast.LENGTH_SHORT).show();
						editPhone.requestFocus();
					}else if (tempUser.getStatus() == 2) {
						Toast.makeText(RegisterActivity.this, R.string.register_identifying_code_error, Toast.LENGTH_SHORT).show();
						editIdentifyingCode.requestFocus();
					}else if (tempUser.getStatus() == 4) {
						Toast.makeText(RegisterActivity.this, R.string.register_exist_phone, Toast.LENGTH_SHORT).show();
						editPhone.requestFocus();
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
        // Removing the pending step stops the countdown from touching views after the activity is
        // destroyed.
        if(mHandler!=null && mRunnable!=null){  
        	 mHandler.removeCallbacks(mRunnable);  
        }
        
        super.onDestroy();    
    }
}
