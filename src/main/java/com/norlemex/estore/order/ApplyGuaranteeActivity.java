/*
 * Lets the user apply a price guarantee on an order: the entered guarantee amount plus a service
 * fee, minus an optional coupon, is charged against the member's balance. The Order comes in
 * through the "entity" extra, and each onResume reloads it from the server through getOrderInfo.
 * After the reload, initData fills the labels and clears every input. Two TextWatchers keep the
 * payPrice field and the total label in step as either amount changes. On submit, checkInfo
 * validates the form and payMyOrder posts the request, acting on the status code in the reply.
 */
package com.norlemex.estore.order;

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
import com.norlemex.estore.my.FundsTopUpActivity;
import com.norlemex.estore.my.RegisterProtocolActivity;
import com.norlemex.estore.my.UpdatePayPwdActivity;
import com.norlemex.util.DateUtil;
import com.norlemex.util.DisplayUtil;
import com.norlemex.view.DialogLoading;

/**
 * 申请价保页面
 *
 */
public class ApplyGuaranteeActivity extends BaseActivity {

    // 标题栏
    private Button mCommonTextTitle;
    // 返回按钮
    private Button btnBack;
    // 订单编号
    private TextView textOrderCode;
    // 下单时间
    private TextView textCreateTime;
    // 商品名称
    private TextView textShopName;
    // 商品原单价
    private TextView textTotalPrice;
    // 用户充值余额
    private TextView textMemberMoney;
    // 前往充值
    private Button btnTopUp;
    // 价保金额
    private EditText editGuaranteeBalance;
    // 本次价保服务费
    private TextView textGuaranteeService;
    // 可用优惠券金额
    private TextView textVoucher;
    // 使用优惠券金额
    private EditText editCoupon;
    // 需要支付金额
    private TextView textPayTotal;
    // 支付密码
    private EditText editPayPassword;
    // 申请价保协议
    private TextView textAgreement;
    // 勾选协议框
    private CheckBox cbAgreement;
    // 申请价保按钮
    private Button btnSubmit;

    // 需要支付的金额
    private double payPrice;

    // 传递过来的结果
    private Order entity;
    // 订单请求
    private OrderDao orderDao;

    /**
     * Setting the layout must come before init, because init looks up every view in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_apply_guarantee);
        init();
    }

    /**
     * Only wires views and listeners. The order's values are not shown until the fetch started
     * from onResume calls initData.
     */
    private void init() {
        entity = (Order) getIntent().getSerializableExtra("entity");
        orderDao = new OrderDao();
        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.apply_price_guarantee);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        textOrderCode = (TextView) findViewById(R.id.text_order_code);
        textCreateTime = (TextView) findViewById(R.id.text_createTime);
        textShopName = (TextView) findViewById(R.id.text_shop_name);
        textTotalPrice = (TextView) findViewById(R.id.text_total_price);
        textMemberMoney = (TextView) findViewById(R.id.text_member_price);
        btnTopUp = (Button) findViewById(R.id.btn_top_up);
        btnTopUp.setOnClickListener(this);

