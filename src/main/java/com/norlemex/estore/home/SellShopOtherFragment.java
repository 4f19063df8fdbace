/*
 * Collects a shop-transfer listing from a form, checks it and posts it to the server. init builds
 * a SellShop with default choices, fills three spinners from paired key/value arrays and the
 * application's industry list, and wires radio groups and spinners to update that entity as the
 * user picks. On submit the text fields are copied into the entity, checkInfo stops at the first
 * invalid field, and submit posts it. The response leads to the login screen, a toast or
 * SellShopSuccessActivity. The fragment closes its host when that screen returns RESULT_OK under
 * INTO_SUCCESS, and a broadcast refreshes the industry spinner.
 */
package com.norlemex.estore.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.CheckNumber;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.common.MIntent;
import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.SellShop;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.my.RegisterProtocolActivity;
import com.norlemex.view.DialogLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SellShopOtherFragment extends BaseFragment {

	/**
	 * Request code for SellShopSuccessActivity, matched again in onActivityResult to decide
	 * whether to close the host activity.
	 */
	private static final int INTO_SUCCESS = 1;
	
	private Button btnSubmit;
	
	private RadioGroup rgGoods;
	
	private RadioGroup rgBailPriceNeedBack;
	
	private RadioGroup rgJsnfNeedBack;
	
	private RadioGroup rgState;
	
	private RadioGroup rgShopService;
	
	private CheckBox cbAgreement;
	
	private EditText editTitle;
	
	private EditText editDesc;
	
	private EditText editAddress;
	
	private EditText editShopkeeper;
	
	private EditText editPrice;
	
	private EditText editBailPrice;
	
	private EditText editUserPrice;
	
	private EditText editContactName;
	
	private EditText editContactPhone;
	
	private EditText editContactQq;
	
	private Spinner spinnerType;
	
	private Spinner spinnerBrandType;
	
	private Spinner spinnerIndustryType;
	
	private SimpleAdapter adapterType;
	
	private SimpleAdapter adapterBrandType;
	
	private SimpleAdapter adapterIndustryType;
	
	/**
	 * Spinner rows as maps with "id" (the stored key) and "left" (the shown label); the selection
	 * listener reads this list by position.
	 */
	private List<Map<String, Object>> listSpType;     
	
	private List<Map<String, Object>> listBrandType;
	
	private MyBroadcastReceiver myBroadcastReceiver;
	
	/**
	 * Single object that the listeners and the submit handler write into; it is what gets
	 * validated and sent.
	 */
	private SellShop entity;
	
	private TextView textAgreement;
	
	private MainDao mainDao;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.home_sell_shop_other, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (activity != null && !activity.isFinishing()) {
			init();
		}
	}

	/**
	 * Must run after the view exists, because every lookup goes through getView();
	 * onActivityCreated calls it only while the host is not finishing.
	 */
	private void init() {
		// These defaults stand until the user changes the matching radio group, since the group
		// listeners only fire on a change.
		entity = new SellShop();
		entity.setGoods(getString(R.string.sell_shop_yes));
		entity.setBailPriceNeedBack(getString(R.string.sell_shop_need_back));
		entity.setJsnfNeedBack(getString(R.string.sell_shop_yes));
		entity.setState(getString(R.string.sell_shop_state_yes));
		entity.setSellService(getString(R.string.sell_shop_no));
		mainDao = new MainDao();
		
		String[] spTypeKey = getResources().getStringArray(R.array.spTypeKey);
		String[] spTypeValue = getResources().getStringArray(R.array.spTypeValue);
		listSpType = new ArrayList<>();
		// Only the shop type gets a preset key; brand and industry stay unset until their spinner
		// reports a selection, and checkInfo rejects them while empty.
		entity.setSptype(spTypeKey[0]);
		// Keys and labels are paired by index, so each value array must be at least as long as its
		// key array or the loop throws.
		for (int i = 0; i < spTypeKey.length; i++) {
			Map<String, Object> map = new HashMap<>();
			map.put("id", spTypeKey[i]);
			map.put("left", spTypeValue[i]);
			listSpType.add(map);
		}
		
		String[] brandTypeKey = getResources().getStringArray(R.array.brandTypeKey);
		String[] brandTypeValue = getResources().getStringArray(R.array.brandTypeValue);
		listBrandType = new ArrayList<>();
		for (int i = 0; i < brandTypeKey.length; i++) {
			Map<String, Object> map = new HashMap<>();
			map.put("id", brandTypeKey[i]);
			map.put("left", brandTypeValue[i]);
			listBrandType.add(map);
		}
		
		// Title and description live inside the "header" include, so they are looked up within
		// that container.
		editTitle = (EditText) getView().findViewById(R.id.header).findViewById(R.id.edit_title);
		editDesc = (EditText) getView().findViewById(R.id.header).findViewById(R.id.edit_desc);
		editAddress = (EditText) getView().findViewById(R.id.edit_address);
		editShopkeeper = (EditText) getView().findViewById(R.id.edit_shopkeeper);
		
		adapterType = new SimpleAdapter(activity, listSpType, 
				R.layout.simple_spinner_item, 
				new String[]{"left"}, new int[]{R.id.text_common_left});
		adapterType.setDropDownViewResource(R.layout.spinner_drop_down_item);
		spinnerType = (Spinner) getView().findViewById(R.id.spinner_type);
		spinnerType.setAdapter(adapterType);
		// Android reports the spinner's initial position as a selection after layout, so the first
		// key is normally stored without user action.
		spinnerType.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Map<String, Object> map = listSpType.get(position);
				if (map != null && map.get("id") != null) {
					entity.setSptype(map.get("id").toString());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		adapterBrandType = new SimpleAdapter(activity, listBrandType,
				R.layout.simple_spinner_item, new String[]{"left"}, 
				new int[]{R.id.text_common_left});
		adapterBrandType.setDropDownViewResource(R.layout.spinner_drop_down_item);
		spinnerBrandType = (Spinner) getView().findViewById(R.id.spinner_brand_type);
		spinnerBrandType.setAdapter(adapterBrandType);
		spinnerBrandType.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Map<String, Object> map = listBrandType.get(position);
				if (map != null && map.get("id") != null) {
					entity.setBrandType(map.get("id").toString());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		// Shares the application's industry list rather than a copy, so the broadcast receiver can
		// refresh the adapter in place when that list changes.
		adapterIndustryType = new SimpleAdapter(activity, MyApplication.instance.getListIndustryType(), 
				R.layout.simple_spinner_item, new String[]{"left"}, 
				new int[] {R.id.text_common_left});
		adapterIndustryType.setDropDownViewResource(R.layout.spinner_drop_down_item);
		spinnerIndustryType = (Spinner) getView().findViewById(R.id.spinner_industry_type);
		spinnerIndustryType.setAdapter(adapterIndustryType);
		spinnerIndustryType.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the shared list at selection time so the position matches the list the
				// adapter currently shows.
				Map<String, Object> map = MyApplication.instance.getListIndustryType().get(position);
				if (map != null && map.get("id") != null) {
					entity.setIndustryType(map.get("id").toString());
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		rgGoods = (RadioGroup) getView().findViewById(R.id.rg_goods);
		rgGoods.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_goods_yes) {
					entity.setGoods(getString(R.string.sell_shop_yes));
				} else {
					entity.setGoods(getString(R.string.sell_shop_no));
				}
			}
		});
		
		editPrice = (EditText) getView().findViewById(R.id.edit_price);
		editBailPrice = (EditText) getView().findViewById(R.id.edit_bail_price);
		rgBailPriceNeedBack = (RadioGroup) getView().findViewById(R.id.rg_bail_back);
		rgBailPriceNeedBack.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_bail_need_back) {
					entity.setBailPriceNeedBack(getString(R.string.sell_shop_need_back));
				} else {
					entity.setBailPriceNeedBack(getString(R.string.sell_shop_no_need_back));
				}
			}
		});
		editUserPrice = (EditText) getView().findViewById(R.id.edit_user_price);
		rgJsnfNeedBack = (RadioGroup) getView().findViewById(R.id.rg_shop_jsnf_back);
		rgJsnfNeedBack.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_jsnf_need_back) {
					entity.setJsnfNeedBack(getString(R.string.sell_shop_yes));
				} else {
					entity.setJsnfNeedBack(getString(R.string.sell_shop_no));
				}
			}
		});
		rgState = (RadioGroup) getView().findViewById(R.id.rg_state);
		rgState.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Stores the label of the checked button, not a fixed resource string, so the
				// submitted value follows the layout text.
				RadioButton radioButton = (RadioButton) getView().findViewById(checkedId);
				entity.setState(radioButton.getText().toString());
			}
		});
		rgShopService = (RadioGroup) getView().findViewById(R.id.rg_shop_service);
		rgShopService.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton radioButton = (RadioButton) getView().findViewById(checkedId);
				entity.setSellService(radioButton.getText().toString());
				// Picking the first service option also opens SpeedSaleDialogActivity with type 3,
				// after the service text is already stored.
				if (checkedId == R.id.rb_shop_service1) {
					if (activity != null && !activity.isFinishing()) {
						Intent speedSaleDialogIntent = MIntent.newInstance().
								toActivity(activity, SpeedSaleDialogActivity.class, "type", 3);
						activity.startActivity(speedSaleDialogIntent);
					}
				}
			}
		});
		
		// Contact fields, agreement box and submit button sit in the "footer" include.
		editContactName = (EditText) getView().findViewById(R.id.footer).findViewById(R.id.edit_contact_name);
		editContactPhone = (EditText) getView().findViewById(R.id.footer).findViewById(R.id.edit_contact_phone);
		editContactQq = (EditText) getView().findViewById(R.id.footer).findViewById(R.id.edit_contact_qq);
		cbAgreement = (CheckBox) getView().findViewById(R.id.footer).findViewById(R.id.cb_agreement);
		textAgreement = (TextView) getView().findViewById(R.id.footer).findViewById(R.id.text_agreement);
		textAgreement.setOnClickListener(this);
		
		btnSubmit = (Button) getView().findViewById(R.id.footer).findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);
		
		myBroadcastReceiver = new MyBroadcastReceiver();
		// Registered against the host activity; onDestroyView unregisters it, so the two must stay
		// paired.
		activity.registerReceiver(myBroadcastReceiver, new IntentFilter("com.norlemex.estore.INDUSTRY_TYPE"));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			activity.finish();
			break;
		case R.id.text_agreement:
			Intent registerProtocolIntent = MIntent.newInstance().
					toActivity(activity, RegisterProtocolActivity.class);
			startActivity(registerProtocolIntent);
			break;
		// Copies every trimmed field into the entity before validation, so a failed check still
		// leaves the latest input stored; the user-price field goes into Jsnf.
		case R.id.btn_submit:
			String title = editTitle.getText().toString().trim();
			String desc = editDesc.getText().toString().trim();
			String address = editAddress.getText().toString().trim();
			String shopkeeper = editShopkeeper.getText().toString().trim();
			String price = editPrice.getText().toString().trim();
			String bailPrice = editBailPrice.getText().toString().trim();
			String userPrice = editUserPrice.getText().toString().trim();
			String contactName = editContactName.getText().toString().trim();
			String contactPhone = editContactPhone.getText().toString().trim();
			String contactQq = editContactQq.getText().toString().trim();
			entity.setTitle(title);
			entity.setDesc(desc);
			entity.setAddress(address);
			entity.setShopKeeper(shopkeeper);
			entity.setPrice(price);
			entity.setBailPrice(bailPrice);
			entity.setJsnf(userPrice);
			entity.setContactName(contactName);
			entity.setContactPhone(contactPhone);
			entity.setContactQq(contactQq);
			if (checkInfo()) {
				submit();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Checks the rules in a fixed order and reports only the first failure with a toast, focusing
	 * the matching field where one exists. For example, the title "abcde" is 5 characters, below
	 * the 6 to 30 range, so the title error is shown and nothing after it is checked. The
	 * description must be 20 to 200 characters. Brand and industry failures move no focus because
	 * they are spinners. Only when every check passes is the keyboard closed and true returned.
	 */
	private boolean checkInfo() {
		boolean result = false;
		if (TextUtils.isEmpty(entity.getTitle())) {
			Toast.makeText(activity, R.string.sell_shop_title_empty, 
					Toast.LENGTH_SHORT).show();
			editTitle.requestFocus();
		} else if (entity.getTitle().length() < 6 || entity.getTitle().length() > 30) {
			Toast.makeText(activity, R.string.sell_shop_title_error, 
					Toast.LENGTH_SHORT).show();
			editTitle.requestFocus();
		} else if (TextUtils.isEmpty(entity.getDesc())) {
			Toast.makeText(activity, R.string.sell_shop_desc_empty, 
					Toast.LENGTH_SHORT).show();
			editDesc.requestFocus();
		} else if (entity.getDesc().length() < 20 || entity.getDesc().length() > 200) {
			Toast.makeText(activity, R.string.sell_shop_desc_error, 
					Toast.LENGTH_SHORT).show();
			editDesc.requestFocus();
		} else if (TextUtils.isEmpty(entity.getAddress())) {
			Toast.makeText(activity, R.string.sell_shop_address_empty, 
					Toast.LENGTH_SHORT).show();
			editAddress.requestFocus();
		} else if (TextUtils.isEmpty(entity.getShopKeeper())) {
			Toast.makeText(activity, R.string.sell_shop_shopkeeper_empty, 
					Toast.LENGTH_SHORT).show();
			editShopkeeper.requestFocus();
		} else if (entity.getShopKeeper().length() < 1 || entity.getShopKeeper().length() > 20) {
			Toast.makeText(activity, R.string.sell_shop_shopkeeper_error, 
					Toast.LENGTH_SHORT).show();
			editShopkeeper.requestFocus();
		} else if (TextUtils.isEmpty(entity.getBrandType())) {
			Toast.makeText(activity, R.string.sell_shop_brand_type_empty, 
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(entity.getIndustryType())) {
			Toast.makeText(activity, R.string.sell_shop_industry_type_empty, 
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(entity.getPrice())) {
			Toast.makeText(activity, R.string.sell_shop_price_empty, 
					Toast.LENGTH_SHORT).show();
			editPrice.requestFocus();
		} else if (TextUtils.isEmpty(entity.getBailPrice())) {
			Toast.makeText(activity, R.string.sell_shop_bail_price_empty, 
					Toast.LENGTH_SHORT).show();
			editBailPrice.requestFocus();
		} else if (TextUtils.isEmpty(entity.getJsnf())) {
			Toast.makeText(activity, R.string.sell_shop_user_price_empty, 
					Toast.LENGTH_SHORT).show();
			editUserPrice.requestFocus();
		} else if (TextUtils.isEmpty(entity.getContactName())) {
			Toast.makeText(activity, R.string.sell_shop_contact_name_empty, 
					Toast.LENGTH_SHORT).show();
			editContactName.requestFocus();
		} else if (!CheckNumber.isMobileNO(entity.getContactPhone())) {
			Toast.makeText(activity, R.string.sell_shop_contact_mobile_empty, 
					Toast.LENGTH_SHORT).show();
			editContactPhone.requestFocus();
		} else if (TextUtils.isEmpty(entity.getContactQq())) {
			Toast.makeText(activity, R.string.sell_shop_contact_qq_empty, 
					Toast.LENGTH_SHORT).show();
			editContactQq.requestFocus();
		} else if (!cbAgreement.isChecked()) {
			Toast.makeText(activity, R.string.sell_shop_agreement_empty, 
					Toast.LENGTH_SHORT).show();
		} else {
			InputMethod.closeInputMethod(activity);
			result = true;
		}
		return result;
	}
	
	/**
	 * Shows a blocking loading dialog and posts the entity with the current user's id, tagged by
	 * this class's simple name; both callbacks hide the dialog.
	 */
	private void submit() {
		if (activity != null && !activity.isFinishing()) {
			DialogLoading.showLoading(activity, true, "");
			volleyHelp.post(true, SellShopOtherFragment.class.getSimpleName(), 
					mainDao.sellShopOther(), getString(R.string.common_submit_fail), 
					mainDao.sellShopOther(user.getUserId(), entity), 
					new IVolleyHelp() {
				@Override
				public void onResponse(String json) {
					// If the body is not JSON or lacks "state", state stays null and the response
					// falls through to the BaseEntity branch.
					String state = null;
					try {
						state = new JSONObject(json).getString("state");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// A "0" state sends the user to LoginActivity with type "1" instead of
					// treating the submission as handled.
					if ("0".equals(state)) {
						DialogLoading.hideLoading();
						Intent intent = MIntent.newInstance().toActivity(activity, 
								LoginActivity.class);
						intent.putExtra("type", "1");
						startActivity(intent);
					} else {
						DialogLoading.hideLoading();
						// This local entity shadows the SellShop field and holds only the parsed
						// response.
						BaseEntity entity = mainDao.parseBaseEntity(json);
						// Status 0 opens the success screen for a result; status 1 shows the
						// failure toast; any other status or a parse returning null only closes
						// the dialog.
						if (entity != null && entity.getStatus() == 0) {
							Intent successIntent = MIntent.newInstance().toActivity(
									activity, SellShopSuccessActivity.class);
							activity.startActivityForResult(successIntent, INTO_SUCCESS);
						} else if (entity != null && entity.getStatus() == 1) {
							Toast.makeText(activity, R.string.common_submit_fail, 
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
	
	/**
	 * Drops the receiver before the view goes; the null check covers the case where init never
	 * ran.
	 */
	@Override
	public void onDestroyView() {
		if (activity != null && myBroadcastReceiver != null) {
			activity.unregisterReceiver(myBroadcastReceiver);
		}
		super.onDestroyView();
	}

	class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.norlemex.estore.INDUSTRY_TYPE")) {
				// Only re-renders the industry spinner from the shared list; it does not change
				// the selection already stored in the entity.
				adapterIndustryType.notifyDataSetChanged();
			}
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// RESULT_OK comes from the success screen's confirm button; the fragment then closes its
		// host so the finished form is not shown again.
		if (resultCode == Activity.RESULT_OK && requestCode == INTO_SUCCESS) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
}
