/*
 * Builds the appraisal screen: it sets the shared title bar text, wires the back button to close
 * the activity, and fills a FragmentTabHost with two tabs, each given a fragment class and null
 * arguments.
 */
package com.norlemex.estore.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.util.TabViewItem;
import com.norlemex.view.FragmentTabHost;

/**
 * 商铺鉴定: 淘宝店估价 (AppraisalTbFragment) 与天猫店鉴定申请 (AppraisalTmFragment) 两个标签
 */
public class ShopAppraisalActivity extends BaseActivity {

	private FragmentTabHost mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_shop_appraisal);

		// The title is a Button inside the shared title bar, so the lookup is scoped to that bar's
		// view.
		Button mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.shop_appraisal);
		findViewById(R.id.btn_back).setOnClickListener(this);

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// Binds the host to the support fragment manager and to R.id.realtabcontent before any tab
		// is added.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		mTabHost.addTab(mTabHost.newTabSpec("One")
				.setIndicator(TabViewItem.createTabView(this, getString(R.string.appraisal_tb))),
				AppraisalTbFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("Two")
				.setIndicator(TabViewItem.createTabView(this, getString(R.string.appraisal_tm))),
				AppraisalTmFragment.class, null);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only btn_back is handled here; other ids do nothing beyond super.onClick.
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
		}
	}
}
