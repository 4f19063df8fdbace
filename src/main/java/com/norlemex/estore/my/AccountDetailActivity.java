/*
 * Shows and edits the signed-in user's profile. It fills the form from the inherited user at once,
 * then fetches details from the server, copies selected fields into user, stores it through
 * UserUtil and fills the form again. The birthday field holds a yyyy-MM-dd string shared by
 * initData, the date picker and the update button. Pressing update validates the name and ID
 * number, turns birthday into a long and posts the changes; on status 0 the local user is updated
 * and stored, and the screen closes. init must run before initData, since initData writes to the
 * views init finds.
 */
package com.norlemex.estore.my;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.dialog.FragmentDialog;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.TimeEntity;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.util.IDCardUtil;
import com.norlemex.view.DialogLoading;

/**
 * 账户明细
 */
public class AccountDetailActivity extends BaseActivity {
	private Button mCommonTextTitle; //控件标题
	private Button btnBack; //返回
	private EditText editRealName; //真实姓名
	private EditText editUserName; // 注册用户名
	private EditText editIdCard; //身份证号码
	private Button btnBirthday; //生日
	private EditText editPhone; //手机号码
	private Button btnUpdate; //确认修改

	/**
	 * Kept in yyyy-MM-dd form; initData and the picker overwrite it, and the update button parses
	 * it back into a long.
	 */
	private String birthday = ""; //生日
	private TimeEntity timeEntity; //日期
	/**
	 * Set by the dialog's back-key listener so that onDateSet skips the date when the picker was
	 * closed with back.
	 */
	private boolean isDatePickerCancelled = false; //日期选择框是否被返回键关闭
	
