/*
 * Shows the outcome of a used shop card. The phone, QQ and address fields come from the ShopCard
 * extra, and the integer "type" extra decides which of the contact and address blocks are visible.
 * The back button just finishes.
 */
package com.norlemex.estore.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.entity.ShopCard;

public class UseShopCardResultActivity extends BaseActivity {
	private Button mCommonTextTitle;// 标题
	private Button btnBack;// 回退
	private LinearLayout linearContact;// 联系方式
	private TextView textMobile;// 电话
	private TextView textQq;// QQ
	private LinearLayout linearAddress;// 地址
	private TextView textAddress;// 地址显示
	private int type;// 类型
	private ShopCard entity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_use_shop_card_result);

		init();
	}

	private void init() {
		// Unboxing needs a "type" extra; without one this line throws NullPointerException.
		type = (Integer) getIntent().getSerializableExtra("type");
		entity = (ShopCard) getIntent().getSerializableExtra("entity");

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(
			R.id.common_text_title);
		mCommonTextTitle.setText(R.string.card_title);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		linearContact = (LinearLayout) findViewById(R.id.ll_contact);
		textMobile = (TextView) findViewById(R.id.text_contact_phone);
		// Each field falls back to an empty string when the card is null or the value is empty, so
		// a missing card still renders the layout with blank text.
		textMobile.setText(entity != null && !TextUtils.isEmpty(entity.getPhone()) ? entity.getPhone() : "");
		textQq = (TextView) findViewById(R.id.text_contact_qq);
		textQq.setText(entity != null && !TextUtils.isEmpty(entity.getQq()) ? entity.getQq() : "");

		linearAddress = (LinearLayout) findViewById(R.id.ll_address);
		textAddress = (TextView) findViewById(R.id.text_card_shop_address);
		// The address row shows the card's productURL value.
		textAddress.setText(entity != null && !TextUtils.isEmpty(entity.getProductURL()) ? entity.getProductURL() : "");

		// Type 1 shows both blocks, type 2 only the address, and types 3 and 4 only the contact
		// block. Any other value hides both.
		if (type == 1) {
			linearContact.setVisibility(View.VISIBLE);
			linearAddress.setVisibility(View.VISIBLE);
		} else if (type == 2) {
			linearContact.setVisibility(View.GONE);
			linearAddress.setVisibility(View.VISIBLE);
		} else if (type == 3) {
			linearContact.setVisibility(View.VISIBLE);
			linearAddress.setVisibility(View.GONE);
		} else if (type == 4) {
			linearContact.setVisibility(View.VISIBLE);
			linearAddress.setVisibility(View.GONE);
		} else {
			linearContact.setVisibility(View.GONE);
			linearAddress.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_back:// 回退
				finish();
				break;
		}
	}

}
