/*
 * Shows a reservation order passed in as the "entity" extra and lets the user pay its fee,
 * optionally reduced by a voucher amount, with a trade password. onCreate binds the views, and
 * each onResume calls getOrderInfo, whose reply replaces entity and calls initData to fill the
 * screen. The coupon watcher and initData both write payPrice, which checkInfo checks against the
 * balance and payMyOrder submits. A submit runs checkInfo first, and payMyOrder only runs if it
 * passes; the payment reply is then routed on its status code.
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
import com.norlemex.estore.my.BuyedShopActivity;
import com.norlemex.estore.my.FundsTopUpActivity;
import com.norlemex.estore.my.RegisterProtocolActivity;
import com.norlemex.estore.my.UpdatePayPwdActivity;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.util.DisplayUtil;
import com.norlemex.view.DialogLoading;

/**
 * @ClassName: OrderSubmitPayTmActivity
 * @Description: 天猫商铺-预定卖家 提交支付页面
 */
public class OrderSubmitPayTmActivity extends BaseActivity {
    
    /**
     * Supplies the request arguments handed to volleyHelp and parses the JSON replies into
     * OrderDetail or BaseEntity objects.
     */
    private OrderDao orderDao;
    
    /**
     * 实体对象(当前订单对象)
     */
    private Order entity;
    
    /**
     * Title label, found inside the common title bar layout rather than directly in this screen's
     * layout.
     */
    private Button mCommonTextTitle;
    
    /**
     * 返回
     */
    private Button btnBack;
    
    /**
     * 订单编号
     */
    private TextView textOrderCode;
    
    /**
     * 生成时间
     */
    private TextView textCreateTime;
    
    /**
     * 商铺名称
     */
    private TextView textShopName;
    
    /**
     * 商铺价格
     */
    private TextView textProducePrice;
    
    /**
     * Shows the order's getXbj amount with the yuan suffix; textXbjTip beside it shows the
     * getIsDrawback text, or empty.
     */
    private TextView textXbj;
    
    private TextView textXbjTip;
    
    /**
     * Label for textJsnf; initData switches it between the service-charge string and the jsnf
     * string depending on whether the shop type is 3.
     */
    private TextView textJsnfTitle;
    
    private TextView textJsnf;
    
    private TextView textJsnfTip;
    
    /**
     * 订单总金额
     */
    private TextView textTotalPrice;
    
    /**
     * 需支付手续费
     */
    private TextView textFactorage;
    
    /**
     * 手续费说明
     */
    private TextView textFactorageTip;
    
    /**
     * 卡内余额
     */
    private TextView textMemberMoney;
    
    /**
     * 使用抵用券
     */
    private TextView textVoucher;
    
    /**
     * 支付金额
     */
    private TextView textPayTotal;
    
    /**
     * 立即充值
     */
    private Button btnTopUp;
    
    /**
     * 我的优惠券
     */
    private EditText editCoupon;
    
    /**
     * 抵用券使用后支付金额
     */
    private long payPrice;
    
    /**
     * 填写交易密码
     */
    private EditText editPayPassword;
    
    /**
     * 服务协议
     */
    private TextView textAgreement;
    
    /**
     * 同意服务协议(复选框)
     */
    private CheckBox cbAgreement;
    
    /**
     * 确 定 提 交
     */
    private Button btnSubmit;
    
