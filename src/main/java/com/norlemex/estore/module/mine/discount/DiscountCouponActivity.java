/*
 * Shows a coupon screen of five tabs, each a DiscountFragment created with its own status code,
 * paged by a ViewPager linked to a SlidingTabLayout. Views are bound through ButterKnife
 * annotations, and the presenter field is filled by a Dagger component. That component combines
 * the application component with a module that wraps this activity.
 */
package com.norlemex.estore.module.mine.discount;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.injector.components.DaggerDiscountCouponComponent;
import com.norlemex.estore.injector.modules.DiscountCouponModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.fragment.discount.DiscountFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Description: 优惠劵
 */
public class DiscountCouponActivity extends ToolbarActivity implements DiscountCouponContract.View {

    @BindView(R.id.sl_tab)
    SlidingTabLayout slTab;
    @BindView(R.id.vp_discount_coupon)
    ViewPager vpDiscountCoupon;
    @BindView(R.id.v_toolbar)
    View vToolbar;

    @Inject
    DiscountCouponContract.Presenter mPresenter;

    /**
     * Any Context can open the screen, since no extras are put on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DiscountCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        // Depends on the application component already existing. The module receives this activity
        // as the contract View.
        DaggerDiscountCouponComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .discountCouponModule(new DiscountCouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Titles and fragments are paired by index, so both lists must keep the same length and
        // order. The codes run "-1", "1", "4", "3", "5", so the third tab uses "4" and the fourth
        // uses "3".
        String[] tabTitle = new String[]{"未使用", "已使用", "已冻结", "已过期", "已违约"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(DiscountFragment.newInstance("-1"));
        fragments.add(DiscountFragment.newInstance("1"));
        fragments.add(DiscountFragment.newInstance("4"));

        fragments.add(DiscountFragment.newInstance("3"));
        fragments.add(DiscountFragment.newInstance("5"));
        // Hands the fragment list to the tab layout, which attaches the pager to the titles using
        // this activity.
        slTab.setViewPager(vpDiscountCoupon, tabTitle, this, fragments);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // Hides the v_toolbar view whenever loadData runs.
        vToolbar.setVisibility(View.GONE);
    }

    @Override
    protected String setToolbarTitle() {
        return "优惠券";
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_discount_coupon;
    }
}
