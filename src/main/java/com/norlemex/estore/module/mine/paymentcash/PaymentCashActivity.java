/*
 * Shows the deposit due on an order and pays it from the user's account balance. The order comes
 * either as a sale-order list item or as a purchase-request order, depending on which start
 * overload was used. initView shows the order total and asks the presenter for the product's order
 * news, and loadData asks for the balance. The presenter callbacks fill mProductFee,
 * mOrderNewsLoaded and mAccountDetailBean, which the pay button checks before it opens the
 * password dialog. The password comes back as an EventBus event that calls payMyOrderDeposit, and
 * setPayMyOrderDepositData handles the result.
 */
package com.norlemex.estore.module.mine.paymentcash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.OrderNewsByProductBean;
import com.norlemex.estore.data.bean.PayMyOrderDepositBean;
import com.norlemex.estore.data.bean.SaleOrderByOrderBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.CommontHintFragment;
import com.norlemex.estore.dialog.DialogPayFinancialFragment;
import com.norlemex.estore.injector.components.DaggerPaymentCashComponent;
import com.norlemex.estore.injector.modules.PaymentCashModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.mine.myfund.MyFundActivity;
import com.norlemex.estore.module.mine.recharge.RechargeActivity;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.SpannableStringUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description ：缴纳保证金界面
 */
