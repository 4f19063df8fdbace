/*
 * Shows the signed-in user's account funds and lets the user hide or reveal the amounts. On load,
 * the presenter is asked for the account detail of mUser. The presenter calls back
 * setAccountDetailData, which caches the bean and either prints formatted amounts or masks them.
 * The switch flips isMasked and redraws the four amounts from that cached bean, so no new request
 * is needed. Taps on other views open related screens or dialogs. EventBus messages about a
 * finished recharge or withdrawal start a fresh fetch. loadData and onEvent rely on injection
 * having filled mPresenter and on initData having set mUser.
 */
package com.norlemex.estore.module.mine.myfund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.dialog.DialogFundFormulaFragment;
import com.norlemex.estore.injector.components.DaggerMyFundComponent;
import com.norlemex.estore.injector.modules.MyFundModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayActivity;
import com.norlemex.estore.module.mine.discount.DiscountCouponActivity;
import com.norlemex.estore.module.mine.myvoucher.VoucherActivity;
import com.norlemex.estore.module.mine.recharge.RechargeActivity;
import com.norlemex.estore.module.mine.withdraw.withdrawActivity;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.SpannableStringUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:我的资金
 */

public class MyFundActivity extends BaseActivity implements MyFundContract.View {

    /**
     * Filled by the component built in initInjector; it is null until then, so a fetch before
     * injection would throw.
     */
    @Inject
    MyFundContract.Presenter mPresenter;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.iv_fund_switch)
    ImageView ivFundSwitch;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_discount_coupon)
    LinearLayout llDiscountCoupon;
    @BindView(R.id.tv_total_assets)
    TextView tvTotalAssets;
    @BindView(R.id.tv_fund_detail)
    TextView tvFundDetail;
    @BindView(R.id.ll_how)
    LinearLayout llHow;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_voucher_detaill)
    TextView tvVoucherDetaill;
    @BindView(R.id.tv_dongjie)
    TextView tvDongjie;
    @BindView(R.id.tv_frozen_capital)
    TextView tvFrozenCapital;
    @BindView(R.id.tv_voucher_balance)
    TextView tvVoucherBalance;

    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    /**
     * Last bean delivered by the presenter, kept so that unmasking can show amounts without a
     * request; it stays null until the first successful fetch.
     */
    private AccountDetailBean mAccountDetailBean;

    /**
     * Starts true, so the first data to arrive is shown as asterisks until the user taps the
     * switch.
     */
    boolean isMasked = true;

    /**
     * Opens the screen with an Intent that carries no extras; the user comes from the application
     * object instead.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyFundActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_fund;
    }

    @Override
    protected void initInjector() {
        // Combines the application-wide component with a module holding this activity as the view,
        // then injects mPresenter.
        DaggerMyFundComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .myFundModule(new MyFundModule(this))
                .build()
                .inject(this);

    }

    /**
     * Read once in initData; its user id keys every account request, so a null user makes loadData
     * and onEvent throw.
     */
    private LoginBean mUser ;
    @Override
    protected void initData() {
        mUser = AndroidApplication.getInstance().getUser_2();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("我的资金");

        // Shows the call prompt and the number in two different resource colours: the first for
        // the prompt, the second for the number.
        SpannableStringUtils.setTvStringColor(tvCallPhone,"请拨打客服电话","400-000-0000",getResources().getColor(R.color.text_999),getResources().getColor(R.color.login_tv_color_f60));

    }

    @Override
    protected void loadData() {
        // Only the initial fetch happens here; the result arrives later through
        // setAccountDetailData.
        mPresenter.getAccountDetail(mUser.getUserId());
    }

    @Override
    protected boolean enableEventBus() {
        // Returning true makes the base class register this screen for EventBus, which is what
        // lets onEvent receive messages.
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // 充值或提现成功后刷新账户信息
        if (event != null) {
            // Any of these three success tags re-fetches the account so the totals reflect the new
            // balance; the mask state is kept, because setAccountDetailData reads isMasked.
            if (EventTag.aliPayRechargeSuccess.equals(event.getEventTag())
                    || EventTag.rechargeByBankSuccess.equals(event.getEventTag())
                    || EventTag.withdrewSuccess.equals(event.getEventTag())) {
                mPresenter.getAccountDetail(mUser.getUserId());
            } else if (EventTag.serachKeyWords.equals(event.getEventTag())){
                    finish();
            }
        }
    }

    @OnClick({R.id.iv_left_back, R.id.tv_fund_detail, R.id.ll_how,
            R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_voucher_detaill, R.id.ll_discount_coupon,
            R.id.iv_fund_switch, R.id.tv_call_phone})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick has its own case here; other ids fall through to default and
        // do nothing.
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.tv_fund_detail:
                BalanceAndPayActivity.start(mContext);
                break;
            case R.id.ll_how:
                addFragment(DialogFundFormulaFragment.newInstance("1"));
                break;
            case R.id.tv_recharge:
                RechargeActivity.start(mContext);
                break;
            case R.id.tv_withdraw:
                withdrawActivity.start(mContext);
                break;
            case R.id.tv_voucher_detaill:
                VoucherActivity.start(mContext);
                break;
            case R.id.ll_discount_coupon:
                DiscountCouponActivity.start(mContext);
                break;
            case R.id.tv_call_phone:
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;

            case R.id.iv_fund_switch:
                // Unmask path: swaps the icon, then fills the fields from the cached bean, or
                // writes "0.00" to each field if no fetch has succeeded yet.
                if (isMasked) {
                    ivFundSwitch.setImageResource(R.drawable.open_icon);
                    isMasked = false;
                    if (mAccountDetailBean != null) {
                        // The empty-string concatenation turns the formatted value into text for
                        // setText.
                        tvTotalAssets.setText(DoubleFormat.formatDouble(mAccountDetailBean.getAll())+"");
                        tvBalance.setText(DoubleFormat.formatDouble(mAccountDetailBean.getMoney())+"");
                        tvFrozenCapital.setText(DoubleFormat.formatDouble(mAccountDetailBean.getFreezemoney())+"");
                        tvVoucherBalance.setText(DoubleFormat.formatDouble(mAccountDetailBean.getVoucher()) + "");
                    }else {
                        tvTotalAssets.setText("0.00");
                        tvBalance.setText("0.00");
                        tvFrozenCapital.setText("0.00");
                        tvVoucherBalance.setText("0.00");
                    }

                } else {
                    // Mask path: the cached bean is kept, so the next unmask redraws without a
                    // request.
                    ivFundSwitch.setImageResource(R.drawable.close_icon);
                    isMasked = true;
                    maskAmounts();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Total and balance get four asterisks; frozen capital and voucher balance get three.
     */
    private void maskAmounts() {
        tvTotalAssets.setText("****");
        tvBalance.setText("****");
        tvFrozenCapital.setText("***");
        tvVoucherBalance.setText("***");
    }

    /**
     * Stores the bean before the mask check, so a later unmask shows these values. Example: with
     * isMasked at its default of true, the first fetch leaves asterisks. A tap then shows the
     * bean's amounts. A recharge event re-fetches, and this method, now unmasked, writes the new
     * amounts directly.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setAccountDetailData(AccountDetailBean bean) {
        mAccountDetailBean = bean;
        if (isMasked) {
            maskAmounts();
            return;
        }
        tvTotalAssets.setText(DoubleFormat.formatDouble(bean.getAll()) + "");
        tvBalance.setText(DoubleFormat.formatDouble(bean.getMoney()) + "");
        tvFrozenCapital.setText(DoubleFormat.formatDouble(bean.getFreezemoney()) + "");
        tvVoucherBalance.setText(DoubleFormat.formatDouble(bean.getVoucher()) + "");

    }
}
