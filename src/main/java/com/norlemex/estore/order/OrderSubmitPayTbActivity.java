/*
 * Confirmation-and-payment screen for one order, which is received as the Serializable intent
 * extra "entity". Each time the screen resumes, getOrderInfo fetches the order again and initData
 * fills the summary views from it. A coupon amount typed by the user is checked against the
 * order's limits and subtracted from the total to give payPrice, which the coupon watcher and
 * initData both write along with the pay-total label. Submitting runs checkInfo, then payMyOrder
 * posts payPrice and the coupon, and the reply's status code decides the next screen or message.
 */
package com.norlemex.estore.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.OrderDao;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.entity.OrderDetail;
import com.norlemex.estore.my.BuyedShopActivity;
import com.norlemex.estore.my.FundsTopUpActivity;
import com.norlemex.estore.my.RegisterProtocolActivity;
import com.norlemex.estore.my.UpdatePayPwdActivity;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.util.DisplayUtil;
import com.norlemex.view.DialogLoading;

/**
 * 淘宝订单 - 确认付款页面
 */

public class OrderSubmitPayTbActivity extends BaseActivity {
    private Button mCommonTextTitle;// 标题
    private Button btnBack;// 返回
    private TextView textOrderCode;// 订单号
    private TextView textCreateTime;// 创建时间
    private TextView textShopName;// 商品名称
    private TextView textProducePrice;// 商品限额
    private TextView textXbj;// 信保金
    private TextView textXbjTip;// 信保金提示
    private TextView textTotalPrice;// 总价
    private TextView textFactorage;// 可用手续费券
    private TextView textMemberMoney;// 可抵用的会员余额
    private TextView textVoucher;// 可抵用的代金券
    private TextView textPayTotal;// 支付总计
    private TextView textAgreement;// 立即入驻服务协议
    private Button btnTopUp;// 充值
    private EditText editCoupon;// 使用券金额
    private EditText editPayPassword;// 支付密码
    private CheckBox cbAgreement;// 同意协议
    private Button btnSubmit;// 立即提交

    /**
     * Builds the request arguments passed to volleyHelp for loading and paying the order, and
     * parses the JSON replies into OrderDetail or BaseEntity.
     */
    private OrderDao orderDao;
    /**
     * Starts as the intent extra, which is null when the extra is absent, and is replaced by the
     * server's order after a successful reload; every read checks for null except payMyOrder,
     * which runs only after checkInfo has confirmed it.
     */
    private Order entity;

    /**
     * Order total minus the accepted coupon amount; it is what checkInfo compares with member
     * money and what payMyOrder sends, e.g. total 100 with coupon 30 gives 70.
     */
    private long payPrice;// 最终支付价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_submit_pay_tb);