public class PaymentCashActivity extends ToolbarActivity implements PaymentCashContract.View {
    /**
     * Filled in by initInjector. Every request on this screen goes through it, and each answer
     * comes back through one of the View callbacks below.
     */
    @Inject
    PaymentCashContract.Presenter mPresenter;
    /**
     * Set in initView. loadData and onEvent read its user id, so initView must have run before
     * either of them.
     */
    private LoginBean mUser;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.line)
    View line;
    /**
     * Set only when the first start overload was used; otherwise it stays null and the
     * purchase-request branches apply.
     */
    private SaleOrderByOrderBean.PaginationBean.ListBean mBean;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_cash_deposit)
    TextView tvCashDeposit;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.cb_user_arg)
    CheckBox cbUserArg;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.tv_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_balance_detail)
    LinearLayout ll_balance_detail;
    /**
     * Stays null until the balance arrives, and the pay button refuses to go on while it is null.
     */
    private AccountDetailBean mAccountDetailBean;
    /**
     * Stays 0 until setOrderNewsData runs. mOrderNewsLoaded tells that starting 0 apart from a
     * loaded fee.
     */
    private double mProductFee;//缴纳保证金
    private boolean mOrderNewsLoaded;
    /**
     * Order total minus the fee for most types, e.g. a total of 150000 with a fee of 3000 gives
     * 147000.
     */
    private double mActualTotalPrice;//实付总价
    private String mCategoryType;//类型
    private OrderNewsByProductBean.OrderBean mOrderDetailBean;//求购订单详情
    /**
     * Read with a default of 0 when the intent has no productId extra.
     */
    private int mProductId;//所属的产品id

    /**
     * The extra keys used here must match the ones initData reads. The bean is read back with
     * getSerializableExtra, so it must be Serializable.
     */
    public static void start(Context context, SaleOrderByOrderBean.PaginationBean.ListBean bean, String categoryType) {
        Intent intent = new Intent(context, PaymentCashActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("categoryType", categoryType);
        context.startActivity(intent);
    }

    /**
     * @param orderDetailBean 求购订单类接受的数据
     */
    public static void start(Context context, OrderNewsByProductBean.OrderBean orderDetailBean, String categoryType, int productId) {
        // The product id travels separately because the order news for this path is fetched by
        // this id, not from the order bean.
        Intent intent = new Intent(context, PaymentCashActivity.class);
        intent.putExtra("orderDetailBean", orderDetailBean);
        intent.putExtra("categoryType", categoryType);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    protected String setToolbarTitle() {
        return "缴纳保证金";
    }

    @Override
    protected void initInjector() {
        // The module is given this activity as its View; inject then assigns mPresenter.
        DaggerPaymentCashComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .paymentCashModule(new PaymentCashModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Whichever start overload was not used leaves its bean null here.
        mBean = (SaleOrderByOrderBean.PaginationBean.ListBean) getIntent().getSerializableExtra("bean");
        mCategoryType = getIntent().getStringExtra("categoryType");
        mOrderDetailBean = (OrderNewsByProductBean.OrderBean) getIntent().getSerializableExtra("orderDetailBean");
        mProductId = getIntent().getIntExtra("productId", 0);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_payment_cash;
    }

    @Override
    protected void initView() {
        super.initView();
        //服务协议字体
        SpannableStringUtils.setTvSpan(tvAgreement, "我已阅读并同意《悦购坊责任与义务》", 7, 17,
                getResources().getColor(R.color.text_333));
        mUser = AndroidApplication.getInstance().getUser_2();
        // Sale-order path: the order news is fetched by the item's own product id.
        if (mBean != null) {
            mPresenter.getOrderNewsByProductId(mBean.getProductId());
            // For types other than Cons.ITEM_TB the product fee is subtracted. A result of 147000
            // is divided by 10000 to 14.7 and shown with the 万 suffix.
            if (mBean.getProductType() != Cons.ITEM_TB) {
                mActualTotalPrice = mBean.getTotalPrice() - mBean.getProductFee();
            } else {
                mActualTotalPrice = mBean.getTotalPrice();
            }
            tvTotalPrice.setText(DoubleFormat.formatDouble((double) mActualTotalPrice / 10000) + "万");
        }
        // Purchase-request path: this uses the category and the factorage instead of the product
        // type and fee, and fetches the order news by mProductId.
        if (mOrderDetailBean != null) {
            mPresenter.getOrderNewsByProductId(mProductId);
            if (mOrderDetailBean.getCategory() != Cons.ITEM_TB) {
                mActualTotalPrice = mOrderDetailBean.getTotalPrice() - mOrderDetailBean.getFactorage();
            } else {
                mActualTotalPrice = mOrderDetailBean.getTotalPrice();
            }
            tvTotalPrice.setText(DoubleFormat.formatDouble((double) mActualTotalPrice / 10000) + "万");
        }
    }

    @Override
    protected void loadData() {
        // The balance request needs mUser, which initView sets.
        mPresenter.getAccountDetail(mUser.getUserId());
    }

    @Override
    protected boolean enableEventBus() {
        // onEvent only receives the password event while the activity is registered with EventBus,
        // which this flag asks the base activity to do.
        return true;
    }

    @OnClick({R.id.tv_recharge, R.id.tv_agreement, R.id.tv_pay, R.id.ll_balance_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                RechargeActivity.start(mContext);
                break;

            case R.id.tv_agreement:
                // Tapping the agreement text also ticks the checkbox, so the agreement check on
                // the pay button passes afterwards.
                cbUserArg.setChecked(true);
                WebViewLoadActivity.start(mContext, "http://m.shop-portal.example/response", getString(R.string.yibaidian_response));
                break;

            case R.id.ll_balance_detail:
                MyFundActivity.start(mContext);
                break;

            case R.id.tv_pay:
                // The balance is checked before the agreement, so a short balance is reported
                // first. Nothing is paid until the balance and the deposit have both arrived.
                if (mAccountDetailBean == null || !mOrderNewsLoaded) {
                    ToastUtils.show("数据加载中,请稍后重试");
                    return;
                }
                // For example, a balance of 500 against a fee of 800 stops here and asks the user
                // to recharge.
                if (mAccountDetailBean.getMoney() < mProductFee) {
                    ToastUtils.show("余额不足,请充值");
                    return;
                }
                if (!cbUserArg.isChecked()) {
                    ToastUtils.show("请先阅读并同意悦购坊用户服务协议");
                    return;
                }
                // The dialog is given the loaded fee. The entered password returns as a
                // PayFinancial event, which is handled in onEvent.
                addFragment(DialogPayFinancialFragment.newInstance(mProductFee));
                break;
        }
    }

    @Override
    public void setAccountDetailData(AccountDetailBean accountDetail) {
        // Keeping the bean is what unblocks the first check on the pay button.
        mAccountDetailBean = accountDetail;
        tvBalance.setText("¥ " + DoubleFormat.formatDouble(mAccountDetailBean.getMoney()));
    }

    @Override
    public void setPayMyOrderDepositData(PayMyOrderDepositBean bean) {
        // Status 0 means paid and 2 means a wrong payment password; any other value is shown as a
        // failure.
        if (bean.getStatus() == 0) {
            ToastUtils.show("支付成功");
            //刷新店铺订单
            EventBus.getDefault().post(new MessageEvent(EventTag.refreshSellShopOrderData, mCategoryType));
            // Only the purchase-request path opens the shop order screen and asks the request list
            // to reload.
            if (mOrderDetailBean != null) {
                //跳转到店铺订单界面
                SellShopOrderActivity.start(mContext);
                //求购订单要刷新列表的数据
                EventBus.getDefault().post(new MessageEvent(EventTag.orderNewsToList));
            }
            // The screen closes only on success. The other statuses leave it open so the user can
            // try again.
            finish();
        } else if (bean.getStatus() == 2) {
            // The left button reopens the password dialog with the same fee, and the right button
            // goes to the screen that resets the payment password.
            final CommontHintFragment commontHintFragment = CommontHintFragment.newInstance("支付密码错误,请重试", "重试", "忘记密码");
            addFragment(commontHintFragment);
            commontHintFragment.setmClickLeftBtListener(new CommontHintFragment.ClickLeftBtListener() {
                @Override
                public void onClickLeftBt() {
                    addFragment(DialogPayFinancialFragment.newInstance(mProductFee));
                }
            });
            commontHintFragment.setmClickRightBtListener(new CommontHintFragment.ClickRightBtListener() {
                @Override
                public void onClickRightBt() {
                    ResetPayPasswordActivity.start(mContext);
                }
            });
        } else {
            ToastUtils.show("支付失败");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setOrderNewsData(OrderNewsByProductBean bean) {
        // The flag is set before either branch, so the pay check passes even when neither bean is
        // present and the fee stays 0.
        mOrderNewsLoaded = true;
        if (mBean != null) {
            // The fee is the order's bzj value. The rate is multiplied by 100 and cut down by the
            // int cast, e.g. 0.125 becomes 12.5 and is shown as 12%.
            mProductFee = bean.getOrder().getBzj();
            double proportion = bean.getOrder().getSale_rate() * 100;
            // A Cons.ITEM_TMAIL item labels the percentage as a share of the order total; every
            // other type labels it as a share of the shop price.
            if (mBean.getProductType() == Cons.ITEM_TMAIL) {
                tvCashDeposit.setText(DoubleFormat.formatDouble(mProductFee) + "元" + " （订单总价的" + ((int) proportion) + "%）");
            } else {
                tvCashDeposit.setText(DoubleFormat.formatDouble(mProductFee) + "元" + " （店铺价格的" + ((int) proportion) + "%）");
            }
            tvActualPay.setText("¥" + DoubleFormat.formatDouble(mProductFee));
        }

        // Same as the branch above, but the type comes from the purchase-request order's category.
        if (mOrderDetailBean != null) {
            mProductFee = bean.getOrder().getBzj();
            double proportion = bean.getOrder().getSale_rate() * 100;
            if (mOrderDetailBean.getCategory() == Cons.ITEM_TMAIL) {
                tvCashDeposit.setText(DoubleFormat.formatDouble(mProductFee) + "元" + " （订单总价的" + ((int) proportion) + "%）");
            } else {
                tvCashDeposit.setText(DoubleFormat.formatDouble(mProductFee) + "元" + " （店铺价格的" + ((int) proportion) + "%）");
            }
            tvActualPay.setText("¥" + DoubleFormat.formatDouble(mProductFee));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        //支付密码
        if (EventTag.PayFinancial.equals(event.getEventTag())) {
            String payPassword = (String) event.getObject();
            // The fee is read when the password arrives, so it is whatever setOrderNewsData last
            // stored.
            double productFee = mProductFee;
            // The two beans are checked separately. Each non-null one sends its own payment
            // request with its own order id.
            if (mBean != null) {
                mPresenter.payMyOrderDeposit(mBean.getOrderId(), mUser.getUserId(), productFee, payPassword);
            }
            if (mOrderDetailBean != null) {
                mPresenter.payMyOrderDeposit(mOrderDetailBean.getOrderId(), mUser.getUserId(), productFee, payPassword);
            }
        }
    }
}
