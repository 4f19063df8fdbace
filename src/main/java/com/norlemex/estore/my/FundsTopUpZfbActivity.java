/*
 * Records a top-up the user has already made: the form collects an amount, a date from a picker, a
 * real name, a transaction number and an optional note, checks them, then posts them for the
 * signed-in user. The date lives only in the date field, which the picker callback writes and both
 * a reopened picker and submission read, so submission cannot pass until a date has been picked. A
 * successful reply returns RESULT_OK to the caller and closes the screen, while a state of "0"
 * opens the login screen instead.
 */
package com.norlemex.estore.my;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值 支付宝
 *
 */
public class FundsTopUpZfbActivity extends BaseActivity {
	
	private Button mCommonTextTitle;
	private Button btnBack;
	private Button btnDate;
	private Button btnSubmit;
	private EditText editPrice;
	private EditText editRealName;
	private EditText editTransactionNo;
	private EditText editNote;
	
	private TimeEntity timeEntity;
	private MyDao myDao;
	/**
	 * Set by the picker's back-key handler so a later onDateSet call leaves the chosen date alone;
	 * reset to false each time the date button opens the picker.
	 */
	private boolean isDatePickerCancelled = false;
	/**
	 * Chosen date in yyyy-MM-dd form; empty until the first pick, which checkInfo treats as
	 * missing.
	 */
	private String date = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_funds_top_up_zfb);
		init();
	}
	
	private void init() {
		timeEntity = new TimeEntity();
		myDao = new MyDao();
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.top_up_zfb);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		editPrice = (EditText) findViewById(R.id.edit_price);
		btnDate = (Button) findViewById(R.id.btn_date);
		btnDate.setOnClickListener(this);
		editRealName = (EditText) findViewById(R.id.edit_realName);
		editTransactionNo = (EditText) findViewById(R.id.edit_transaction_no);
		editNote = (EditText) findViewById(R.id.edit_note);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_date:
			isDatePickerCancelled = false;
			setTimes();
			break;
		case R.id.btn_submit:
			String price = editPrice.getText().toString().trim();
			String realName = editRealName.getText().toString().trim();
			String transactionNo = editTransactionNo.getText().toString().trim();
			String note = editNote.getText().toString().trim();
			if (checkInfo(price, realName, transactionNo)) {
				topUpZfb(price, realName, transactionNo, note);
			}
			break;
		default:
			break;
		}
	}
	
	private void setTimes() {
		int y = DateUtil.getCurrentYear();
		int m = DateUtil.getCurrentMonth();
		int d = DateUtil.getCurrentDay();
		// Reopening after a pick starts from the stored date, with the month shifted down by one
		// because the picker counts months from zero, so a stored 07 opens at index 6.
		if(!TextUtils.isEmpty(date)){
			y = Integer.parseInt(DateUtil.getTimeByTime("yyyy-MM-dd", "yyyy", date));
			m = Integer.parseInt(DateUtil.getTimeByTime("yyyy-MM-dd", "MM", date)) - 1;
			d = Integer.parseInt(DateUtil.getTimeByTime("yyyy-MM-dd", "dd", date));
		}
		timeEntity.restTime();
		FragmentDialog.datePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				if(!isDatePickerCancelled){
					timeEntity.setYear(year);
					// Back to a one-based month to match the MM that setTimes parses, undoing the
					// picker's zero-based count.
					timeEntity.setMonth(monthOfYear + 1);
					timeEntity.setDay(dayOfMonth);
					// The parts are joined without padding, such as a month of 7, and passed
					// through DateUtil with yyyy-MM-dd as both source and target pattern before
					// becoming the stored date and the button label.
					date = DateUtil.getTimeByTime("yyyy-MM-dd", "yyyy-MM-dd", 
							String.format("%s-%s-%s", 
							timeEntity.getYear(), 
							timeEntity.getMonth(), 
							timeEntity.getDay()));
					btnDate.setText(date);
				}
			}
		}, new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean result = false;
				// Only the back key is consumed by returning true; other keys fall through to the
				// dialog's default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isDatePickerCancelled = true;
					dialog.dismiss();
					result = true;
		        }
				return result;
			}
		}, getString(R.string.top_up_bank_date_empty), y, m, d);
	}
	
	/**
	 * Checks in a fixed order and stops at the first empty field, showing its message and focusing
	 * that input; the date has no input to focus, and the note is never checked, so only price,
	 * date, real name and transaction number can block submission. The price is only checked for
	 * being non-empty.
	 */
	private boolean checkInfo(String price, String realName, String transactionNo) {
		boolean result = false;
		if(TextUtils.isEmpty(price)) {
			Toast.makeText(this, R.string.top_up_zfb_price_empty, Toast.LENGTH_SHORT).show();
			editPrice.requestFocus();
		} else if(TextUtils.isEmpty(date)) {
			Toast.makeText(this, R.string.top_up_zfb_date_empty, Toast.LENGTH_SHORT).show();
		} else if(TextUtils.isEmpty(realName)) {
			Toast.makeText(this, R.string.top_up_zfb_realName_empty, Toast.LENGTH_SHORT).show();
			editRealName.requestFocus();
		} else if(TextUtils.isEmpty(transactionNo)) {
			Toast.makeText(this, R.string.top_up_zfb_transaction_no_empty, Toast.LENGTH_SHORT).show();
			editTransactionNo.requestFocus();
		} else {
			InputMethod.closeInputMethod(this);
			result = true;
		}
		return result;
	}
	
	private void topUpZfb(String price, String realName, String transactionNo, String note) {
		DialogLoading.showLoading(this, true, "");
		volleyHelp.post(true, FundsTopUpZfbActivity.class.getSimpleName(), 
				myDao.topUpZfb(),
				getString(R.string.top_up_fail),
				myDao.topUpZfb(user.getUserId(), price, date, realName, transactionNo, note), 
				new IVolleyHelp() {
					
					@Override
					public void onResponse(String response) {
						// If the reply is not JSON or lacks state, state stays null and the reply
						// falls through to the entity parse below.
						String state = null;
						try {
							state = new JSONObject(response).getString("state");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// state "0": login has expired, go to the login screen
						if("0".equals(state)) {
							DialogLoading.hideLoading();
							Intent intent = new Intent(FundsTopUpZfbActivity.this, LoginActivity.class);
							intent.putExtra("type", "1");
							startActivity(intent);
						} else {
							DialogLoading.hideLoading();
							// Status 0 ends the screen with RESULT_OK and status 1 shows the
							// failure message; a null entity or any other status only hides the
							// loading dialog and leaves the form as it was.
							BaseEntity entity = myDao.parseBaseEntity(response);
							if(entity != null && entity.getStatus() == 0) {
								Toast.makeText(FundsTopUpZfbActivity.this, R.string.top_up_success, 
										Toast.LENGTH_SHORT).show();
								setResult(RESULT_OK);
								finish();
							} else if(entity != null && entity.getStatus() == 1) {
								Toast.makeText(FundsTopUpZfbActivity.this, R.string.top_up_fail, 
										Toast.LENGTH_SHORT).show();
							}
						}
					}
					
					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
					}
		});
	}
}