        // 价保金额
        editGuaranteeBalance = (EditText) findViewById(R.id.edit_guarantee_balance);
        // This watcher uses textGuaranteeService, editCoupon and textPayTotal, which are assigned
        // further down in init. No text change can fire it before init has finished.
        editGuaranteeBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no order, payPrice is left as it was and only the total label is redrawn.
                if (entity != null) {
                    if (s == null || s.length() == 0) {
                        // 清空价保金额服务费金额
                        textGuaranteeService.setText(String.format("%s%s", "0", getString(R.string.common_yuan)));
                        // An empty amount gives a zero fee and zero payable, but any coupon text
                        // is kept.
                        payPrice = 0;
                    } else {
                        // 计算价保金额服务费（1%）
                        textGuaranteeService.setText(String.format("%s%s",
                                DisplayUtil.removeZeroAndDot(String.valueOf(Math.ceil(Long.parseLong(String.valueOf(s)) * 0.01))),
                                getString(R.string.common_yuan)));

                        // The coupon is kept only if it is no more than both the new fee and the
                        // order's voucher. For example, with amount 250 and coupon 2, the total is
                        // 250 + 3 - 2 = 251.
                        String couponMoney = editCoupon.getText().toString().trim();
                        if (!TextUtils.isEmpty(couponMoney)
                                && Long.parseLong(couponMoney) <= Math.ceil(Long.parseLong(String.valueOf(s)) * 0.01)
                                && Long.parseLong(couponMoney) <= entity.getVoucher()) {
                            // 根据所填优惠券金额来计算所需支付的金额
                            payPrice = Long.parseLong(String.valueOf(s)) + Math.ceil(Long.parseLong(String.valueOf(s)) * 0.01) - Long.parseLong(couponMoney);
                        } else {
                            // Clearing the coupon re-enters the coupon watcher with empty text,
                            // which recomputes the total without a discount. The line below then
                            // sets the same value.
                            if (!TextUtils.isEmpty(couponMoney)) {
                                // 优惠券金额超出服务费或可用优惠券金额时清空
                                editCoupon.setText("");
                            }
                            payPrice = Long.parseLong(String.valueOf(s)) + Math.ceil(Long.parseLong(String.valueOf(s)) * 0.01);
                        }
                    }
                }
                // The total is redrawn on every change, including the empty-amount case, where it
                // shows 0.
                textPayTotal.setText(String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(payPrice)), getString(R.string.common_yuan)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 服务费
        textGuaranteeService = (TextView) findViewById(R.id.text_guarantee_service);
        textVoucher = (TextView) findViewById(R.id.text_voucher);
        editCoupon = (EditText) findViewById(R.id.edit_coupon);
        // Validates each coupon edit against the guarantee amount, the fee and the order's
        // voucher. An invalid value is rejected by clearing the field.
        editCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (entity != null) {
                    String price = editGuaranteeBalance.getText().toString().trim();

                    // A coupon typed before any guarantee amount is cleared, and focus moves to
                    // the amount. The setText("") call re-enters this watcher with empty text, so
                    // the toast is not shown twice.
                    if (TextUtils.isEmpty(price)) {
                        payPrice = 0;
                        if (s != null && s.length() > 0) {
                            editCoupon.setText("");
                            Toast.makeText(ApplyGuaranteeActivity.this, R.string.apply_order_guarantee_balance_empty, Toast.LENGTH_SHORT).show();
                            editGuaranteeBalance.requestFocus();
                        }
                    } else {
                        if (s == null || s.length() == 0) {
                            // 根据价保金额来计算所需支付的金额
                            payPrice = Long.parseLong(price) + Math.ceil(Long.parseLong(price) * 0.01);
                        } else {
                            // The coupon may not exceed the fee. For example, an amount of 250
                            // gives a fee of 3, so a coupon of 4 is rejected.
                            if (Long.parseLong(String.valueOf(s)) > Math.ceil(Long.parseLong(price) * 0.01)) {
                                Toast.makeText(ApplyGuaranteeActivity.this, R.string.order_coupon_error3, Toast.LENGTH_SHORT).show();
                                if (s != null && s.length() > 0) {
                                    editCoupon.setText("");
                                }
                                // Returning here skips the label update below. The re-entrant call
                                // caused by setText("") has already redrawn the total without the
                                // coupon.
                                return;
                            } else if (Long.parseLong(String.valueOf(s)) > entity.getVoucher()) {
                                Toast.makeText(ApplyGuaranteeActivity.this, R.string.order_coupon_small, Toast.LENGTH_SHORT).show();

                                if (s != null && s.length() > 0) {
                                    editCoupon.setText("");
                                }
                                return;
                            } else {
                                // 计算所需支付的金额
                                payPrice = Long.parseLong(price) + Math.ceil(Long.parseLong(price) * 0.01);
                                // Compares the coupon with the full total before any discount is
                                // taken.
                                if (Long.parseLong(String.valueOf(s)) > payPrice) {
                                    Toast.makeText(ApplyGuaranteeActivity.this, R.string.order_coupon_error, Toast.LENGTH_SHORT).show();
                                    if (s != null && s.length() > 0) {
                                        editCoupon.setText("");
                                    }
                                    return;
                                } else {
                                    // 减掉优惠券需要支付的金额
                                    payPrice = Long.parseLong(price) + Math.ceil(Long.parseLong(price) * 0.01) - Long.parseLong(String.valueOf(s));
                                }
                            }
                        }
                    }
                }
                textPayTotal.setText(String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(payPrice)), getString(R.string.common_yuan)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        textPayTotal = (TextView) findViewById(R.id.text_pay_total);
        editPayPassword = (EditText) findViewById(R.id.edit_pay_password);