    /**
     * The layout must be set before init, because init looks up every view in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_submit_pay_tm);
        
        // init only binds views and reads the extra; the values appear once the request started in
        // onResume returns.
        init();
    }
    
    /**
     * 初始化界面
     */
    private void init() {
        // If the extra is missing, entity stays null, getOrderInfo sends no request, and initData
        // is never reached, so the views keep their layout defaults.
        entity = (Order) getIntent().getSerializableExtra("entity");
        orderDao = new OrderDao();
        
        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
                .findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.shop_reserve_seller);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        textOrderCode = (TextView) findViewById(R.id.text_order_code);
        textCreateTime = (TextView) findViewById(R.id.text_createTime);
        textShopName = (TextView) findViewById(R.id.text_shop_name);
        textProducePrice = (TextView) findViewById(R.id.text_shop_price);
        textXbj = (TextView) findViewById(R.id.text_xbj);
        textXbjTip = (TextView) findViewById(R.id.text_xbj_tip);
        textJsnfTitle = (TextView) findViewById(R.id.text_jsnf_title);
        textJsnf = (TextView) findViewById(R.id.text_jsnf);
        textJsnfTip = (TextView) findViewById(R.id.text_jsnf_tip);
        textTotalPrice = (TextView) findViewById(R.id.text_total_price);
        textFactorage = (TextView) findViewById(R.id.text_factorage);
        textFactorageTip = (TextView) findViewById(R.id.text_factorage_tip);
        textMemberMoney = (TextView) findViewById(R.id.text_member_price);
        textVoucher = (TextView) findViewById(R.id.text_voucher);
        textPayTotal = (TextView) findViewById(R.id.text_pay_total);
        textAgreement = (TextView) findViewById(R.id.text_agreement);
        textAgreement.setOnClickListener(this);
        btnTopUp = (Button) findViewById(R.id.btn_top_up);
        btnTopUp.setOnClickListener(this);
        editCoupon = (EditText) findViewById(R.id.edit_coupon);
        // Recomputes payPrice as factorage minus the typed voucher amount. For example, with
        // factorage 50 and voucher balance 30, typing 20 gives payPrice 30. Typing 40 exceeds the
        // balance and shows order_coupon_small. With voucher balance 100, typing 60 exceeds the
        // factorage of 50 and shows order_coupon_error.
        editCoupon.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no order loaded, payPrice is left as it is and only redisplayed.
                if (entity != null) {
                    if (s != null && s.length() != 0) {
                        if (Long.parseLong(s.toString()) > entity.getVoucher()) {
                            Toast.makeText(OrderSubmitPayTmActivity.this,
                                    R.string.order_coupon_small, Toast.LENGTH_SHORT).show();
                            // Returning here also skips the total update, so payPrice and the
                            // shown total keep the last accepted amount rather than the rejected
                            // one.
                            return;
                        } else if (Long.parseLong(s.toString()) > entity.getFactorage()) {
                            Toast.makeText(OrderSubmitPayTmActivity.this, R.string.order_coupon_error,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            payPrice = entity.getFactorage() - Long.parseLong(s.toString());
                        }
                    } else {
                        // Clearing the field restores the full factorage as the amount to pay.
                        payPrice = entity.getFactorage();
                    }
                }
                textPayTotal.setText(String.format("%s%s", payPrice, getString(R.string.common_yuan)));
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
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
        // The order is fetched again on every resume, so the balance shown after coming back from
        // the top-up or password screens comes from a fresh request.
        getOrderInfo();
    }
    
    /**
     * 获取订单信息
     */
    private void getOrderInfo() {
        // Only an order with a positive id is fetched; otherwise the loading dialog is not shown
        // at all.
        if (entity != null && entity.getOrderId() > 0) {
            DialogLoading.showLoading(this, true, "");
            volleyHelp.get(true, OrderSubmitPayTmActivity.class.getSimpleName(),
                    orderDao.getOrderInfo(user.getUserId(), entity.getOrderId()),
                    getString(R.string.order_info_error), new IVolleyHelp() {
                        
                        @Override
                        public void onResponse(String json) {
                            LoginMarkUtil.isState(OrderSubmitPayTmActivity.this, json);
                            DialogLoading.hideLoading();
                            OrderDetail orderDetail = orderDao.parseOrderDetail(json);
                            if (orderDetail != null && orderDetail.getStatus() == 0) {
                                Order tempOrder = orderDetail.getOrder();
                                // The server's order replaces entity, but its shop type is copied
                                // from the order passed in, because initData picks its labels from
                                // that value.
                                tempOrder.setShopType(entity.getShopType());
                                entity = tempOrder;
                            } else {
                                Toast.makeText(OrderSubmitPayTmActivity.this,
                                        R.string.order_info_error, Toast.LENGTH_SHORT).show();
                            }
                            // initData runs on a failed status as well, so the screen then shows
                            // whatever entity held before.
                            initData();
                        }
                        
                        @Override
                        public void onErrorResponse() {
                            // On a network error only the dialog is closed; the views are not
                            // refilled.
                            DialogLoading.hideLoading();
                        }
                    });
        }
    }
    