	private MyDao myDao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_account_detail);
		
		init();
		// initData runs before the request so the form shows the cached user immediately; the
		// response calls it again with the merged values.
		initData();
		getAccountDetail();
	}
	
	/**
	 * 初始化
	 */
	private void init() {
		
		myDao = new MyDao();
		timeEntity = new TimeEntity();
		
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.account_detail);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		// 注册用户名
		editUserName = (EditText) findViewById(R.id.edit_username);
		// 真实姓名
		editRealName = (EditText) findViewById(R.id.edit_realName);
		// 身份证号
		editIdCard = (EditText) findViewById(R.id.edit_idCard);

		btnBirthday = (Button) findViewById(R.id.btn_birthday);
		btnBirthday.setOnClickListener(this);
		
		editPhone = (EditText) findViewById(R.id.edit_phone);

		btnUpdate = (Button) findViewById(R.id.btn_update);
		btnUpdate.setOnClickListener(this);
	}

	/**
	 * 获取账户详情
	 */
	private void getAccountDetail(){
		
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, AccountDetailActivity.class.getSimpleName(), myDao.getAccountDetail(user.getUserId(), user.getMarkOnly()), getString(R.string.user_detail_fail), new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				LoginMarkUtil.isState(AccountDetailActivity.this, json);
				DialogLoading.hideLoading();
				
				// A null result from parseUser leaves user and the form unchanged and only shows a
				// toast.
				User tempUser = myDao.parseUser(json);
				if (tempUser != null) {
					// Only these fields are copied; user name, real name, ID number and phone keep
					// their cached values here.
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
					
					// The merged user is turned into an object with parseObject and saved through
					// UserUtil, then initData redraws the form from it.
					UserUtil.setUser(AccountDetailActivity.this, myDao.parseObject(user));
					
					initData();
				}else {
					Toast.makeText(AccountDetailActivity.this, R.string.user_detail_fail, Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onErrorResponse() {
				// On error only the loading dialog closes, and the form keeps the cached values.
				DialogLoading.hideLoading();
			}
		});
	}
	
	//默认显示信息
	private void initData(){
		
		// Rebuilds birthday from user, so a date picked but not yet saved is discarded when the
		// server response redraws the form.
		birthday = DateUtil.getTimeByTime("yyyy-MM-dd", user.getBirthday());
		//注册用户名
		editUserName.setText(TextUtils.isEmpty(user.getUsername()) ? "" : user.getUsername());
		//真实姓名
		editRealName.setText(TextUtils.isEmpty(user.getRealName()) ? "" : user.getRealName());
		//身份证号
		if(!TextUtils.isEmpty(user.getIDCard())){
			editIdCard.setText(user.getIDCard());
			editIdCard.setEnabled(false);
			editIdCard.setBackgroundResource(R.drawable.common_shape_grey);
			
		}else{
			editIdCard.setText("");
			editIdCard.setEnabled(true);
			editIdCard.setBackgroundResource(R.drawable.selector_edit_shape);
		}
		//生日
		btnBirthday.setText(TextUtils.isEmpty(birthday) ? getString(R.string.account_birthday_hint) : birthday);
		//电话
		editPhone.setText(TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		case R.id.btn_birthday:
			// Reset before each opening so a back-key cancel from an earlier picker does not block
			// this one.
			isDatePickerCancelled = false;
			setTimes();
			break;
			
		case R.id.btn_update:
			String realName = editRealName.getText().toString().trim();//真实姓名
			String idCard = editIdCard.getText().toString().trim();//身份证号
			String phoneNumber = editPhone.getText().toString().trim();//手机号码

			// The phone number is sent without any check; only the name and ID number are
			// validated.
			if (checkInfo(realName, idCard)) {
				// birthday is converted back to a long with the same yyyy-MM-dd pattern that
				// initData and the picker use.
				updateMember(user.getMarkOnly(), user.getUserId(), realName, idCard, DateUtil.getLongByTime("yyyy-MM-dd", birthday), phoneNumber);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * 验证输入用户信息
	 * @param realName 真实姓名
	 * @param idCard 身份证号
	 */
	private boolean checkInfo(String realName, String idCard) {
		// Checks stop at the first failure, which shows a toast and focuses its field. The
		// keyboard closes only when all checks pass and true is returned. Input is trimmed by the
		// caller, so a name of only spaces counts as empty.
		boolean flag = false;

		if (realName == null || realName.length() == 0) {
			Toast.makeText(this, R.string.account_realName_hint, Toast.LENGTH_SHORT).show();
			editRealName.requestFocus();
		} else if (idCard == null || idCard.length() == 0) {
			Toast.makeText(this, R.string.account_idCard_empty, Toast.LENGTH_SHORT).show();
			editIdCard.requestFocus();
		} else if (!IDCardUtil.isIDCard(idCard)) {
			Toast.makeText(this, R.string.account_idCard_error, Toast.LENGTH_SHORT).show();
			editIdCard.requestFocus();
		} else {
			InputMethod.closeInputMethod(this);
			flag = true;
		}

		return flag;
	}
	
	
	/***
	 * 设置默认时间
	 */
	private void setTimes() {
		// Defaults to today; when a birthday is set, its parts are parsed instead. The month is
		// lowered by one because DatePicker months count from 0, so "1990-05-17" opens at year
		// 1990, month 4, day 17.
		int year = DateUtil.getCurrentYear();
		int month = DateUtil.getCurrentMonth();
		int day = DateUtil.getCurrentDay();

		if (!TextUtils.isEmpty(birthday)) {
			year = Integer.parseInt(DateUtil.getTimeByTime("yyyy-MM-dd", "yyyy", birthday));
			month = Integer.parseInt(DateUtil.getTimeByTime("yyyy-MM-dd", "MM", birthday)) - 1;
			day = Integer.parseInt(DateUtil.getTimeByTime("yyyy-MM-dd", "dd", birthday));
		}

		timeEntity.restTime();
		FragmentDialog.datePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				if (!isDatePickerCancelled) {
					timeEntity.setYear(year);
					// monthOfYear is 0-based, so 1 is added. The format below builds an unpadded
					// string such as "1990-5-17", which getTimeByTime parses and formats with the
					// yyyy-MM-dd pattern on both sides.
					timeEntity.setMonth(monthOfYear + 1);
					timeEntity.setDay(dayOfMonth);

					birthday = DateUtil.getTimeByTime("yyyy-MM-dd", "yyyy-MM-dd", String.format("%s-%s-%s", timeEntity.getYear(), timeEntity.getMonth(), timeEntity.getDay()));
					btnBirthday.setText(birthday);
				}
			}
		}, new android.content.DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean flag = false;

				// Only the back key is consumed: it marks the picker cancelled, dismisses it and
				// returns true. Any other key returns false and keeps its default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isDatePickerCancelled = true;
					dialog.dismiss();

					flag = true;
				}
				return flag;
			}
		}, getString(R.string.account_birthday_hint), year, month, day);
	}
	
	
	/**
	 * 编辑个人信息
	 * @param markonly
	 * @param userId
	 * @param realName
	 * @param idCard
	 * @param birthday
	 * @param phone
	 */
	private void updateMember(final String markonly, final int userId, final String realName, final String idCard, final long birthday, final String phone) {
		// The parameters are final so that the response callback can copy the sent values into
		// user.
		DialogLoading.showLoading(this, true, "");
		// The no-argument updateMember() and the six-argument overload fill separate arguments of
		// post.
		volleyHelp.post(true, AccountDetailActivity.class.getSimpleName(), myDao.updateMember(), getString(R.string.common_update_fail), myDao.updateMember(markonly, userId, realName, idCard, birthday, phone), new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				LoginMarkUtil.isState(AccountDetailActivity.this, json);
				DialogLoading.hideLoading();
				
				BaseEntity entity = myDao.parseBaseEntity(json);
				// Status 0 means success: the sent values replace those in user, the user is saved
				// and the screen closes. Status 1 shows a failure toast, while a null entity or
				// any other status only hides the loading dialog.
				if (entity != null && entity.getStatus() == 0) {
					user.setRealName(realName);
					user.setIDCard(idCard);
					user.setBirthday(birthday);
					user.setPhone(phone);
					
					UserUtil.setUser(AccountDetailActivity.this, myDao.parseObject(user));
					Toast.makeText(AccountDetailActivity.this, R.string.common_update_success, Toast.LENGTH_SHORT).show();
					finish();
				}else if (entity != null && entity.getStatus() == 1) {
					Toast.makeText(AccountDetailActivity.this, R.string.common_update_fail, Toast.LENGTH_SHORT).show();
				}
				
			}
			
			@Override
			public void onErrorResponse() {
				// On error only the loading dialog is hidden, and the form keeps the user's input
				// for another try.
				DialogLoading.hideLoading();
				
			}
		});
		
	}
	
	
}
