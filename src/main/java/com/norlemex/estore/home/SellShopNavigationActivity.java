/*
 * Shows a title bar with a back button above three fragment tabs (SellShopTmFragment,
 * SellShopTbFragment and SellShopOtherFragment), and passes each activity result on to the
 * fragment of the tab currently shown, found by that tab's tag.
 */
package com.norlemex.estore.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.util.TabViewItem;
import com.norlemex.view.FragmentTabHost;

/**
 * 出售店铺
 */
public class SellShopNavigationActivity extends BaseActivity {

    private Button mCommonTextTitle;

    private Button btnBack;
    private FragmentTabHost mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_sell_shop_navigation);
        initLayout();
    }

    private void initLayout() {
        // Top
        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.sell_shop);

        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        // Center
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup has to run before any addTab call; tab fragments are placed into
        // R.id.realtabcontent.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // The tags "One", "Two" and "Three" are the keys onActivityResult uses to find the current
        // tab's fragment.
        mTabHost.addTab(mTabHost.newTabSpec("One")
                .setIndicator(TabViewItem.createTabView(this, getString(R.string.shop_tianmao))),
                SellShopTmFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("Two")
                .setIndicator(TabViewItem.createTabView(this, getString(R.string.shop_taobao))),
                SellShopTbFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("Three")
                .setIndicator(TabViewItem.createTabView(this, getString(R.string.shop_other))),
                SellShopOtherFragment.class, null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // If the current tab's fragment cannot be found, the result is not passed on to any
        // fragment.
        BaseFragment commonFragment = findFragmentByTag(mTabHost.getCurrentTabTag());
        if (commonFragment != null) {
            commonFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