    /**
     * 填充界面数据
     */
    private void initData() {
        // Each field falls back to an empty string when entity is null, and amounts get the yuan
        // suffix appended.
        textOrderCode.setText(entity == null ? "" : String.valueOf(entity.getOrderCode()));
        textCreateTime.setText(entity == null ? "" : DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss",
                entity.getCreateTime()));
        textShopName.setText(entity != null && !TextUtils.isEmpty(entity.getProductName()) ? entity
                .getProductName() : "");
        textProducePrice.setText(entity == null ? "" : String.format("%s%s",
                entity.getProductPrice(), getString(R.string.common_yuan)));
        textXbj.setText(entity == null ? "" : String.format("%s%s", entity.getXbj(),
                getString(R.string.common_yuan)));
        textXbjTip.setText(entity != null && !TextUtils.isEmpty(entity.getIsDrawback()) ? entity
                .getIsDrawback() : "");
        textJsnfTitle.setText(entity == null ? "" : (entity.getShopType() == 3 ? getString(R.string.order_shop_serviceCharge) : getString(R.string.order_shop_jsnf)));
        textJsnf.setText(entity == null ? "" : String.format("%s%s", entity.getJsnf(),
                getString(R.string.common_yuan)));
        textJsnfTip.setText(entity != null && !TextUtils.isEmpty(entity.getIsDrawback2()) ? entity
                .getIsDrawback2() : "");
        textTotalPrice.setText(entity == null ? "" : String.format("%s%s", entity.getTotalPrice(),
                getString(R.string.common_yuan)));
        textFactorage.setText(entity == null ? "" : String.format("%s%s", entity.getFactorage(),
                getString(R.string.common_yuan)));
        // Shop type 3 selects the second fee explanation text; any other type gets the first.
        textFactorageTip.setText(entity == null ? "" : (entity.getShopType() == 3 ? getString(R.string.order_info_poundage_tip2) : getString(R.string.order_info_poundage_tip)));
        textMemberMoney.setText(entity == null ? "" : String.format("%s%s",
                DisplayUtil.removeZeroAndDot(String.valueOf(entity.getMemberMoney())), getString(R.string.common_yuan)));
        textVoucher.setText(entity == null ? "" : String.format("%s%s", entity.getVoucher(),
                getString(R.string.common_yuan)));
        // Every refresh resets payPrice to the full factorage. A coupon already in the field is
        // then applied again through the coupon watcher.
        payPrice = entity == null ? 0 : entity.getFactorage();
        textPayTotal.setText(String.format("%s%s", payPrice, getString(R.string.common_yuan)));
        // Writing the field's own text back is what fires the watcher; with an empty field the
        // watcher simply sets payPrice to the factorage again.
        editCoupon.setText(editCoupon.getText().toString());
    }
    
    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this screen dispatches on the view id.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        
        case R.id.text_agreement:
            // 服务协议
            Intent registerProtocolIntent = MIntent.newInstance().toActivity(OrderSubmitPayTmActivity.this,
                    RegisterProtocolActivity.class);
            startActivity(registerProtocolIntent);
            break;
        
        case R.id.btn_submit:
            // 确 定 提 交
            String coupon = editCoupon.getText().toString().trim();
            String payPassword = editPayPassword.getText().toString().trim();
            if (checkInfo(coupon, payPassword)) {
                payMyOrder(coupon, payPassword);
            }
            break;
        
        case R.id.btn_top_up:
            // 充   值
            Intent topUpIntent = MIntent.newInstance().toActivity(OrderSubmitPayTmActivity.this,
                    FundsTopUpActivity.class, "type", 1);
            startActivity(topUpIntent);
            break;
        
        default:
            break;
        }
    }
    
    /**
     * 验证信息
     */
    private boolean checkInfo(String coupon, String payPassword) {
        boolean result = false;
        if (entity != null && entity.getMemberMoney() < payPrice) {
            Toast.makeText(OrderSubmitPayTmActivity.this, R.string.order_pay_member_money_error,
                    Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(coupon) && Long.parseLong(coupon) > entity.getVoucher()) {
            Toast.makeText(OrderSubmitPayTmActivity.this, R.string.order_coupon_small,
                    Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(coupon) && Long.parseLong(coupon) > entity.getFactorage()) {
            Toast.makeText(OrderSubmitPayTmActivity.this, R.string.order_coupon_error,
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(payPassword)) {
            Toast.makeText(OrderSubmitPayTmActivity.this, R.string.order_pay_password_empty,
                    Toast.LENGTH_SHORT).show();
            editPayPassword.requestFocus();
        } else if (!cbAgreement.isChecked()) {
            Toast.makeText(OrderSubmitPayTmActivity.this, R.string.release_shop_agreement_empty,
                    Toast.LENGTH_SHORT).show();
        } else {
            // The keyboard is closed only when every check passes.
            InputMethod.closeInputMethod(this);
            result = true;
        }
        return result;
    }
    
    /**
     * 提交订单支付金额
     */
    private void payMyOrder(String coupon, String payPassword) {
        DialogLoading.showLoading(this, true, "");
        volleyHelp.post(true, OrderSubmitPayTmActivity.class.getSimpleName(),
                orderDao.payMyOrder(user.getUserId(), entity.getOrderId(), payPrice, TextUtils
                        .isEmpty(coupon) ? "0" : coupon), getString(R.string.order_pay_fail),
                orderDao.password(payPassword), new IVolleyHelp() {
                    
                    @Override
                    public void onResponse(String json) {
                        LoginMarkUtil.isState(OrderSubmitPayTmActivity.this, json);
                        DialogLoading.hideLoading();
                        // This local entity shadows the order field inside the callback; it holds
                        // only the reply's status.
                        BaseEntity entity = orderDao.parseBaseEntity(json);
                        if (entity != null && entity.getStatus() == 0) {
                            Toast.makeText(OrderSubmitPayTmActivity.this,
                                    R.string.reserve_seller_success, Toast.LENGTH_SHORT).show();
                            Intent buyedShopIntent = MIntent.newInstance().toActivity(
                                    OrderSubmitPayTmActivity.this, BuyedShopActivity.class);
                            // Status 0 opens the bought-shops screen, then reports RESULT_OK to
                            // the caller and closes this screen.
                            startActivity(buyedShopIntent);
                            setResult(RESULT_OK);
                            finish();
                        } else if (entity != null && entity.getStatus() == 1) {
                            // Status 1 opens the pay-password screen; status 2 reports a wrong
                            // password, status 3 reports the order as already paid, and anything
                            // else reports a failure.
                            Toast.makeText(OrderSubmitPayTmActivity.this, R.string.order_pay_pwd_empty,
                                    Toast.LENGTH_SHORT).show();
                            Intent updatePayPwdIntent = MIntent.newInstance().toActivity(
                                    OrderSubmitPayTmActivity.this, UpdatePayPwdActivity.class);
                            startActivity(updatePayPwdIntent);
                        } else if (entity != null && entity.getStatus() == 2) {
                            Toast.makeText(OrderSubmitPayTmActivity.this,
                                    R.string.order_pay_pwd_error, Toast.LENGTH_SHORT).show();
                        } else if (entity != null && entity.getStatus() == 3) {
                            Toast.makeText(OrderSubmitPayTmActivity.this, R.string.order_payed,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OrderSubmitPayTmActivity.this, R.string.order_pay_fail,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    
                    @Override
                    public void onErrorResponse() {
                        // On a network error only the dialog is closed and the screen stays open
                        // for another try.
                        DialogLoading.hideLoading();
                    }
                });
    }
    
}
