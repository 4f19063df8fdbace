/*
 * Seller-center menu screen. It sets the title and registers itself as the click listener for the
 * back button and three navigation buttons. onClick maps each button id either to finishing this
 * screen or to starting one of three activities, passing no data to them.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.home.SellShopNavigationActivity;

//卖家中心
public class SellActivity extends BaseActivity {
	
	private Button mCommonTextTitle;
	
	private Button btnBack;// 返回
	
	private Button btnWantSellShop;//我要卖店铺
	
	private Button btnMySellShop;//我卖的店铺
	
	private Button btnMyCollectShop;//我收藏的店铺
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init looks the buttons up by id, or findViewById finds
		// nothing.
		setContentView(R.layout.my_sell);
		init();
	}	
	
	private void init() {
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_seller);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		btnWantSellShop = (Button) findViewById(R.id.btn_want_sell_shop);
		btnWantSellShop.setOnClickListener(this);
		
		btnMySellShop = (Button) findViewById(R.id.btn_my_sell_shop);
		btnMySellShop.setOnClickListener(this);
		
		btnMyCollectShop = (Button) findViewById(R.id.btn_my_collect_shop);
		btnMyCollectShop.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The base class sees every click first; this switch only reacts to the four ids
		// registered in init.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_want_sell_shop:
			Intent sellShopIntent = MIntent.newInstance().toActivity(
					SellActivity.this, SellShopNavigationActivity.class);
			// Plain startActivity: no result is awaited, so nothing on this screen changes on
			// return.
			startActivity(sellShopIntent);
			break;
		case R.id.btn_my_sell_shop:
			Intent mySellShopIntent = MIntent.newInstance().toActivity(
					SellActivity.this, SellShopActivity.class);
			startActivity(mySellShopIntent);
			break;
		case R.id.btn_my_collect_shop:
			Intent sellCollectShopIntent = MIntent.newInstance().toActivity(
					SellActivity.this, SellCollectShopActivity.class);
			startActivity(sellCollectShopIntent);
			break;
		// Any other id falls through with no action here.
		default:
			break;
		}
	}


}