        textAgreement = (TextView) findViewById(R.id.text_agreement);
        textAgreement.setOnClickListener(this);

        cbAgreement = (CheckBox) findViewById(R.id.cb_agreement);
        textAgreement = (TextView) findViewById(R.id.text_agreement);
        textAgreement.setOnClickListener(this);

        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the top-up or agreement screens. The
        // order, and with it the member balance, is therefore refetched, and the form is reset
        // each time.
        getOrderInfo();
    }

    /**
     * 获取订单详情信息
     */
    private void getOrderInfo() {
        // With no order or no positive order id, nothing is fetched and initData is never called.
        if(entity == null || entity.getOrderId() <= 0)
            return ;
        DialogLoading.showLoading(this, true, "");
        volleyHelp.get(true, ApplyGuaranteeActivity.class.getSimpleName(), orderDao.getOrderInfo(user.getUserId(), entity.getOrderId()),
                getString(R.string.order_info_error), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        OrderDetail orderDetail = orderDao.parseOrderDetail(json);
                        // Only status 0 replaces the order. Otherwise the previous entity is kept,
                        // and initData below still resets the form.
                        if (orderDetail != null && orderDetail.getStatus() == 0) {
                            // 更新当前显示的数据
                            entity = orderDetail.getOrder();
                        } else {
                            Toast.makeText(ApplyGuaranteeActivity.this, R.string.order_info_error, Toast.LENGTH_SHORT).show();
                        }
                        initData();
                    }

                    @Override
                    public void onErrorResponse() {
                        // On a network error the dialog closes, but the fields are neither filled
                        // nor reset.
                        DialogLoading.hideLoading();
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        textOrderCode.setText(entity == null ? "" : String.valueOf(entity.getOrderCode()));
        textCreateTime.setText(entity == null ? "" : DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss", entity.getCreateTime()));
        textShopName.setText(entity == null || TextUtils.isEmpty(entity.getProductName()) ? "" : entity.getProductName());
        textTotalPrice.setText(entity == null ? "" : String.format("%s%s", entity.getTotalPrice(), getString(R.string.common_yuan)));
        textMemberMoney.setText(entity == null ? "" : String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(entity.getMemberMoney())), getString(R.string.common_yuan)));
        // Clearing both inputs fires their watchers, which zero payPrice. The explicit resets
        // after them leave the labels at 0 either way.
        editGuaranteeBalance.setText("");
        textGuaranteeService.setText(String.format("0%s", getString(R.string.common_yuan)));
        textVoucher.setText(entity == null ? "" : String.format("%s%s", entity.getVoucher(), getString(R.string.common_yuan)));
        editCoupon.setText("");
        payPrice = 0;
        textPayTotal.setText(String.format("0%s", getString(R.string.common_yuan)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // 申请价保协议
            case R.id.text_agreement:
                Intent registerProtocolIntent = MIntent.newInstance().toActivity(this, RegisterProtocolActivity.class);
                startActivity(registerProtocolIntent);
                break;
            // 申请价保
            case R.id.btn_submit:
                String balance = editGuaranteeBalance.getText().toString().trim();
                String coupon = editCoupon.getText().toString().trim();
                String password = editPayPassword.getText().toString().trim();
                // The coupon is not checked again here, because the coupon watcher has already
                // cleared any invalid value. payPrice is sent as the string form of a double, such
                // as "251.0".
                if(checkInfo(balance, password))
                    payMyOrder(String.valueOf(payPrice), balance, coupon, password);
                break;
            case R.id.btn_top_up:
                // Opens the top-up screen with the extra type set to 1. The new balance is picked
                // up when onResume refetches the order.
                Intent topUpIntent = MIntent.newInstance().toActivity(this, FundsTopUpActivity.class, "type", 1);
                startActivity(topUpIntent);
                break;
        }
    }

    /**
     * 检测信息
     */
    private boolean checkInfo(String balance, String password) {
        // Checks run in a fixed order and stop at the first failure: amount present, non-negative
        // total, enough balance, password present, agreement ticked.
        if(TextUtils.isEmpty(balance)) {
            Toast.makeText(this, R.string.apply_order_guarantee_balance_empty, Toast.LENGTH_SHORT).show();
            editGuaranteeBalance.requestFocus();
            return false;
        } else if (payPrice < 0) {
            Toast.makeText(this, R.string.order_pay_price_error, Toast.LENGTH_SHORT).show();
            return false;
        } else if (entity != null && entity.getMemberMoney() < payPrice) {
            Toast.makeText(this, R.string.order_pay_member_money_error, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.order_pay_password_empty, Toast.LENGTH_SHORT).show();
            editPayPassword.requestFocus();
            return false;
        } else if (!cbAgreement.isChecked()) {
            Toast.makeText(this, R.string.release_shop_agreement_empty, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // The keyboard is closed only when every check passes, just before the request is
            // sent.
            InputMethod.closeInputMethod(this);
            return true;
        }
    }

    /**
     * 支付订单
     */
    private void payMyOrder(String payPrice, String payGuranPrice, String voucher, String password) {
        DialogLoading.showLoading(this, true, "");
        // The payPrice parameter shadows the field, and the voucher argument is the coupon text,
        // which may be empty. The password is passed separately through orderDao.password.
        volleyHelp.post(true, ApplyGuaranteeActivity.class.getSimpleName(), orderDao.applyPriceGuarantee(entity.getOrderId(), user.getUserId(), payPrice, payGuranPrice, voucher),
                getString(R.string.order_pay_fail), orderDao.password(password), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        // This local BaseEntity shadows the Order field of the same name inside
                        // the callback.
                        BaseEntity entity = orderDao.parseBaseEntity(json);
                        if (entity != null && entity.getStatus() == 0) {
                            // 申请成功
                            Toast.makeText(ApplyGuaranteeActivity.this, R.string.order_pay_success, Toast.LENGTH_SHORT).show();
                            // RESULT_OK tells the calling screen that the application succeeded.
                            setResult(RESULT_OK);
                            finish();
                        } else if (entity != null && entity.getStatus() == 1) {
                            // 没有支付密码，要求用户设置支付密码
                            Toast.makeText(ApplyGuaranteeActivity.this, R.string.order_pay_pwd_empty, Toast.LENGTH_SHORT).show();
                            // Status 1 means the account has no payment password, so the user is
                            // sent to set one. This screen stays open behind it.
                            Intent updatePayPwdIntent = MIntent.newInstance().toActivity(ApplyGuaranteeActivity.this, UpdatePayPwdActivity.class);
                            startActivity(updatePayPwdIntent);
                        } else if (entity != null && entity.getStatus() == 2) {
                            // 支付密码错误
                            Toast.makeText(ApplyGuaranteeActivity.this, R.string.order_pay_pwd_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // 申请价保失败
                            Toast.makeText(ApplyGuaranteeActivity.this, R.string.order_pay_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse() {
                        // On a network error only the dialog is closed, and the form keeps its
                        // values.
                        DialogLoading.hideLoading();
                    }
                });
    }
}