        init();
    }

    private void init() {
        entity = (Order) getIntent().getSerializableExtra("entity");
        orderDao = new OrderDao();

        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.order_tb_pay);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        textOrderCode = (TextView) findViewById(R.id.text_order_code);
        textCreateTime = (TextView) findViewById(R.id.text_createTime);
        textShopName = (TextView) findViewById(R.id.text_shop_name);
        textProducePrice = (TextView) findViewById(R.id.text_shop_price);
        textXbj = (TextView) findViewById(R.id.text_xbj);
        textXbjTip = (TextView) findViewById(R.id.text_xbj_tip);
        textTotalPrice = (TextView) findViewById(R.id.text_total_price);
        textFactorage = (TextView) findViewById(R.id.text_factorage);
        textMemberMoney = (TextView) findViewById(R.id.text_member_price);
        textVoucher = (TextView) findViewById(R.id.text_voucher);
        textPayTotal = (TextView) findViewById(R.id.text_pay_total);
        textAgreement = (TextView) findViewById(R.id.text_agreement);
        textAgreement.setOnClickListener(this);
        btnTopUp = (Button) findViewById(R.id.btn_top_up);
        btnTopUp.setOnClickListener(this);
        editCoupon = (EditText) findViewById(R.id.edit_coupon);
        editCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no order loaded, payPrice is left as it is and only the label is rewritten
                // from it.
                if (entity != null) {
                    // An emptied coupon box restores the full total, so removing a coupon undoes
                    // its discount.
                    if (s == null || s.length() == 0) {
                        payPrice = entity.getTotalPrice();
                    } else {
                        // A coupon must not exceed the fee coupons, the vouchers or the total,
                        // checked in that order; the first limit broken shows its toast and
                        // returns before payPrice or the label change, so both keep their earlier
                        // values.
                        if (Long.parseLong(s.toString()) > entity.getFactorage()) {
                            Toast.makeText(OrderSubmitPayTbActivity.this, R.string.order_coupon_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (Long.parseLong(s.toString()) > entity.getVoucher()) {
                            Toast.makeText(OrderSubmitPayTbActivity.this, R.string.order_coupon_small, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (Long.parseLong(s.toString()) > entity.getTotalPrice()) {
                            Toast.makeText(OrderSubmitPayTbActivity.this, R.string.order_coupon_error2, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reached only when all three limits hold, e.g. total 100 and coupon "30"
                        // give payPrice 70 and a label of "70" followed by the currency string.
                        payPrice = entity.getTotalPrice() - Long.parseLong(s.toString());
                    }
                }
                textPayTotal.setText(String.format("%s%s", payPrice, getString(R.string.common_yuan)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editPayPassword = (EditText) findViewById(R.id.edit_pay_password);
        cbAgreement = (CheckBox) findViewById(R.id.cb_agreement);
        textAgreement = (TextView) findViewById(R.id.text_agreement);
        textAgreement.setOnClickListener(this);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so the order and the balances shown with it are fetched again
        // whenever the screen returns to the foreground, including after the top-up or protocol
        // screens it opens.
        getOrderInfo();
    }

    /**
     * 获取订单信息
     */
    private void getOrderInfo() {
        // Without an order or with an id of zero or less, no request is made and initData never
        // runs, so the views keep their layout text.
        if (entity != null && entity.getOrderId() > 0) {
            DialogLoading.showLoading(this, true, "");
            volleyHelp.get(true, OrderSubmitPayTbActivity.class.getSimpleName(),
                    orderDao.getOrderInfo(user.getUserId(), entity.getOrderId()),
                    getString(R.string.order_info_error),
                    new IVolleyHelp() {
                        @Override
                        public void onResponse(String json) {
                            LoginMarkUtil.isState(OrderSubmitPayTbActivity.this, json);
                            DialogLoading.hideLoading();
                            OrderDetail orderDetail = orderDao.parseOrderDetail(json);
                            // Status 0 marks a usable reply; on any other status or a parse
                            // failure the previous entity is kept, yet initData still runs to show
                            // whatever entity holds.
                            if (orderDetail == null || orderDetail.getStatus() != 0) {
                                Toast.makeText(OrderSubmitPayTbActivity.this, R.string.order_info_error, Toast.LENGTH_SHORT).show();
                            } else {
                                // If getOrder returns null, initData blanks every field and
                                // payPrice becomes 0.
                                entity = orderDetail.getOrder();
                            }
                            initData();
                        }

                        @Override
                        public void onErrorResponse() {
                            // A network error only closes the loading dialog; the views and
                            // payPrice stay as they were.
                            DialogLoading.hideLoading();
                        }
                    }
            );
        }
    }

    // 赋值
    private void initData() {
        // Each view falls back to an empty string when there is no order.
        textOrderCode.setText(entity == null ? "" : String.valueOf(entity.getOrderCode()));
        textCreateTime.setText(entity == null ? "" : DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss", entity.getCreateTime()));
        textShopName.setText(entity != null && !TextUtils.isEmpty(entity.getProductName()) ? entity.getProductName() : "");
        textProducePrice.setText(entity == null ? "" : String.format("%s%s", entity.getProductPrice(), getString(R.string.common_yuan)));
        textXbj.setText(entity == null ? "" : String.format("%s%s", entity.getXbj(), getString(R.string.common_yuan)));
        textXbjTip.setText(entity != null && !TextUtils.isEmpty(entity.getIsDrawback()) ? entity.getIsDrawback() : "");
        textTotalPrice.setText(entity == null ? "" : String.format("%s%s", entity.getTotalPrice(), getString(R.string.common_yuan)));
        textFactorage.setText(entity == null ? "" : String.format("%s%s", entity.getFactorage(), getString(R.string.common_yuan)));
        // Member money goes through DisplayUtil.removeZeroAndDot on its string form before the
        // currency suffix is added, unlike the other amounts, which are printed directly.
        textMemberMoney.setText(entity == null ? "" : String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(entity.getMemberMoney())), getString(R.string.common_yuan)));
        textVoucher.setText(entity == null ? "" : String.format("%s%s", entity.getVoucher(), getString(R.string.common_yuan)));
        // Resets payPrice to the full total, then applies a coupon still in the box again through
        // the coupon text watcher.
        payPrice = entity == null ? 0 : entity.getTotalPrice();
        textPayTotal.setText(String.format("%s%s", payPrice, getString(R.string.common_yuan)));
        // Setting the same text fires onTextChanged, so the coupon is checked again against the
        // reloaded limits; if it now breaks one, payPrice stays at the full total set just above.
        editCoupon.setText(editCoupon.getText().toString());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Dispatches on the id of the clicked view; ids not listed fall through with only the
        // superclass handling.
        switch (v.getId()) {
            case R.id.btn_back:// 返回
                finish();
                break;
            case R.id.text_agreement: {// 立即入驻服务协议
                Intent registerProtocolIntent = MIntent.newInstance().toActivity(this, RegisterProtocolActivity.class);
                startActivity(registerProtocolIntent);
                break;
            }
            case R.id.btn_submit: {// 立即提交
                // Both inputs are trimmed before validation, and the trimmed coupon is what gets
                // sent.
                String coupon = editCoupon.getText().toString().trim();
                String payPassword = editPayPassword.getText().toString().trim();

                // The payment is sent only after every check passes, which also guarantees entity
                // is not null inside payMyOrder.
                if (checkInfo(coupon, payPassword)) {
                    payMyOrder(coupon, payPassword);
                }
                break;
            }
            case R.id.btn_top_up: {// 充值
                Intent topUpIntent = MIntent.newInstance().toActivity(this, FundsTopUpActivity.class, "type", 1);
                startActivity(topUpIntent);
                break;
            }
        }
    }

    /**
     * 验证输入信息
     *
     * @param coupon      使用券金额
     * @param payPassword 支付密码
     * @return 是否通过验证
     */
    private boolean checkInfo(String coupon, String payPassword) {
        // Checks run in a fixed order (order present, member money covers payPrice, coupon limits,
        // password entered, agreement checked); the first failure shows its toast and the method
        // returns false.
        boolean isOk = false;

        if (entity == null) {
            Toast.makeText(this, R.string.order_info_error, Toast.LENGTH_SHORT).show();
        } else if (entity.getMemberMoney() < payPrice) {
            Toast.makeText(this, R.string.order_pay_member_money_error, Toast.LENGTH_SHORT).show();
        } else {
            // The coupon limits are checked again here because the watcher leaves payPrice
            // untouched on a rejected value, so a coupon over a limit could still be in the box at
            // submit time.
            if (!TextUtils.isEmpty(coupon)) {
                if (Long.parseLong(coupon) > entity.getFactorage()) {
                    Toast.makeText(this, R.string.order_coupon_error, Toast.LENGTH_SHORT).show();
                    return isOk;
                }
                if (Long.parseLong(coupon) > entity.getVoucher()) {
                    Toast.makeText(this, R.string.order_coupon_small, Toast.LENGTH_SHORT).show();
                    return isOk;
                }
                if (Long.parseLong(coupon) > entity.getTotalPrice()) {
                    Toast.makeText(this, R.string.order_coupon_error2, Toast.LENGTH_SHORT).show();
                    return isOk;
                }
            }
            if (TextUtils.isEmpty(payPassword)) {
                Toast.makeText(this, R.string.order_pay_password_empty, Toast.LENGTH_SHORT).show();
                // Moves focus to the empty password field so the user can type straight away.
                editPayPassword.requestFocus();
            } else if (!cbAgreement.isChecked()) {
                Toast.makeText(this, R.string.release_shop_agreement_empty, Toast.LENGTH_SHORT).show();
            } else {
                isOk = true;
                // Closes the soft keyboard only on success, just before the payment request
                // starts.
                InputMethod.closeInputMethod(this);
            }
        }

        return isOk;
    }

    /**
     * 支付订单
     *
     * @param coupon      使用券金额
     * @param payPassword 支付密码
     */
    private void payMyOrder(String coupon, String payPassword) {
        DialogLoading.showLoading(this, true, "");
        // Sends the user id, order id, payPrice and the coupon ("0" when the box is empty); the
        // password goes through orderDao.password as a separate argument.
        volleyHelp.post(true, OrderSubmitPayTbActivity.class.getSimpleName(),
                orderDao.payMyOrder(user.getUserId(), entity.getOrderId(), payPrice,
                        TextUtils.isEmpty(coupon) ? "0" : coupon),
                getString(R.string.order_pay_fail), orderDao.password(payPassword),
                new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        // This local entity shadows the order field and holds only the reply
                        // status.
                        BaseEntity entity = orderDao.parseBaseEntity(json);
                        // Status 0 means paid: the screen opens the bought-items list, sets
                        // RESULT_OK and finishes.
                        if (entity != null && entity.getStatus() == 0) {
                            Toast.makeText(OrderSubmitPayTbActivity.this, R.string.order_pay_success, Toast.LENGTH_SHORT).show();
                            // 跳转到已购买页面
                            Intent buyedShopIntent = MIntent.newInstance().toActivity(OrderSubmitPayTbActivity.this, BuyedShopActivity.class);
                            startActivity(buyedShopIntent);
                            // The result is set before finish so that a caller that started this
                            // screen for a result receives RESULT_OK.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else if (entity != null && entity.getStatus() == 1) {
                            Toast.makeText(OrderSubmitPayTbActivity.this, R.string.order_pay_pwd_empty, Toast.LENGTH_SHORT).show();
                            Intent updatePayPwdIntent = MIntent.newInstance().toActivity(OrderSubmitPayTbActivity.this, UpdatePayPwdActivity.class);
                            startActivity(updatePayPwdIntent);
                        } else if (entity != null && entity.getStatus() == 2) {
                            Toast.makeText(OrderSubmitPayTbActivity.this, R.string.order_pay_pwd_error, Toast.LENGTH_SHORT).show();
                        } else if (entity != null && entity.getStatus() == 3) {
                            Toast.makeText(OrderSubmitPayTbActivity.this, R.string.order_payed, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OrderSubmitPayTbActivity.this, R.string.order_pay_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse() {
                        // A network error only closes the loading dialog, so the user can submit
                        // again.
                        DialogLoading.hideLoading();
                    }
                });
    }

}
