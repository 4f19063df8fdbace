/*
 * Handles an online top-up. On creation it loads the user's banks into a spinner; the user then
 * picks a bank and enters an amount. The post returns a pay result carrying a serial number, and a
 * confirm dialog asks whether payment finished. Confirming queries the outcome by that serial
 * number, and only status 0 returns RESULT_OK. The chosen bank is held in bankId, which the
 * bank-list load, the spinner listener and the submit check all share.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.dialog.FragmentDialog;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.BankList;
import com.norlemex.estore.entity.PayResult;
import com.norlemex.view.DialogLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundsTopUpOnlineActivity extends BaseActivity {
	private Button mCommonTextTitle;
	private Button btnBack;
	private Spinner spinnerBank;
	private List<Map<String, Object>> listBanks;
	private SimpleAdapter adapterBank;
	private EditText editPrice;
	private Button btnSubmit;
	private MyDao myDao;
	/**
	 * 0 means no bank is known, and checkInfo blocks submission in that case. The first loaded
	 * bank sets it, and later spinner selections overwrite it.
	 */
	private int bankId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_funds_top_up_online);
		init();
		// Runs after init because the response handler needs myDao, listBanks and adapterBank to
		// exist.
		getBanks();
	}

	private void init() {
		myDao = new MyDao();
		listBanks = new ArrayList<>();
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.top_up_online);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		// The adapter shows each map's "left" value. Because it holds the same list object,
		// clearing and refilling listBanks followed by notifyDataSetChanged is enough to refresh
		// the spinner.
		adapterBank = new SimpleAdapter(this, listBanks, R.layout.simple_spinner_item, new String[]{"left"},
				new int[]{R.id.text_common_left});
		adapterBank.setDropDownViewResource(R.layout.spinner_drop_down_item);
		spinnerBank = (Spinner) findViewById(R.id.spinner_bank);
		spinnerBank.setAdapter(adapterBank);
		spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Ids are stored in the map as strings and parsed back here. A map without an id
				// leaves bankId as it was.
				Map<String, Object> map = listBanks.get(position);
				if (map != null && map.get("id") != null) {
					bankId = Integer.parseInt(map.get("id").toString());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		editPrice = (EditText) findViewById(R.id.edit_price);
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
		case R.id.btn_submit:
			String price = editPrice.getText().toString().trim();
			if (checkInfo(price)) {
				topUpOnline(price);
			}
			break;
		default:
			break;
		}
	}

	private void getBanks() {
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, FundsTopUpOnlineActivity.class.getSimpleName(), myDao.getBanks(user.getUserId()),
				getString(R.string.withdraw_bank_list_empty), new IVolleyHelp() {
					@Override
					public void onResponse(String json) {
						DialogLoading.hideLoading();
						BankList bankList = myDao.parseBankList(json);
						// The list is cleared before refilling, so an empty or unparsable response
						// leaves the spinner with no items.
						listBanks.clear();
						if (bankList != null && bankList.getBankList() != null && bankList.getBankList().size() > 0) {
							// Matches the spinner's first row, so a user who never touches the
							// spinner still submits with a bank.
							bankId = bankList.getBankList().get(0).getId();
							for (BankList.Bank entity : bankList.getBankList()) {
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("id", String.valueOf(entity.getId()));
								map.put("left", entity.getName());
								listBanks.add(map);
							}
						} else {
							Toast.makeText(FundsTopUpOnlineActivity.this, R.string.withdraw_bank_list_empty, Toast.LENGTH_SHORT).show();
						}
						adapterBank.notifyDataSetChanged();
					}

					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
					}
				});
	}

	private boolean checkInfo(String price) {
		boolean isOK = false;
		// The bank is checked before the amount. Only the amount field receives focus, and the
		// keyboard closes only on success.
		if (bankId == 0) {
			Toast.makeText(this, R.string.top_up_online_bank_empty, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(price)) {
			Toast.makeText(FundsTopUpOnlineActivity.this, R.string.top_up_online_price_empty, Toast.LENGTH_SHORT).show();
			editPrice.requestFocus();
		} else {
			isOK = true;
			InputMethod.closeInputMethod(this);
		}
		return isOK;
	}

	private void topUpOnline(final String payMoney) {
		DialogLoading.showLoading(this, true, "");
		// The no-argument topUpOnline supplies the post target and the three-argument overload
		// supplies the body built from user, bank and amount.
		volleyHelp.post(true, FundsTopUpOnlineActivity.class.getSimpleName(), myDao.topUpOnline(), getString(R.string.top_up_fail),
				myDao.topUpOnline(user.getUserId(), bankId, payMoney), new IVolleyHelp() {
					@Override
					public void onResponse(String json) {
						DialogLoading.hideLoading();
						PayResult payResult = myDao.parsePayResult(json);
						// Status 0 leads to the confirmation dialog, which carries the serial
						// number. Status 1 shows the failure toast. A null result or any other
						// status only hides the loading dialog.
						if (payResult != null && payResult.getStatus() == 0) {
							topUpOnlineResult(payResult);
						} else if (payResult != null && payResult.getStatus() == 1) {
							Toast.makeText(FundsTopUpOnlineActivity.this, R.string.top_up_fail, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
					}
				});

	}

	private void topUpOnlineResult(final PayResult payResult) {
		// The first button (top_up_online_fail) just closes the dialog. The second
		// (top_up_online_complete) closes it and asks the server for the result of this serial
		// number.
		FragmentDialog.mConfirm(this, getString(R.string.top_up_online_result_tip), getString(R.string.top_up_online_result_msg),
				getString(R.string.top_up_online_fail), getString(R.string.top_up_online_complete), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						FragmentDialog.close();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						FragmentDialog.close();
						DialogLoading.showLoading(FundsTopUpOnlineActivity.this, true, "");
						volleyHelp.get(true, FundsTopUpOnlineActivity.class.getSimpleName(), myDao.topUpOnline(user.getUserId(), payResult.getSerialNumber()),
								getString(R.string.top_up_fail), new IVolleyHelp() {
									@Override
									public void onResponse(String json) {
										DialogLoading.hideLoading();
										BaseEntity baseEntity = myDao.parseBaseEntity(json);
										// Status -2 and -1 show error toasts, 0 confirms and
										// closes the screen with RESULT_OK, and 1 reports the
										// payment as under review. A null result or any other
										// status shows the failure toast.
										if (baseEntity != null && baseEntity.getStatus() == -2) {
											Toast.makeText(FundsTopUpOnlineActivity.this, R.string.top_up_error, Toast.LENGTH_SHORT).show();
										} else if (baseEntity != null && baseEntity.getStatus() == -1) {
											Toast.makeText(FundsTopUpOnlineActivity.this, R.string.top_up_data_error, Toast.LENGTH_SHORT).show();
										} else if (baseEntity != null && baseEntity.getStatus() == 0) {
											Toast.makeText(FundsTopUpOnlineActivity.this, R.string.top_up_success_tip, Toast.LENGTH_SHORT).show();
											setResult(RESULT_OK);
											finish();
										} else if (baseEntity != null && baseEntity.getStatus() == 1) {
											Toast.makeText(FundsTopUpOnlineActivity.this, R.string.top_up_success_auditing, Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(FundsTopUpOnlineActivity.this, R.string.top_up_fail, Toast.LENGTH_SHORT).show();
										}
									}

									@Override
									public void onErrorResponse() {
										DialogLoading.hideLoading();
									}
								});
					}
				});
	}
}
