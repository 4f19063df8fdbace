/*
 * Shows eight swipeable tabs inside a ViewPager, each a `SaleStoreFragmentFragment` created with
 * its own integer argument. Dagger fills the presenter in `initInjector`, and `initView` pairs the
 * tab titles with the fragments. `loadData` hides an extra toolbar view, and an EventBus
 * subscriber closes the screen when an event with a matching tag arrives.
 */
package com.norlemex.estore.module.mine.salestore;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerSaleOnlineStoreComponent;
import com.norlemex.estore.injector.modules.SaleOnlineStoreModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.fragment.salestore.SaleStoreFragmentFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleOnlineStoreActivity extends ToolbarActivity implements SaleOnlineStoreContract.View {
    /**
     * Set by Dagger through `SaleOnlineStoreActivity_MembersInjector`, so it must stay
     * non-private, and it is null until `initInjector` has run.
     */
    @Inject
    SaleOnlineStoreContract.Presenter mPresenter;
    @BindView(R.id.sl_tab)
    SlidingTabLayout slTab;
    @BindView(R.id.vp_discount_coupon)
    ViewPager vpDiscountCoupon;
    @BindView(R.id.v_toolbar)
    View v_toolbar;

    public static void start(Context context) {
        Intent starter = new Intent(context, SaleOnlineStoreActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sale_online_store;
    }

    @Override
    protected void initInjector() {
        // The component combines the application-wide component with a `SaleOnlineStoreModule`
        // given this activity; `inject` then assigns `mPresenter`.
        DaggerSaleOnlineStoreComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .saleOnlineStoreModule(new SaleOnlineStoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        // Titles and fragments pair by index, so the eight titles must stay in the same order as
        // the eight fragments below. The arguments run -1, 1, 3, 2, 4, 5, 6, 7, so the third tab
        // gets 3 and the fourth gets 2.
        String[] titles = {"全部", "审核中", "审核失败", "出售中", "下架", "已预约", "交接中", "已售出"};
        ArrayList<Fragment> fList = new ArrayList<>();
        fList.add(SaleStoreFragmentFragment.newInstance(-1));
        fList.add(SaleStoreFragmentFragment.newInstance(1));
        fList.add(SaleStoreFragmentFragment.newInstance(3));
        fList.add(SaleStoreFragmentFragment.newInstance(2));
        fList.add(SaleStoreFragmentFragment.newInstance(4));
        fList.add(SaleStoreFragmentFragment.newInstance(5));
        fList.add(SaleStoreFragmentFragment.newInstance(6));
        fList.add(SaleStoreFragmentFragment.newInstance(7));
        slTab.setViewPager(vpDiscountCoupon, titles, this, fList);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void loadData() {
        // Hides the `v_toolbar` view bound from this screen's layout.
        v_toolbar.setVisibility(View.GONE);
    }

    @Override
    protected String setToolbarTitle() {
        return "我出售的网店";
    }
    /**
     * Runs on the main thread. A null event, or any tag other than `EventTag.orderNewsToList`, is
     * ignored, and calling `equals` on the constant keeps a null tag from throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(MessageEvent event) {
        if(event!=null){
            if(EventTag.orderNewsToList.equals(event.getEventTag())){
                this.finish();
            }
        }

    }

}
