/*
 * Sells a shopping card. Picking a radio button records a type code, a price and a label. The buy
 * button then shows that label in a confirm dialog that asks for a password. The purchase is
 * posted with the recorded type and price and the entered password, and the status in the reply
 * decides which message is shown and whether the screen closes with RESULT_OK.
 */
package com.norlemex.estore.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.dialog.FragmentDialog;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.my.UpdatePayPwdActivity;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.view.DialogLoading;

/**
 * <b>功能描述：</b>购物卡列表<br>
 * 
 * 
 */
public class ShopCardActivity extends BaseActivity {

	private Button mCommonTextTitle;
	private Button btnBack;
	private RadioGroup rgShop;
	private Button btnBuy;
	
	/**
	 * -1 means nothing has been picked yet, and onClick refuses to open the dialog while it stays
	 * below zero. The codes set by the picker are 0, 1, 2, 4, 5 and 6.
	 */
	private int type=-1;
	private int price;
	/**
	 * Becomes the message text of the confirm dialog, so it must always match the current type and
	 * price.
	 */
	private String content="";
	
	private MainDao mainDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_shop_card);
		init();
	}

	private void init() {
		mainDao=new MainDao();
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.get_shop_card);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		rgShop=(RadioGroup) this.findViewById(R.id.rg_shop_card);
		rgShop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each branch sets type, price and content together. An id that matches no branch
				// leaves the previous three values unchanged, for example the second option still
				// gives type 1 and price 8000.
				if(checkedId==R.id.shop_card_store1){
					type=0;
					price=5000;
					content=getString(R.string.shop_card_store1);
				}else if(checkedId==R.id.shop_card_store2){
					type=1;
					price=8000;
					content=getString(R.string.shop_card_store2);
				}else if(checkedId==R.id.shop_card_store3){
					type=2;
					price=15000;
					content=getString(R.string.shop_card_store3);
				}else if(checkedId==R.id.shop_card_tb1){
					type=4;
					price=500;
					content=getString(R.string.shop_card_tb1);
				}else if(checkedId==R.id.shop_card_tb2){
					type=5;
					price=1000;
					content=getString(R.string.shop_card_tb2);
				}else if(checkedId==R.id.shop_card_tb3){
					type=6;
					price=2000;
					content=getString(R.string.shop_card_tb3);
				}
			}
			
		});
		
		btnBuy=(Button) this.findViewById(R.id.btn_buy);
		btnBuy.setOnClickListener(this);
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_buy:
			if(type>=0){
				FragmentDialog.mConfirmWithEdit(this, content, getString(R.string.common_password_hint), new View.OnClickListener(){

					public void onClick(View v) {
						FragmentDialog.close();
					}
					
				}, new View.OnClickListener(){

					public void onClick(View v) {
						String password = FragmentDialog.getViewWithEdit();
						// An empty password leaves the dialog open and sends nothing, so the user
						// can type again or cancel.
						if (!TextUtils.isEmpty(password)) {
							FragmentDialog.close();
							buyShopCard(password);
						}
					}
					
				});
			}else{
				Toast.makeText(ShopCardActivity.this, R.string.shop_card_buy_empty, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	private void buyShopCard(String password){
		DialogLoading.showLoading(this, true, "");
		// type and price are read when the request is built, and the password goes in its own
		// argument through mainDao.password.
		volleyHelp.post(true, ShopCardActivity.class.getSimpleName(), mainDao.buyShopCard(user.getUserId(), type,price),
				getString(R.string.shop_card_buy_fail), mainDao.password(password), new IVolleyHelp(){

					public void onResponse(String json) {
						// Runs on every reply, before the loading dialog is hidden and before the
						// status is read.
						LoginMarkUtil.isState(ShopCardActivity.this, json);
						DialogLoading.hideLoading();
						BaseEntity response = mainDao.parseBaseEntity(json);
						// Status 0 shows success, sets RESULT_OK and finishes. Status 2 opens
						// UpdatePayPwdActivity and keeps this screen open. Statuses 3, 4 and 5
						// only show their own message. A null reply or any other status shows the
						// generic failure message.
						if (response != null && response.getStatus() == 0) {
							Toast.makeText(ShopCardActivity.this, R.string.shop_card_buy_success, Toast.LENGTH_SHORT).show();
							setResult(RESULT_OK);
							finish();
						}else  if (response != null && response.getStatus() == 2) {
							Toast.makeText(ShopCardActivity.this, R.string.order_pay_pwd_empty,
								    Toast.LENGTH_SHORT).show();
							Intent intent = MIntent.newInstance().toActivity(
									ShopCardActivity.this,
									UpdatePayPwdActivity.class);
							startActivity(intent);
						} else  if (response != null && response.getStatus() == 3) {
							Toast.makeText(ShopCardActivity.this, R.string.order_pay_pwd_error,
								    Toast.LENGTH_SHORT).show();
						}else  if (response != null && response.getStatus() == 4) {
							Toast.makeText(ShopCardActivity.this, R.string.withdraw_lacking,
								    Toast.LENGTH_SHORT).show();
						}else  if (response != null && response.getStatus() == 5) {
							Toast.makeText(ShopCardActivity.this, R.string.order_pay_operation_error,
								    Toast.LENGTH_SHORT).show();
						}else {
							Toast.makeText(ShopCardActivity.this, R.string.shop_card_buy_fail, Toast.LENGTH_SHORT).show();
						}
					}

					// A failed request only hides the loading dialog. The picked option stays set,
					// so pressing buy again retries with the same values.
					public void onErrorResponse() {
						DialogLoading.hideLoading();
					}
					
				});
	}
	
	

}
