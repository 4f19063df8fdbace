/*
 * Runs the screen for paying a guarantee fee on an order. The user types a guarantee amount, and
 * the screen derives a 1% service fee (raised to 1 when it is above 0 but below 1), takes off an
 * optional voucher and coupon, and shows the total to pay. initView asks the presenter for the
 * account balance and pre-payment data, which come back through setAccountDetailData and
 * getPreparePaySuccess. The chosen voucher, the chosen coupon and the entered pay password return
 * as EventBus MessageEvents, handled in onEvent, which either recomputes actualPay or sends the
 * payment request. Each edit of the amount clears any chosen discounts, so the discounts must be
 * picked after the amount is typed.
 */
package com.norlemex.estore.module.mine.fundsguarantee;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.CouponDetailBean;
import com.norlemex.estore.data.bean.FinancialGuranteeNewBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.CommontHintFragment;
import com.norlemex.estore.dialog.DialogPayFinancialFragment;
import com.norlemex.estore.injector.components.DaggerFundsGuaranteeComponent;
import com.norlemex.estore.injector.modules.FundsGuaranteeModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.home.coupon.DetailsCouponActivity;
import com.norlemex.estore.module.home.voucher.VoucherDetailsActivity;
import com.norlemex.estore.module.mine.myfund.MyFundActivity;
import com.norlemex.estore.module.mine.recharge.RechargeActivity;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundsGuaranteeActivity extends ToolbarActivity implements FundsGuaranteeContract.View {

    @Inject
    FundsGuaranteeContract.Presenter mPresenter;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.et_guarantee_num)
    EditText etGuaranteeNum;
    @BindView(R.id.tv_guaranteed_service)
    TextView tvGuaranteedService;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.ll_discount_coupon)
    LinearLayout llDiscountCoupon;
    @BindView(R.id.ll_vouchers)
    LinearLayout llVouchers;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_payment_money)
    TextView tv_payment_money;
    @BindView(R.id.cb_user_arg)
    CheckBox cbUserArg;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Total of fee plus guarantee, worked out when both discounts were 0. onEvent parses it back
     * and subtracts the discounts, so an amount must be typed before a voucher or coupon event
     * arrives.
     */
    private String mExpenses;

    /**
     * Chosen voucher value in whole units. 0 means no voucher, and it is then sent as null in the
     * payment request.
     */
    private int mVoucherValue;

    private int mCoupon; //已抵扣的总优惠券

    private LoginBean mUser;

    private CouponDetailBean.PaginationBean.ListBean mCouponlistBean;

    private AccountDetailBean mAccountDetailBean;
    /**
     * Balance used by the pay check. It stays 0 until the account detail arrives, so before that
     * any positive actualPay is reported as insufficient balance.
     */
    private double mMoney;

    /**
     * -1 means no coupon is chosen. This value is handed to the coupon picker so it can mark the
     * current choice.
     */
    private int mActivityCouponId = -1;
    private OrderStoreBean.PaginationBean.ListBean mOrderbean;
    /**
     * Service fee: 1% of the guarantee, raised to 1 when it falls between 0 and 1.
     */
    private double mDanBaoCost;

    /**
     * The order travels as a Serializable extra under "orderbean", and initView reads it back
     * under the same key.
     */
    public static void start(Context context, OrderStoreBean.PaginationBean.ListBean orderListBean) {
        Intent intent = new Intent(context, FundsGuaranteeActivity.class);
        intent.putExtra("orderbean", orderListBean);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        //注入依赖
        DaggerFundsGuaranteeComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .fundsGuaranteeModule(new FundsGuaranteeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        UIUtils.getInstance(this);
        return R.layout.activity_funds_guarantee;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        mUser = AndroidApplication.getInstance().getUser_2();
        mOrderbean = (OrderStoreBean.PaginationBean.ListBean) getIntent().getSerializableExtra("orderbean");

        // mUser is dereferenced without a check, so a logged-in user is required here.
        mPresenter.getAccountDetail(mUser.getUserId());
        if (mOrderbean != null) {
            // Pre-payment data is requested only when an order was passed. Without it the voucher
            // label stays unset until the amount is edited.
            mPresenter.getPreparePay(mOrderbean.getOrderId(), mUser.getUserId());
            // Shows the order price as total minus product fee, for example 120 - 100 gives "20元".
            tvOrderPrice.setText(mOrderbean.getTotalPrice() - mOrderbean.getProductFee() + "元");
            tvGuaranteedService.setText("0元（担保金额1%）");

        }

        etGuaranteeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0, so clearing the field resets the fee and total to 0.
                int guaranteeValue = Integer.parseInt(TextUtils.isEmpty(s) ? "0" : s.toString().trim());
                mDanBaoCost = guaranteeValue * 0.01;
                // Worked example: 50 gives 0.5, which is raised to 1. 1000 gives 10, which is
                // shown formatted. 0 stays 0.
                if (mDanBaoCost < 1 && mDanBaoCost > 0) {
                    mDanBaoCost = 1;
                    tvGuaranteedService.setText(mDanBaoCost+"");
                }else {
                    tvGuaranteedService.setText(DoubleFormat.formatDouble(mDanBaoCost)+"");
                }

                //重置
                mVoucherValue = 0;
                // Any chosen discounts were checked against the old fee, so an amount change drops
                // them. The coupon id goes back to -1 so the picker shows no choice.
                mCouponlistBean = null;
                mActivityCouponId =-1;
                mCoupon = 0;
                tvCoupon.setText("");
                tvCoupon.setTextColor(getResources().getColor(R.color.text_999));
                //可用代金券
                if (mPreParePayBean != null && mPreParePayBean.getStatus() == 0) {
                    if (mPreParePayBean.getOrder().getVoucher() == 0) {
                        tvVoucher.setText("无可用代金券");
                        tvVoucher.setTextColor(getResources().getColor(R.color.text_999));
                    } else if (mPreParePayBean.getOrder().getVoucher() > 0) {
                        tvVoucher.setText("有可用代金券");
                        tvVoucher.setTextColor(getResources().getColor(R.color.login_tv_color_f60));
                    }
                } else {
                    tvVoucher.setText("无可用代金券");
                    tvVoucher.setTextColor(getResources().getColor(R.color.text_999));
                }


                //实付费用
                mExpenses = DoubleFormat.formatDouble(mDanBaoCost + guaranteeValue - mVoucherValue - mCoupon);
                actualPay = mDanBaoCost + guaranteeValue - mVoucherValue - mCoupon;
                tv_payment_money.setText("¥" + mExpenses);

            }
        });

    }

    /**
     * The amount shown in the pay dialog and sent in the payment request. It is recomputed on each
     * amount edit and on each voucher or coupon choice.
     */
    private double actualPay;


    @Override
    protected void loadData() {

    }

    /**
     * Stays null until getPreparePaySuccess. A tap on the voucher row reads the voucher count from
     * it.
     */
    private PreParePayBean mPreParePayBean;

    @Override
    public void getPreparePaySuccess(PreParePayBean preParePayBean) {
        mPreParePayBean = preParePayBean;

        //设置代金券初始状态
        if (mPreParePayBean.getStatus() == 0) {
            if (mPreParePayBean.getOrder().getVoucher() == 0) {
                tvVoucher.setText("无可用代金券");
                tvVoucher.setTextColor(getResources().getColor(R.color.text_999));
            } else if (mPreParePayBean.getOrder().getVoucher() > 0) {
                tvVoucher.setText("有可用代金券");
                tvVoucher.setTextColor(getResources().getColor(R.color.login_tv_color_f60));
            }
        }

    }

    @Override
    public void setAccountDetailData(AccountDetailBean mAccountDetailBean) {
        this.mAccountDetailBean = mAccountDetailBean;
        tv_balance.setText("¥" + DoubleFormat.formatDouble(this.mAccountDetailBean.getMoney()));
    }

    @Override
    public void getFinancialGuranteeNewData(FinancialGuranteeNewBean financialGuranteeNewBean) {
        // Code "0" means paid and "-17" means the pay password was wrong. Any other code shows the
        // server's message.
        if (TextUtils.equals(financialGuranteeNewBean.getCode(), "0")) {
            ToastUtils.show("支付成功");
            //通知订单列表刷新
            EventBus.getDefault().post(new MessageEvent(EventTag.refreshBuyStoreOrderData, ""));
            EventBus.getDefault().post(new MessageEvent(EventTag.orderSwitchAll, ""));
            finish();
        } else if (TextUtils.equals(financialGuranteeNewBean.getCode(), "-17")) {
            final CommontHintFragment commontHintFragment = CommontHintFragment.newInstance("支付密码错误,请重试", "重试", "忘记密码");
            addFragment(commontHintFragment);

            commontHintFragment.setmClickLeftBtListener(new CommontHintFragment.ClickLeftBtListener() {
                @Override
                public void onClickLeftBt() {
                    // Retry reopens the password dialog with the same actualPay.
                    addFragment(DialogPayFinancialFragment.newInstance(actualPay));

                }
            });

            commontHintFragment.setmClickRightBtListener(new CommontHintFragment.ClickRightBtListener() {
                @Override
                public void onClickRightBt() {
                    ResetPayPasswordActivity.start(mContext);
                }
            });

        } else {
            ToastUtils.show(financialGuranteeNewBean.getMsg());
        }
    }


    @OnClick({R.id.ll_vouchers, R.id.ll_discount_coupon, R.id.ll_balance, R.id.tv_pay, R.id.tv_recharge, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                RechargeActivity.start(mContext);
                break;
            case R.id.ll_discount_coupon:
                String guaranteeNum = etGuaranteeNum.getText().toString().trim();
                if (TextUtils.isEmpty(guaranteeNum)) {
                    ToastUtils.show("请输入担保金额");
                } else {
                    // The coupon picker gets the current coupon id and the amount to pay, cast to
                    // float.
                    DetailsCouponActivity.start(mContext, mActivityCouponId, (float) actualPay);

                }
                break;
            case R.id.ll_vouchers:
                String num = etGuaranteeNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.show("请输入担保金额");
                } else {
                    // The member's voucher count arrives as a string and is parsed before the
                    // voucher picker opens.
                    int myVoucher = Integer.parseInt(mPreParePayBean.getMember().getMyVoucher());//可用代金券数量
                    // The fee is cut to an int, so 10.5 is passed as 10.
                    VoucherDetailsActivity.start(mContext, myVoucher, (int) mDanBaoCost);
                }
                break;
            case R.id.tv_pay:
                String financialNum = etGuaranteeNum.getText().toString().trim();
                // Checks run in this order: amount, then discounts against the fee, then the
                // agreement box, then the balance. The first one that fails shows its message and
                // stops.
                if (TextUtils.isEmpty(financialNum) || Integer.parseInt(financialNum) == 0) {
                    ToastUtils.show("请输入担保金额");
                } else if (mDanBaoCost < mCoupon + mVoucherValue) {
                    ToastUtils.show("优惠金额不能大于担保服务费");
                } else if (!cbUserArg.isChecked()) {
                    ToastUtils.show("请先阅读并同意示例商城用户服务协议");
                } else {

                    //判断余额
                    if (mAccountDetailBean != null) {
                        // The latest balance is used when available. Otherwise the previous
                        // mMoney, at first 0, is kept.
                        mMoney = mAccountDetailBean.getMoney();
                    }
                    if (actualPay > mMoney) {
                        ToastUtils.show("余额不足");
                    } else {
                        // The password typed in this dialog comes back as a PayFinancial event in
                        // onEvent.
                        addFragment(DialogPayFinancialFragment.newInstance(actualPay));
                    }

                }


                break;

            case R.id.tv_agreement:
                // Opening the agreement also ticks the consent box.
                cbUserArg.setChecked(true);
                WebViewLoadActivity.start(mContext, "http://m.store-app.example/response",
                        getString(R.string.yibaidian_response));
                break;

            case R.id.ll_balance:
                MyFundActivity.start(mContext);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) return;

        if (EventTag.selectVoucher.equals(event.getEventTag())) {
            // A value of 0 means the user cleared the voucher.
            Integer selectVoucherValue = (Integer) event.getObject();

            // The check uses the current coupon before the new voucher is stored. A rejected
            // choice leaves the previous voucher and total in place.
            if (mDanBaoCost < mCoupon + selectVoucherValue) {
                ToastUtils.show("优惠金额不能大于担保服务费");
                return;
            }

            mVoucherValue = selectVoucherValue;

            if (mVoucherValue == 0) {
                tvVoucher.setText("有可用代金券");
                tvVoucher.setTextColor(getResources().getColor(R.color.text_999));
            } else {
                tvVoucher.setText("-" + mVoucherValue + "");
                tvVoucher.setTextColor(getResources().getColor(R.color.login_tv_color_f60));
            }

            // Recomputed from the discount-free total, for example 1010 - 3 - 5 = 1002.
            actualPay = Double.parseDouble(mExpenses) - mVoucherValue - mCoupon;
            tv_payment_money.setText("¥" + DoubleFormat.formatDouble(actualPay));

        } else if (EventTag.selectCounponId.equals(event.getEventTag())) {
            CouponDetailBean.PaginationBean.ListBean couponlistBean = (CouponDetailBean.PaginationBean.ListBean) event.getObject();

            // Same limit as for vouchers, checked against the current voucher. A rejected coupon
            // keeps the previous choice.
            if (mDanBaoCost < couponlistBean.getCouponValue() + mVoucherValue) {
                ToastUtils.show("优惠金额不能大于担保服务费");
                return;
            }

            mCouponlistBean = couponlistBean;
            // The coupon's id is kept so that reopening the picker shows it as chosen.
            mActivityCouponId = mCouponlistBean.getId();

            mCoupon = mCouponlistBean.getCouponValue();

            tvCoupon.setText("-" + mCoupon + "");
            tvCoupon.setTextColor(getResources().getColor(R.color.login_tv_color_f60));
            actualPay = Double.parseDouble(mExpenses) - mVoucherValue - mCoupon;
            tv_payment_money.setText("¥" + DoubleFormat.formatDouble(actualPay));

        } else if (EventTag.PayFinancial.equals(event.getEventTag())) {
            // The pay password entered in the pay dialog.
            String psw = (String) event.getObject();
            String guaranteeNum = etGuaranteeNum.getText().toString().trim();
            // The product type picks which presenter call is used. Both calls pass null for a
            // missing coupon or a voucher of 0, plus actualPay and the typed amount as an int.
            if (mOrderbean.getProductType() == Cons.ITEM_TMAIL) {
                mPresenter.payFinancialGuranteeNew(mUser.getUserId(), mOrderbean.getOrderId(),
                        mCouponlistBean == null ? null : mCouponlistBean.getId(),
                        actualPay, Integer.parseInt(guaranteeNum),
                        mVoucherValue == 0 ? null : mVoucherValue,
                        psw);

            } else {
                mPresenter.payFinancialGuranteeNewOther(mUser.getUserId(), mOrderbean.getOrderId(),
                        mCouponlistBean == null ? null : mCouponlistBean.getId(),
                        actualPay, Integer.parseInt(guaranteeNum),
                        mVoucherValue == 0 ? null : mVoucherValue,
                        psw
                );

            }
        }

    }


    @Override
    protected String setToolbarTitle() {
        return "资金担保";
    }

    /**
     * This must return true for onEvent to receive voucher, coupon and password events.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
