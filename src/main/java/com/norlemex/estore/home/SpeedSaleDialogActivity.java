/*
 * Shows a confirmation dialog whose tip text depends on the integer "type" extra, then returns to
 * the caller. Confirming finishes with RESULT_OK and passes the Order extra back under the same
 * key when one was given. Tapping the root layout or the close button finishes without setting a
 * result.
 */
package com.norlemex.estore.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.entity.Order;

public class SpeedSaleDialogActivity extends BaseActivity {
	private FrameLayout frameSpeedSale;// 根布局
	private ImageButton btnClose;// 关闭
	private TextView textTip;// 文本提示
	private Button btnConfirm;// 确认
	private int type;// 类型
	/**
	 * Order handed in by the caller. It may be null, and then confirm returns RESULT_OK with no
	 * data.
	 */
	private Order entity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_speed_sale_dialog);

		init();
		initData();
	}

	private void init() {
		// Unboxes the Integer extra, so the launching intent must carry "type"; a missing extra
		// throws NullPointerException here.
		type = (Integer) getIntent().getSerializableExtra("type");
		entity = (Order) getIntent().getSerializableExtra("entity");

		frameSpeedSale = (FrameLayout) findViewById(R.id.fl_speed_sale);
		frameSpeedSale.setOnClickListener(this);
		btnClose = (ImageButton) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(this);
		textTip = (TextView) findViewById(R.id.text_tip);
		btnConfirm = (Button) findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(this);
	}

	private void initData() {
		// Each known type fills the same content template with three arguments: a plain tip
		// string, a bold label, and a bold coloured label. Types 1, 2 and 3 differ only in the
		// first two, and Html.fromHtml turns the tags into styling.
		if (type == 1) {
			textTip.setText(Html.fromHtml(String.format(getString(R.string.sell_shop_speed_sale_content), getString(R.string.sell_shop_percent_tip2),
				String.format("<b>%s</b>", getString(R.string.sell_shop_percent_tm)),
				String.format("<b><font color='#3e6a9d'>%s</font></b>", getString(R.string.sell_shop_speed_sale)))));
		} else if (type == 2) {
			textTip.setText(Html.fromHtml(String.format(getString(R.string.sell_shop_speed_sale_content), getString(R.string.sell_shop_percent_tip1),
				String.format("<b>%s</b>", getString(R.string.sell_shop_percent_tb)),
				String.format("<b><font color='#3e6a9d'>%s</font></b>", getString(R.string.sell_shop_speed_sale)))));
		} else if (type == 3) {
			textTip.setText(Html.fromHtml(String.format(getString(R.string.sell_shop_speed_sale_content), getString(R.string.sell_shop_percent_tip1),
				String.format("<b>%s</b>", getString(R.string.sell_shop_percent_other)),
				String.format("<b><font color='#3e6a9d'>%s</font></b>", getString(R.string.sell_shop_speed_sale)))));
		} else {
			// Any other type leaves the tip blank.
			textTip.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_confirm:
				if (entity != null) {
					Intent intent = new Intent();
					intent.putExtra("entity", entity);
					setResult(RESULT_OK, intent);
				} else {
					setResult(RESULT_OK);
				}
				finish();
				break;
			// The root layout listens for clicks, so a tap anywhere on it dismisses the dialog the
			// same way the close button does.
			case R.id.fl_speed_sale:// 根布局
			case R.id.btn_close:// 关闭
				finish();
				break;
		}
	}

}
