/*
 * Drives the buyer checkout screen for reserving a listed store order: it fetches prepare-pay data
 * for the order id passed in the launch Intent, lists the order details in a RecyclerView, and
 * keeps a payable amount that drops as a voucher or coupon is picked. Data flows from loadData to
 * the presenter, back through getPreparePaySuccess, which fixes the base price and rebuilds the
 * views. Voucher, coupon and password choices arrive later as EventBus events and are gathered
 * into one OrderPayRequestBean. Paying runs in a set order: queryPayBill checks agreement and
 * balance, the presenter checks the password status, setUserData opens the password dialog, the
 * password event calls payOrder, and payMyOrderNewTaoBaoSuccess handles the result.
 */
package com.norlemex.estore.module.home.reserveseller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.CommonCodeBean;
import com.norlemex.estore.data.bean.CommontTwoInfoBean;
import com.norlemex.estore.data.bean.CouponDetailBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.data.request.OrderPayRequestBean;
import com.norlemex.estore.dialog.CommontHintFragment;
import com.norlemex.estore.dialog.DialogPayFragment;
import com.norlemex.estore.injector.components.DaggerReserveSellerComponent;
import com.norlemex.estore.injector.modules.ReserveSellerModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.home.coupon.DetailsCouponActivity;
import com.norlemex.estore.module.home.voucher.VoucherDetailsActivity;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivity;
import com.norlemex.estore.module.mine.recharge.RechargeActivity;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.utils.DateUtil;
import com.norlemex.estore.utils.DotDoubleUtils;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.DrawableImageUtils;
import com.norlemex.estore.utils.SizeUtils;
import com.norlemex.estore.utils.SpannableStringUtils;
import com.norlemex.estore.utils.StoreUtils;
import com.norlemex.estore.utils.ToastUtil;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.norlemex.estore.view.RecycleViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReserveSellerActivity extends ToolbarActivity implements ReserveSellerContract.View, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Filled by initInjector; every network step goes through it, so it must be injected before
     * loadData runs.
     */
    @Inject
    ReserveSellerContract.Presenter mPresenter;

    private String orderId;

    /**
     * Built up across the whole checkout: order and member ids on load, then coupon ids, voucher
     * amount and password from events, and the final price just before sending.
     */
    private OrderPayRequestBean orderPayRequestBean = new OrderPayRequestBean();

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_agreen)
    TextView tvAgreen;

    @BindView(R.id.tv_agreen_pro)
    TextView tvAgreenPro;

    @BindView(R.id.tv_tran_process_title)
    TextView tvTranProcessTitle;

    @BindView(R.id.tv_tran_process_details)
    TextView tvTranProcessDetails;

    @BindView(R.id.tv_tran_1)
    TextView tvTran1;

    @BindView(R.id.tv_tran_2)
    TextView tvTran2;

    @BindView(R.id.tv_tran_3)
    TextView tvTran3;

    @BindView(R.id.tv_tmail_pay_hint)
    TextView tvTmailPayHint;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.cb_agreen)
    CheckBox cbAgreen;

    @BindView(R.id.view_gap_1)
    View viewGap1;

    /**
     * Result of StoreUtils.getType for the order category; updatePirceValue applies the
     * service-fee cap only when this is 2.
     */
    private int currentStoreType = 0;


    private CommontTwoInfoBean voucherBean;

    private CommontTwoInfoBean couponBean;

    private OrderPayAdapter mOrderPayAdapter;


    private PreParePayBean mPreParePayBean;

    /**
     * Stays -1 until initView copies the order's factorage in; the voucher and coupon screens
     * receive it as their limit.
     */
    private float fwf = -1;//服务费

    /**
     * Base amount before discounts, chosen in getPreparePaySuccess; its string form is kept in
     * orderPayRequestBean as payPrice.
     */
    private double price = 0;//应付金额


    /**
     * -1 means no coupon picked; it is reset to -1 when the coupon choice is cleared.
     */
    private int activityCouponId = -1;//优惠券id

    /**
     * Voucher and coupon amounts currently deducted; 0 means none is applied.
     */
    private int voucher = 0;
    private int coupon = 0;

    /**
     * Amount shown in tvMoney, checked against the balance and sent as the end pay price; it never
     * goes below 0 after updatePirceValue.
     */
    private float currentPirce = 0;


    /**
     * The "orderId" extra key must match the one read in initData.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ReserveSellerActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }


    @Override
    protected void initInjector() {
        // Builds the screen's component from the application component so mPresenter is set and
        // the module receives this view.
        DaggerReserveSellerComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .reserveSellerModule(new ReserveSellerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_reserve_seller;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }


    /**
     * Sets text size on all three step labels first, then per category sets their layout params
     * and the section title; only the Cons.ITEM_TB branch also replaces the step icons and texts
     * and the toolbar title. The first step is always colored afterwards, whatever the category,
     * and a category matching no case keeps the layout's own title.
     */
    public void setCategory(int category) {
        ViewCalculateUtil.setTextSize(tvTran2, 26);
        ViewCalculateUtil.setTextSize(tvTran1, 26);
        ViewCalculateUtil.setTextSize(tvTran3, 26);
        switch (category) {
            case Cons.ITEM_TB://淘宝
                tvTranProcessTitle.setText("淘宝交易流程");
                //图标
                DrawableImageUtils.setImageTopAndText(tvTran1, this, R.drawable.reserve_zfb_icon, "买家支付费用");
                DrawableImageUtils.setImageTopAndText(tvTran2, this, R.drawable.duijie_icon, "店铺交接");
                DrawableImageUtils.setImageTopAndText(tvTran3, this, R.drawable.shouhuo_icon, "买家确认收货");

                ViewCalculateUtil.setViewConstraintLayoutParam(tvTran2, 176, ConstraintLayout.LayoutParams.WRAP_CONTENT, 45, 0, 0, 0);
                // The outer steps get margin values on opposite sides (30 then 30) so the row is
                // symmetric around the middle step.
                ViewCalculateUtil.setViewConstraintLayoutParam(tvTran1, 176, ConstraintLayout.LayoutParams.WRAP_CONTENT, 45, 0, 30, 0);
                ViewCalculateUtil.setViewConstraintLayoutParam(tvTran3, 176, ConstraintLayout.LayoutParams.WRAP_CONTENT, 45, 0, 0, 30);
                tv_title.setText("立即购买");
                break;
            case Cons.ITEM_TMAIL://天猫
                ViewCalculateUtil.setViewConstraintLayoutParam(tvTran2, 176, ConstraintLayout.LayoutParams.WRAP_CONTENT, 45, 0, 0, 0);
                ViewCalculateUtil.setViewConstraintLayoutParam(tvTran1, 150, ConstraintLayout.LayoutParams.WRAP_CONTENT, 45, 0, 54, 0);
                ViewCalculateUtil.setViewConstraintLayoutParam(tvTran3, 150, ConstraintLayout.LayoutParams.WRAP_CONTENT, 45, 0, 0, 54);
                tvTranProcessTitle.setText("天猫交易流程");
                break;
            case Cons.ITEM_OTHER://网店
                ViewCalculateUtil.setViewConstraintLayoutParam(tvTran2, 176, ConstraintLayout.LayoutParams.WRAP_CONTENT, 45, 0, 0, 0);
                ViewCalculateUtil.setViewConstraintLayoutParam(tvTran1, 150, ConstraintLayout.LayoutParams.WRAP_CONTENT, 45, 0, 54, 0);
                ViewCalculateUtil.setViewConstraintLayoutParam(tvTran3, 150, ConstraintLayout.LayoutParams.WRAP_CONTENT, 45, 0, 0, 54);
                tvTranProcessTitle.setText("网店交易流程");
                break;
        }
        tvTran1.setTextColor(getResources().getColor(R.color.bg_ff6));
    }

    @Override
    protected void initData() {
        // Null if the activity was started without start(); the presenter would then be asked for
        // a null order.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        super.initView();
        // The list is built only once getPreparePaySuccess has stored the bean and called this
        // method; with no bean only the hint span below is applied.
        if (mPreParePayBean != null) {
            int category = mPreParePayBean.getOrder().getCategory();


            currentStoreType = StoreUtils.getType(mPreParePayBean.getOrder().getCategory());
            tvTime.setText(DateUtil.stampToDate(mPreParePayBean.getOrder().getCreateTime() + ""));
            // currentPirce was set from the base price just before this call, so the first amount
            // shown is the undiscounted one.
            tvMoney.setText("¥" + DotDoubleUtils.saveDoubleTow(currentPirce));


            // Each row's left label doubles as its key: onItemChildClick and the adapter compare
            // against these exact strings, so renaming a label here breaks the click dispatch.
            List<CommontTwoInfoBean> list = new ArrayList<>();
            list.add(new CommontTwoInfoBean("店铺名称", mPreParePayBean.getOrder().getProductName(), "", "", false));
            list.add(new CommontTwoInfoBean("订单编号", "" + mPreParePayBean.getOrder().getOrderCode(), "", "", false));
            list.add(new CommontTwoInfoBean("网店编号", "" + mPreParePayBean.getOrder().getProductCode(), "", "", false));

            if (category == Cons.ITEM_TMAIL) {//天猫店铺

                // Prices arrive in yuan and are shown in units of ten thousand, e.g. a
                // productPrice of 125000 becomes 12.5 before formatting and the 万 suffix.
                list.add(new CommontTwoInfoBean("店铺价格", DotDoubleUtils.saveDoubleOne((mPreParePayBean.getOrder().getProductPrice() * 1.0 / 10000)) + "万", "", "", false));

                // The drawback text from the order is appended raw after the amount; the note
                // below tests the same string for "(需退还)" to decide what goes into the order
                // total.
                list.add(new CommontTwoInfoBean("消保金", DotDoubleUtils.saveDoubleOne(mPreParePayBean.getOrder().getXbj() / 10000.0) + "万" + mPreParePayBean.getOrder().getIsDrawback(), "", "", false));

                CommontTwoInfoBean techBean = new CommontTwoInfoBean(mPreParePayBean.getOrder().getCategory() == Cons.ITEM_OTHER ? "平台使用费" : "技术年费", DotDoubleUtils.saveDoubleOne(DoubleFormat.parseFloat(mPreParePayBean.getOrder().getJsnf()) / 10000) + "万" + mPreParePayBean.getOrder().getIsDrawback2(), "", "", false);
                list.add(techBean);

                // buyRate is a fraction, shown as a percentage without trailing zeros, so 0.05 shows as 5.
                // The note adds 消保金 or 技术年费 to the order total only when that item is marked
                // "(需退还)".
                CommontTwoInfoBean fwfBean = new CommontTwoInfoBean("预约服务费", DotDoubleUtils.saveDoubleTow(mPreParePayBean.getOrder().getFactorage()) + "元(订单总价的" + ratePercent(mPreParePayBean.getOrder().getBuyRate()) + "%)", "", "注：订单总价=店铺价格" + ("(需退还)".equals(mPreParePayBean.getOrder().getIsDrawback()) ? "+消保金" : "") + ("(需退还)".equals(mPreParePayBean.getOrder().getIsDrawback2()) ? "+技术年费" : ""), false);
                list.add(fwfBean);
                fwf = mPreParePayBean.getOrder().getFactorage();
            } else if (mPreParePayBean.getOrder().getCategory() == Cons.ITEM_TB) {//淘宝店铺

                // The store price is shown in units of ten thousand here, while the deposit stays
                // in plain yuan.
                list.add(new CommontTwoInfoBean("店铺价格", DotDoubleUtils.saveDoubleTow((mPreParePayBean.getOrder().getProductPrice() * 1.0 / 10000)) + "万", "", "", false));

                list.add(new CommontTwoInfoBean("消保金", DotDoubleUtils.saveDoubleZero(mPreParePayBean.getOrder().getXbj()) + "元" + mPreParePayBean.getOrder().getIsDrawback(), "", "", false));

                tv_title.setText("立即购买");

                // This branch's note always adds the rate term to the total, since the fee here is
                // described as a share of the store price.
                CommontTwoInfoBean fwfBean = new CommontTwoInfoBean("服务费", DotDoubleUtils.saveDoubleTow(mPreParePayBean.getOrder().getFactorage()) + "元(店铺价格的" + ratePercent(mPreParePayBean.getOrder().getBuyRate()) + "%)", "", "注：订单总价=店铺价格" + ("(需退还)".equals(mPreParePayBean.getOrder().getIsDrawback()) ? "+消保金" : "") + "+店铺价格x" + ratePercent(mPreParePayBean.getOrder().getBuyRate()) + "%", false);
                list.add(fwfBean);
                fwf = mPreParePayBean.getOrder().getFactorage();
            } else {//网店
                list.add(new CommontTwoInfoBean("店铺价格", DotDoubleUtils.saveDoubleTow((mPreParePayBean.getOrder().getProductPrice() * 1.0 / 10000)) + "万", "", "", false));

                list.add(new CommontTwoInfoBean("消保金", DotDoubleUtils.saveDoubleZero(mPreParePayBean.getOrder().getXbj()) + "元" + mPreParePayBean.getOrder().getIsDrawback(), "", "", false));

                list.add(new CommontTwoInfoBean("平台使用费", DotDoubleUtils.saveDoubleZero(DoubleFormat.parseFloat(mPreParePayBean.getOrder().getJsnf())) + "元" + mPreParePayBean.getOrder().getIsDrawback2(), "", "", false));

                CommontTwoInfoBean fwfBean = new CommontTwoInfoBean("预约服务费", DotDoubleUtils.saveDoubleZero(mPreParePayBean.getOrder().getFactorage()) + "元(店铺价格的" + ratePercent(mPreParePayBean.getOrder().getBuyRate()) + "%)", "", "注：订单总价=店铺价格" + ("(需退还)".equals(mPreParePayBean.getOrder().getIsDrawback()) ? "+消保金" : "") + ("(需退还)".equals(mPreParePayBean.getOrder().getIsDrawback2()) ? "+平台使用费" : ""), false);
                list.add(fwfBean);
                fwf = mPreParePayBean.getOrder().getFactorage();
            }

            // A voucher count of 0 gives a plain "none" text; a positive count leaves the plain
            // text empty and puts the highlighted text in rightTextLight so the adapter colors it;
            // any other count shows nothing.
            voucherBean = new CommontTwoInfoBean("代金券", mPreParePayBean.getOrder().getVoucher() == 0 ? "无可用代金券" : "", mPreParePayBean.getOrder().getVoucher() > 0 ? "有可用代金券" : "", "", true);
            list.add(voucherBean);

            // voucherBean and couponBean are kept as fields so the event handler can edit these
            // same row objects and just refresh the adapter.
            couponBean = new CommontTwoInfoBean("优惠券", "查看", "", "", true);
            list.add(couponBean);

            // The leading spaces in the highlighted "充值" suffix separate it from the balance
            // figure; the whole row opens the recharge screen.
            list.add(new CommontTwoInfoBean("账户余额", "" + mPreParePayBean.getOrder().getMemberMoney(), "   充值", "", true));

            RecycleViewDivider dividerLine = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(0.5f),
                    (getResources().getDimensionPixelSize(R.dimen.qb_px_13)),
                    getResources().getDimensionPixelSize(R.dimen.qb_px_13),
                    getResources().getColor(R.color.line_f0f));

            // The divider uses the vertical orientation with 0.5dp height and the qb_px_13 size on
            // both sides.
            rvList.addItemDecoration(dividerLine);


            mOrderPayAdapter = new OrderPayAdapter(list);
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.setAdapter(mOrderPayAdapter);
            mOrderPayAdapter.setOnItemChildClickListener(this);


        }

        // Colors characters 2 to 6 of the layout's hint text; the offsets depend on the text in
        // the resources.
        SpannableStringUtils.setTvSpan(tvTmailPayHint, tvTmailPayHint.getText().toString(),2,6, Color.parseColor("#FF553E"));

    }

    @Override
    protected void loadData() {
        // Without a logged-in user nothing is requested and the list is never built.
        LoginBean user = AndroidApplication.getInstance().getUser_2();
        if (user != null) {
            mPresenter.getPreparePay(orderId, user.getUserId() + "");
        }
    }

    @Override
    public void getPreparePaySuccess(PreParePayBean bean) {
        mPreParePayBean = bean;

        // Ids go into the request bean now because every later pay call reuses this same object.
        orderPayRequestBean.setOrderId(bean.getOrder().getOrderId() + "");
        orderPayRequestBean.setMemberId(bean.getMember().getMemberId());

        PreParePayBean.OrderBean payBean = bean.getOrder();

        currentStoreType = StoreUtils.getType(mPreParePayBean.getOrder().getCategory());

        // Type 2 pays the order's total price; types 1 and 3 pay only the factorage. A type other
        // than 1 to 3 leaves price, currentPirce and payPrice unchanged.
        switch (currentStoreType) {
            case 1:
                price = setTmailPrice(payBean);

                currentPirce = (float) price;

                orderPayRequestBean.setPayPrice(price + "");
                break;
            case 2:
                price = setTbPrice(payBean);

                currentPirce = (float) price;

                orderPayRequestBean.setPayPrice(price + "");
                break;
            case 3:
                price = setTmailPrice(payBean);

                currentPirce = (float) price;

                orderPayRequestBean.setPayPrice(price + "");
                break;
        }


        // initView must run before setCategory so the list and amount exist before the step header
        // is styled.
        initView();

        setCategory(bean.getOrder().getCategory());

    }


    /**
     * 服务费
     */
    public double setTmailPrice(PreParePayBean.OrderBean payBean) {
        return payBean.getFactorage();
    }

    /**
     * 淘宝价格
     */
    public double setTbPrice(PreParePayBean.OrderBean payBean) {
        price = payBean.getTotalPrice();
        return price;
    }

    /**
     * Moves the decimal point two places, then strips zeros; toPlainString keeps 0.1 as "10"
     * instead of the "1E+1" that stripTrailingZeros would otherwise print.
     */
    private String ratePercent(double rate) {
        return BigDecimal.valueOf(rate).movePointRight(2).stripTrailingZeros().toPlainString();
    }

    @Override
    public void payMyOrderNewTaoBaoSuccess(CommonCodeBean commonCodeBean, String orderId) {
        if ("0".equals(commonCodeBean.getCode())) {
            toastSucc(commonCodeBean.getMsg());
            BuyStoreOrderActivity.start(this,orderId);
            finish();
        } else if ("-17".equals(commonCodeBean.getCode())) {
            CommontHintFragment commontHintFragment = CommontHintFragment.newInstance("支付密码错误，请重试", "重试", "忘记密码");
            commontHintFragment.setmClickRightBtListener(() -> ResetPayPasswordActivity.start(ReserveSellerActivity.this));
            commontHintFragment.setmClickLeftBtListener(() -> queryPayBill());
            addFragment(commontHintFragment);
        } else {
            toastFailed(commonCodeBean.getMsg());
        }
    }


    @Override
    public void setUserData(UserStatusBean userStatusBean) {
        if ("0".equals(userStatusBean.getPayPasswordStatus())) {
            addFragment(DialogPayFragment.newInstance(currentPirce));
        } else {
            CommontHintFragment commontHintFragment = CommontHintFragment.newInstance("您还未设置支付密码", "取消", "立即设置");
            commontHintFragment.setmClickRightBtListener(() -> ResetPayPasswordActivity.start(ReserveSellerActivity.this));
            addFragment(commontHintFragment);
        }
    }


    @OnClick({R.id.tv_agreen_pro, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreen_pro:
                // Opening the agreement also ticks the box, so reading it counts as agreeing.
                cbAgreen.setChecked(true);
                WebViewLoadActivity.start(mContext, "http://m.shop.example/response", getString(R.string.yibaidian_response));
                break;
            case R.id.tv_submit:
                queryPayBill();
                break;

        }
    }


    /**
     * Order of checks: agreement box, then balance, then the remote password status; each failure
     * stops the chain before the next step.
     */
    public void queryPayBill() {
        if (!cbAgreen.isChecked()) {
            ToastUtil.toast("请阅读并同意《易佰店用户服务协议》");
        } else {
            // A zero amount skips the balance check, so a fully discounted order can be paid with
            // no balance.
            if (currentPirce != 0 && currentPirce > mPreParePayBean.getOrder().getMemberMoney()) {// 用户余额与订单价格比较
                CommontHintFragment commontHintFragment = CommontHintFragment.newInstance("您的账户余额不足无法完成支付", "取消", "去充值");
                commontHintFragment.setmClickRightBtListener(() -> RechargeActivity.start(mContext));
                addFragment(commontHintFragment);
                return;
            }

            LoginBean user = AndroidApplication.getInstance().getUser_2();
            if (user != null) {
                mPresenter.getUserStatus(user.getUserId());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are told apart by their visible left label rather than by position, so the labels
        // must stay the exact strings set in initView.
        OrderPayAdapter billAdapter = (OrderPayAdapter) adapter;
        switch (((TextView) view.findViewById(R.id.tv_left)).getText().toString()) {
            case "账户余额":
                RechargeActivity.start(mContext);
                break;
            case "代金券":
                try {
                    // myVoucher is a string from the member data; a value that fails to parse is
                    // caught and reported with a toast instead of opening the voucher screen.
                    VoucherDetailsActivity.start(this, Integer.parseInt(mPreParePayBean.getMember().getMyVoucher()), fwf);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastUtil.toast("代金券解析异常!");
                }
                break;
            case "优惠券":
                // Passes -1 as the coupon id when none is chosen, and fwf as the fee the coupon is
                // measured against.
                DetailsCouponActivity.start(this, activityCouponId, fwf);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent eventBusTags) {
        if (eventBusTags != null) {
            if (EventTag.payPwdInput.equals(eventBusTags.getEventTag())) {
                String pwd = (String) eventBusTags.getObject();
                orderPayRequestBean.setPayPassword(pwd);
                // Payment is dispatched by the order's raw category, not by currentStoreType.
                payOrder(mPreParePayBean.getOrder().getCategory());
            } else if (EventTag.selectCounponId.equals(eventBusTags.getEventTag())) {
                if (eventBusTags.getObject() == null) {
                    // Clearing resets the request, the row texts, the arrow and both coupon fields
                    // before recalculating, so the total returns to the base minus any voucher.
                    orderPayRequestBean.setCouponIds(null);
                    couponBean.setRightText("查看");
                    couponBean.setRightTextLight("");
                    couponBean.setReMark("");

                    couponBean.setArrow(true);
                    new CommontTwoInfoBean("优惠券", "查看", "", "", true);
                    coupon = 0;
                    activityCouponId = -1;
                    mOrderPayAdapter.notifyDataSetChanged();
                    updatePirceValue();

                    return;
                }
                CouponDetailBean.PaginationBean.ListBean bean = (CouponDetailBean.PaginationBean.ListBean) eventBusTags.getObject();


                orderPayRequestBean.setCouponIds(bean.getId() + "");
                // The coupon value is both shown as a negative amount and kept for the price
                // calculation.
                coupon = bean.getCouponValue();
                couponBean.setRightText("-" + bean.getCouponValue());
                mOrderPayAdapter.notifyDataSetChanged();
                activityCouponId = bean.getActivityCouponId();
                updatePirceValue();


            } else if (EventTag.selectVoucher.equals(eventBusTags.getEventTag())) {

                // The event object is cast straight to int, so the sender must post an Integer.
                int useVoucher = (int) eventBusTags.getObject();
                //代金券 数据刷新
                if (useVoucher == 0) {//选择不使用代金券
                    orderPayRequestBean.setVoucher(useVoucher + "");
                    voucherBean.setRightText(mPreParePayBean.getOrder().getVoucher() == 0 ? "无可用代金券" : "");
                    voucherBean.setRightTextLight(mPreParePayBean.getOrder().getVoucher() > 0 ? "有可用代金券" : "");
                    mOrderPayAdapter.notifyDataSetChanged();
                } else {//使用代金券
                    orderPayRequestBean.setVoucher(useVoucher + "");
                    voucherBean.setRightText("-" + useVoucher);
                    voucherBean.setRightTextLight("");
                    mOrderPayAdapter.notifyDataSetChanged();
                }
                voucher = useVoucher;
                updatePirceValue();
            }
        }
    }

    /**
     * Works from the stored payPrice each time, so repeated selections never stack. For type 2 the
     * combined discount is capped at the fee: with payPrice 1000, fwf 50, voucher 30 and coupon
     * 40, 70 exceeds 50 and the result is 950; with voucher 20 and coupon 10 it is 970. Other
     * types subtract in full, then any negative result is clamped, e.g. 50 − 30 − 40 becomes 0.
     */
    public void updatePirceValue() {
        if (currentStoreType == 2) {//淘宝
            // The cap applies only once fwf has been set to a positive value; while fwf is still
            // -1 the full discount is subtracted.
            if (voucher + coupon > fwf && this.fwf > 0) {
                currentPirce = DoubleFormat.parseFloat(orderPayRequestBean.getPayPrice()) - fwf;
            } else {
                currentPirce = DoubleFormat.parseFloat(orderPayRequestBean.getPayPrice()) - (voucher) - (coupon);
            }

        } else {
            currentPirce = DoubleFormat.parseFloat(orderPayRequestBean.getPayPrice()) - (voucher) - (coupon);
        }
        if (currentPirce < 0) {
            currentPirce = 0;
        }
        tvMoney.setText("¥" + DotDoubleUtils.saveDoubleTow(currentPirce));
    }



    /**
     * The final discounted amount is written into the request right before sending; a category
     * matching none of the three cases sends nothing.
     */
    public void payOrder(int category) {
        switch (category) {
            case Cons.ITEM_TB://淘宝
                orderPayRequestBean.setEndpayPrice(currentPirce + "");
                mPresenter.payMyOrderNewTaoBao(orderPayRequestBean);
                break;
            case Cons.ITEM_TMAIL://天猫
                orderPayRequestBean.setEndpayPrice(currentPirce + "");
                mPresenter.payMyOrderNewTianMao(orderPayRequestBean);
                break;
            case Cons.ITEM_OTHER://网店
                orderPayRequestBean.setEndpayPrice(currentPirce + "");
                mPresenter.payMyOrderNewOther(orderPayRequestBean);
                break;
        }
    }


    /**
     * Renders each CommontTwoInfoBean row; any part it changes is set back on the other branch
     * too, since row views are recycled between items.
     */
    public class OrderPayAdapter extends BaseQuickAdapter<CommontTwoInfoBean, BaseViewHolder> {

        public OrderPayAdapter(@Nullable List<CommontTwoInfoBean> data) {

            super(R.layout.item_order_pay_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CommontTwoInfoBean item) {
            helper.setText(R.id.tv_left, item.getLeftText());
            TextView textView = helper.getView(R.id.tv_right);

            if (item.getLeftText().equals("店铺名称")) {//店铺名称
                ((TextView) (helper.getView(R.id.tv_left))).setMaxLines(1);
                ((TextView) (helper.getView(R.id.tv_left))).setEllipsize(TextUtils.TruncateAt.END);
            }

            if (!TextUtils.isEmpty(item.getRightTextLight())) {
                // Only the appended light text gets the orange span, from the end of rightText to
                // the end: with rightText "" and light "有可用代金券" the whole text is colored.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getRightText() + item.getRightTextLight());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), item.getRightText().length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableStringBuilder);
            } else {
                textView.setText(item.getRightText());
            }
            // Without the reset branch a recycled view would keep a previous row's arrow.
            if (!item.isArrow()) {
                textView.setCompoundDrawablePadding(0);
                textView.setCompoundDrawables(null, null, null, null);

            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_next);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.qb_px_6));
                textView.setCompoundDrawables(null, null, drawable, null);
            }

            if (!TextUtils.isEmpty(item.getReMark())) {
                helper.getView(R.id.tv_right_remake).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_right_remake, item.getReMark());
            } else {
                helper.getView(R.id.tv_right_remake).setVisibility(View.GONE);
            }

            // Clicks on the whole row container reach onItemChildClick, which then finds tv_left
            // inside it to choose the action.
            helper.addOnClickListener(R.id.cl_item);
        }
    }

    @Override
    protected String setToolbarTitle() {
        return "预约卖家";
    }
}
