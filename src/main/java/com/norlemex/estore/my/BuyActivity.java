/*
 * Shows the buyer menu for shop trading. init finds the back button and five other buttons and
 * sets this activity as the click listener of each. onClick either finishes on back or starts one
 * of five screens: ReleaseShopActivity, BuyShopCartActivity, BuyedShopActivity,
 * WantBuyShopActivity or BuyCollectShopActivity. Each target gets its own new Intent, and no
 * extras are added here.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.home.ReleaseShopActivity;

/**
 * 我是买家(店铺)
 */
public class BuyActivity extends BaseActivity {
	private Button mCommonTextTitle; //控件标题
	private Button btnBack; //返回
	private Button btnWantBuyShop; //我要买店
	private Button btnMyShopCart; //我的店铺购物车
	private Button btnMyBuyShop; //我买到的店
	private Button btnMyWantBuyShop; //我想买的店
	private Button btnMyBuyCollectShop; //我买到的并已收藏的店

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_buy);
		
		init();
	}
	
	/**
	 * 初始化
	 */
	private void init() {
		// The title is looked up inside the common_title_bar view, then set to the buyer string.
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_buyer);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		// Passing this relies on onClick below overriding the inherited handler; all six buttons
		// share it.
		btnBack.setOnClickListener(this);
		
		//我要买网店
		btnWantBuyShop = (Button) findViewById(R.id.btn_want_buy_shop);
		btnWantBuyShop.setOnClickListener(this);

		//编辑购物车
		btnMyShopCart = (Button) findViewById(R.id.btn_my_shop_cart);
		btnMyShopCart.setOnClickListener(this);
		
		//我买到的店
		btnMyBuyShop = (Button) findViewById(R.id.btn_my_buy_shop);
		btnMyBuyShop.setOnClickListener(this);
		
		//我想买的店
		btnMyWantBuyShop = (Button) findViewById(R.id.btn_my_want_buy_shop);
		btnMyWantBuyShop.setOnClickListener(this);
		
		//我买到的并已收藏的店
		btnMyBuyCollectShop = (Button) findViewById(R.id.btn_my_buy_collect_shop);
		btnMyBuyCollectShop.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The base handler runs for every click before this class routes by id.
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		case R.id.btn_want_buy_shop://我要买店	
			//购买网店
			Intent releaseShopIntent = MIntent.newInstance().toActivity(this, ReleaseShopActivity.class);
			startActivity(releaseShopIntent);		
			break;
		case R.id.btn_my_shop_cart://编辑购物车
			Intent shopCartIntent = MIntent.newInstance().toActivity(this, BuyShopCartActivity.class);
			startActivity(shopCartIntent);
			break;
		case R.id.btn_my_buy_shop://我买到的店
			//我买到的店
			Intent buyedShopIntent = MIntent.newInstance().toActivity(this, BuyedShopActivity.class);
			startActivity(buyedShopIntent);
			break;
		case R.id.btn_my_want_buy_shop://我想买的店
			//我想买的店
			Intent wantBuyShopIntent = MIntent.newInstance().toActivity(this, WantBuyShopActivity.class);
			startActivity(wantBuyShopIntent);		
			break;
		case R.id.btn_my_buy_collect_shop:
			//我买到的并已收藏的店
			Intent buyCollectShopIntent = MIntent.newInstance().toActivity(this, BuyCollectShopActivity.class);
			startActivity(buyCollectShopIntent);		
			break;

		// Any other id is ignored.
		default:
			break;
		}
	}
}
