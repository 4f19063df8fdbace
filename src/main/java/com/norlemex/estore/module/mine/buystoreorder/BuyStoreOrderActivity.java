/*
 * Shows the user's purchase orders in a tabbed pager whose tab set depends on the chosen store
 * category. initData reads the category from the intent and sets both categoryType and
 * mLsatPosition; initView builds one fragment list per category and calls
 * setBuyStoreOrderCategory, which swaps the pager adapter to match categoryType. Tapping the title
 * opens a ListView dropdown built by setStoreOrderTypePop; picking a row in mOnItemClickListener
 * updates the same two fields, hides the list and swaps the adapter again. An EventBus
 * subscription, turned on by enableEventBus, lets other screens move the pager back to its first
 * tab.
 */
package com.norlemex.estore.module.mine.buystoreorder;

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
import com.norlemex.estore.injector.components.DaggerBuyStoreOrderComponent;
import com.norlemex.estore.injector.modules.BuyStoreOrderModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.fragment.StoreOrdertb.StoreOrderTbFragment;
import com.norlemex.estore.module.fragment.buystoreorderother.BuyStoreOrderOtherFragment;
import com.norlemex.estore.module.fragment.storeorder.StoreOrderFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My purchase orders: a title dropdown picks one of three store categories ("16" Tmall, "115"
 * Taobao, "118" other), each with its own tab set of order lists by status.
 */
