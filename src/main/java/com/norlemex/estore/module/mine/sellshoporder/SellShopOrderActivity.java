/*
 * Shows the user's sell-shop orders in a tabbed ViewPager, first by shop category (Cons.TIAN_MAO,
 * Cons.TAO_BAO, Cons.QI_TA) and then by order status. initView builds three fixed fragment lists
 * once. setBuyStoreOrderCategory then binds the pager and tab strip to the list that matches
 * categoryType and posts a refresh event on EventBus. Tapping the title opens lvOrderType as an
 * in-page picker. Choosing a row updates categoryType and mLsatPosition, hides the list and runs
 * setBuyStoreOrderCategory again, while back first closes the picker if it is open.
 */
package com.norlemex.estore.module.mine.sellshoporder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.BalanceAndPayPopAdapter;
import com.norlemex.estore.adapter.BuyStoreOrderFragmentAdapter;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerSellShopOrderComponent;
import com.norlemex.estore.injector.modules.SellShopOrderModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.fragment.sellorder.SellOrderFragment;
import com.norlemex.estore.module.fragment.sellorderother.SellOrderOtherFragment;
import com.norlemex.estore.module.fragment.sellordertb.SellOrderTbFragment;
import com.norlemex.estore.module.mine.help.HelpActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SellShopOrderActivity extends BaseActivity implements SellShopOrderContract.View {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.sl_tab)
    SlidingTabLayout slTab;
    @BindView(R.id.vp_sell_order)
    ViewPager vpSellOrder;
    @BindView(R.id.lv_order_type)
    ListView lvOrderType;
    @Inject
    SellShopOrderContract.Presenter mPresenter;

    /**
     * Current shop category. It starts at Cons.TIAN_MAO, so the first setBuyStoreOrderCategory
     * call from initView shows that category and its header text.
     */
    private String categoryType = Cons.TIAN_MAO;
    /**
     * Pages for Cons.TIAN_MAO. mFragments2 serves Cons.TAO_BAO and mFragments3 serves Cons.QI_TA.
     * Each list is filled once in initView and handed to a new adapter each time its category is
     * picked.
     */
    private ArrayList<Fragment> mFragments;
    private ArrayList<Fragment> mFragments2;
    private ArrayList<Fragment> mFragments3;
    /**
     * Row last chosen in lvOrderType, 0 to 2. setStoreOrderTypePop passes it to the adapter so the
     * picker marks the current category.
     */
    private int mLsatPosition = 0;

    /**
     * Starts this screen with no extras, so every field begins at its default.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SellShopOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the application component and a module that is given
        // this activity as the view, then injects mPresenter.
        DaggerSellShopOrderComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .sellShopOrderModule(new SellShopOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sell_shop_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Turns the right icon into a help button, which onViewClicked routes to HelpActivity.
        ivRightIcon.setImageResource(R.drawable.help_black_icon);
        ivRightIcon.setVisibility(View.VISIBLE);
        lvOrderType.setOnItemClickListener(mOnItemClickListener);
        // The fragments in each list must line up index by index with the titles array that
        // setBuyStoreOrderCategory uses for the same category. That means seven pages for
        // mFragments and mFragments3, and six for mFragments2.
        mFragments = new ArrayList<Fragment>();
        mFragments2 = new ArrayList<Fragment>();
        mFragments3 = new ArrayList<Fragment>();
        // 天猫
        mFragments.add(SellOrderFragment.newInstance(-1, categoryType));
        mFragments.add(SellOrderFragment.newInstance(0, categoryType));
        mFragments.add(SellOrderFragment.newInstance(8, categoryType));
        mFragments.add(SellOrderFragment.newInstance(9, categoryType));
        mFragments.add(SellOrderFragment.newInstance(7, categoryType));
        mFragments.add(SellOrderFragment.newInstance(5, categoryType));
        mFragments.add(SellOrderFragment.newInstance(6, categoryType));
        // 淘宝
        mFragments2.add(SellOrderTbFragment.newInstance(-1, categoryType));
        mFragments2.add(SellOrderTbFragment.newInstance(0, categoryType));
        mFragments2.add(SellOrderTbFragment.newInstance(3, categoryType));
        mFragments2.add(SellOrderTbFragment.newInstance(7, categoryType));
        mFragments2.add(SellOrderTbFragment.newInstance(5, categoryType));
        mFragments2.add(SellOrderTbFragment.newInstance(6, categoryType));
        // 其他
        mFragments3.add(SellOrderOtherFragment.newInstance(-1, categoryType));
        mFragments3.add(SellOrderOtherFragment.newInstance(0, categoryType));
        mFragments3.add(SellOrderOtherFragment.newInstance(8, categoryType));
        mFragments3.add(SellOrderOtherFragment.newInstance(9, categoryType));
        mFragments3.add(SellOrderOtherFragment.newInstance(7, categoryType));
        mFragments3.add(SellOrderOtherFragment.newInstance(5, categoryType));
        mFragments3.add(SellOrderOtherFragment.newInstance(6, categoryType));
        // 默认天猫
        setBuyStoreOrderCategory();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_left_back, R.id.tv_top_title, R.id.iv_right_icon})
    public void onViewClicked(View view) {
        // The title acts as the category picker trigger. The back icon goes through onBackPressed,
        // so an open picker is closed instead of leaving the screen.
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.iv_right_icon:
                HelpActivity.start(mContext);
                break;
            case R.id.tv_top_title:
                setStoreOrderTypePop();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open picker is hidden first, so one back press dismisses it and a second press leaves
        // the screen.
        if(lvOrderType.getVisibility() == View.VISIBLE) {
            lvOrderType.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets the header text, a new adapter with this category's fragments and tab titles, and
     * resets the tab strip to the first tab. A categoryType outside the three cases leaves the
     * pager unchanged, but the refresh event below is still posted.
     */
    private void setBuyStoreOrderCategory() {
        BuyStoreOrderFragmentAdapter mFragmentAdapter;
        String[] titles;
        switch (categoryType) {
            case Cons.TIAN_MAO:
                tvTopTitle.setText("我的售店订单 . 天猫");
                titles = new String[]{"全部", "待预约", "已预约", "交接中", "已售出", "订单取消", "交易终止"};
                // Each call makes a new adapter, with the same FragmentManager, over the fragment
                // instances built in initView.
                mFragmentAdapter = new BuyStoreOrderFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
                vpSellOrder.setAdapter(mFragmentAdapter);
                // A limit of 7 keeps every page of the largest list (seven) alive beside the
                // current one, so swiping between status tabs does not drop pages.
                vpSellOrder.setOffscreenPageLimit(7);
                // setViewPager reads titles from the adapter just set, so it must follow
                // setAdapter. setCurrentTab(0) then returns to the first tab, whichever tab was
                // showing before.
                slTab.setViewPager(vpSellOrder);
                slTab.setCurrentTab(0);
                slTab.notifyDataSetChanged();
                break;
            case Cons.TAO_BAO:
                tvTopTitle.setText("我的售店订单 . 淘宝");
                titles = new String[]{"全部", "待付款", "交接中", "已售出", "订单取消", "交易终止"};
                mFragmentAdapter = new BuyStoreOrderFragmentAdapter(getSupportFragmentManager(), mFragments2, titles);
                vpSellOrder.setAdapter(mFragmentAdapter);
                vpSellOrder.setOffscreenPageLimit(7);
                slTab.setViewPager(vpSellOrder);
                slTab.setCurrentTab(0);
                slTab.notifyDataSetChanged();
                break;
            case Cons.QI_TA:
                tvTopTitle.setText("我的售店订单 . 其他");
                titles = new String[]{"全部", "待预约", "已预约", "交接中", "已售出", "订单取消", "交易终止"};
                mFragmentAdapter = new BuyStoreOrderFragmentAdapter(getSupportFragmentManager(), mFragments3, titles);
                vpSellOrder.setAdapter(mFragmentAdapter);
                vpSellOrder.setOffscreenPageLimit(7);
                slTab.setViewPager(vpSellOrder);
                slTab.setCurrentTab(0);
                slTab.notifyDataSetChanged();
                break;
        }
        //刷新售出订单列表数据
        EventBus.getDefault().post(new MessageEvent(EventTag.refreshSellShopOrderData, categoryType));
    }

    /**
     * Maps the picker row to a category. Rows 0, 1 and 2 follow the order of the labels in
     * setStoreOrderTypePop. A position outside 0 to 2 keeps categoryType unchanged but still
     * records the position and rebuilds the pager.
     */
    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            switch (position) {
                case 0:
                    categoryType = Cons.TIAN_MAO;
                    break;
                case 1:
                    categoryType = Cons.TAO_BAO;
                    break;
                case 2:
                    categoryType = Cons.QI_TA;
                    break;
            }
            mLsatPosition = position;
            lvOrderType.setVisibility(View.GONE);
            setBuyStoreOrderCategory();
        }
    };

    /**
     * Builds a new adapter on every title tap from three fixed labels, marks mLsatPosition as
     * selected and shows the list in place. The label order must stay in step with the switch in
     * mOnItemClickListener.
     */
    private void setStoreOrderTypePop() {
        ArrayList<String> storeOrderTypeList = new ArrayList<>();
        storeOrderTypeList.add("天猫店铺");
        storeOrderTypeList.add("淘宝店铺");
        storeOrderTypeList.add("其他店铺");
        BalanceAndPayPopAdapter typePopAdapter = new BalanceAndPayPopAdapter(mContext, storeOrderTypeList);
        typePopAdapter.setSelectPosition(mLsatPosition);
        lvOrderType.setAdapter(typePopAdapter);
        lvOrderType.setVisibility(View.VISIBLE);
    }

}