public class BuyStoreOrderActivity extends BaseActivity implements BuyStoreOrderContract.View {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.sl_tab)
    SlidingTabLayout slTab;
    @BindView(R.id.vp_buy_order)
    ViewPager vpBuyOrder;
    @BindView(R.id.lv_order_type)
    ListView lvOrderType;
    @Inject
    BuyStoreOrderContract.Presenter mPresenter;

    /**
     * Holds one of Cons.TIAN_MAO, Cons.TAO_BAO or Cons.QI_TA once initData has run, and chooses
     * the tab set in setBuyStoreOrderCategory.
     */
    private String categoryType;
    /**
     * Fragment lists per category, created once in initView and reused whenever the category is
     * switched back: mFragments for Cons.TIAN_MAO, mFragments2 for Cons.TAO_BAO, mFragments3 for
     * Cons.QI_TA.
     */
    private ArrayList<Fragment> mFragments;
    private ArrayList<Fragment> mFragments2;
    private ArrayList<Fragment> mFragments3;
    /**
     * Index of the last dropdown choice, used to highlight it.
     */
    private int mLsatPosition;

    /**
     * @param categoryType the category shown first: "16", "115" or "118"
     */
    public static void start(Context context, String categoryType) {
        // The extra key must match the one initData reads.
        Intent starter = new Intent(context, BuyStoreOrderActivity.class);
        starter.putExtra("categoryType", categoryType);
        context.startActivity(starter);
    }

    @Override
    protected void initInjector() {
        DaggerBuyStoreOrderComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .buyStoreOrderModule(new BuyStoreOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_buy_store_order;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Any value other than Cons.TAO_BAO or Cons.QI_TA, including a missing extra, falls back
        // to Cons.TIAN_MAO, so categoryType is never null when setBuyStoreOrderCategory switches
        // on it; a switch on a null String would throw a NullPointerException.
        categoryType = getIntent().getStringExtra("categoryType");
        if (Cons.TAO_BAO.equals(categoryType)) {
            // These indexes match the row order of the dropdown in setStoreOrderTypePop, so the
            // current category is highlighted when it opens.
            mLsatPosition = 1;
        } else if (Cons.QI_TA.equals(categoryType)) {
            mLsatPosition = 2;
        } else {
            categoryType = Cons.TIAN_MAO;
            mLsatPosition = 0;
        }
    }

    @Override
    protected void initView() {
        lvOrderType.setOnItemClickListener(mOnItemClickListener);
        // Each list must stay in step with the tab titles chosen in setBuyStoreOrderCategory,
        // since entry i is shown under titles[i]: the Cons.TAO_BAO list has six entries for six
        // titles, and the other two lists have seven each.
        mFragments = new ArrayList<Fragment>();
        mFragments2 = new ArrayList<Fragment>();
        mFragments3 = new ArrayList<Fragment>();
        // 天猫
        mFragments.add(StoreOrderFragment.newInstance(-1));
        mFragments.add(StoreOrderFragment.newInstance(0));
        mFragments.add(StoreOrderFragment.newInstance(8));
        mFragments.add(StoreOrderFragment.newInstance(9));
        mFragments.add(StoreOrderFragment.newInstance(7));
        mFragments.add(StoreOrderFragment.newInstance(5));
        mFragments.add(StoreOrderFragment.newInstance(6));
        // 淘宝
        mFragments2.add(StoreOrderTbFragment.newInstance(-1));
        mFragments2.add(StoreOrderTbFragment.newInstance(0));
        mFragments2.add(StoreOrderTbFragment.newInstance(3));
        mFragments2.add(StoreOrderTbFragment.newInstance(7));
        mFragments2.add(StoreOrderTbFragment.newInstance(5));
        mFragments2.add(StoreOrderTbFragment.newInstance(6));
        // 其他
        mFragments3.add(BuyStoreOrderOtherFragment.newInstance(-1));
        mFragments3.add(BuyStoreOrderOtherFragment.newInstance(0));
        mFragments3.add(BuyStoreOrderOtherFragment.newInstance(8));
        mFragments3.add(BuyStoreOrderOtherFragment.newInstance(9));
        mFragments3.add(BuyStoreOrderOtherFragment.newInstance(7));
        mFragments3.add(BuyStoreOrderOtherFragment.newInstance(5));
        mFragments3.add(BuyStoreOrderOtherFragment.newInstance(6));
        // All three lists must be filled first, because the adapter for the starting category is
        // built from one of them here.
        setBuyStoreOrderCategory();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_left_back, R.id.tv_top_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.tv_top_title:
                // Opens the dropdown again even when it is already showing; only back or a row
                // choice closes it.
                setStoreOrderTypePop();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the category dropdown is open, back only closes it.
        if (lvOrderType.getVisibility() == View.VISIBLE) {
            lvOrderType.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Replaces the pager adapter with the fragment list of the current category and shows its
     * first tab.
     */
    private void setBuyStoreOrderCategory() {
        BuyStoreOrderFragmentAdapter mFragmentAdapter;
        String[] titles;
        // Cons values serve as case labels, so they must be compile-time String constants; any
        // other value lands on the Cons.TIAN_MAO branch.
        switch (categoryType) {
            case Cons.TAO_BAO:
                tvTopTitle.setText("我的购店订单 . 淘宝");
                titles = new String[]{"全部", "待付款", "交接中", "交易完成", "订单取消", "交易终止"};
                mFragmentAdapter = new BuyStoreOrderFragmentAdapter(getSupportFragmentManager(), mFragments2, titles);
                break;
            case Cons.QI_TA:
                tvTopTitle.setText("我的购店订单 . 其他");
                titles = new String[]{"全部", "待预约", "已预约", "交接中", "交易完成", "订单取消", "交易终止"};
                mFragmentAdapter = new BuyStoreOrderFragmentAdapter(getSupportFragmentManager(), mFragments3, titles);
                break;
            default:
                tvTopTitle.setText("我的购店订单 . 天猫");
                titles = new String[]{"全部", "待预约", "已预约", "交接中", "交易完成", "订单取消", "交易终止"};
                mFragmentAdapter = new BuyStoreOrderFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
                break;
        }
        // Each call builds a new adapter over an existing fragment list; for example, picking
        // Cons.TAO_BAO wraps mFragments2 with its six titles.
        vpBuyOrder.setAdapter(mFragmentAdapter);
        // With at most seven pages per category, a limit of seven keeps every page of the current
        // category created rather than rebuilt as the user swipes.
        vpBuyOrder.setOffscreenPageLimit(7);
        slTab.setViewPager(vpBuyOrder);
        // Every category switch starts on the first tab, even when the same category is picked
        // again.
        slTab.setCurrentTab(0);
        slTab.notifyDataSetChanged();
    }

    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the order of the dropdown list built in setStoreOrderTypePop.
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
            // Remembered so the next opening of the dropdown highlights this row.
            mLsatPosition = position;
            lvOrderType.setVisibility(View.GONE);
            // Rebuilds the pager even when the picked row is the category already shown, which
            // returns it to the first tab.
            setBuyStoreOrderCategory();
        }
    };

    private void setStoreOrderTypePop() {
        ArrayList<String> storeOrderTypeList = new ArrayList<>();
        storeOrderTypeList.add("天猫店铺");
        storeOrderTypeList.add("淘宝店铺");
        storeOrderTypeList.add("其他店铺");
        // A new adapter is built on every opening, with the remembered selection applied before it
        // is attached.
        BalanceAndPayPopAdapter typePopAdapter = new BalanceAndPayPopAdapter(mContext, storeOrderTypeList);
        typePopAdapter.setSelectPosition(mLsatPosition);
        lvOrderType.setAdapter(typePopAdapter);
        lvOrderType.setVisibility(View.VISIBLE);
    }

    /**
     * A guarantee payment ends on the "all" tab, where its order shows with its new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event != null && EventTag.orderSwitchAll.equals(event.getEventTag())) {
            // Only the pager's current item changes; the category stays as it is.
            vpBuyOrder.setCurrentItem(0);
        }
    }
}
