/*
 * Shows an order passed in as the "entity" extra and pays its deposit amount (getBzj) with the
 * user's trade password. onCreate binds the views, and each onResume calls getOrderInfo, whose
 * reply replaces entity and calls initData to fill the screen. There is no voucher field, so the
 * amount shown and the amount submitted are both the current entity's getBzj. A submit runs
 * checkInfo, then payMyOrder posts the deposit and acts on the returned status.
 */
package com.norlemex.estore.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * @ClassName: PayGuaranteeActivity
 * @Description: 天猫商铺-支付保证金
 */
public class PayGuaranteeActivity extends BaseActivity {
    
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
     * 订单总金额
     */
    private TextView textTotalPrice;
    
    /**
     * 保证金
     */
    private TextView textBzj;
    
    /**
     * 保证金说明文字
     */
    private TextView textBzjTip;
    
    /**
     * 卡内余额
     */
    private TextView textMemberMoney;
    
    /**
     * 立即充值
     */
    private Button btnTopUp;
    
    /**
     * 支 付 金 额
     */
    private TextView textPayTotal;
    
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
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_guarantee);
        
        // init only binds views and reads the extra; the values appear once the request started in
        // onResume returns.
        init();
    }
    
    /**
     * 初始化界面
     */
    private void init() {
        // If the extra is missing, entity stays null, getOrderInfo sends no request, and initData
        // is never called.
        entity = (Order) getIntent().getSerializableExtra("entity");
        orderDao = new OrderDao();
        
        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
                .findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.sell_shop_payment_deposit);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        textOrderCode = (TextView) findViewById(R.id.text_order_code);
        textCreateTime = (TextView) findViewById(R.id.text_createTime);
        textShopName = (TextView) findViewById(R.id.text_shop_name);
        textTotalPrice = (TextView) findViewById(R.id.text_total_price);
        textBzj = (TextView) findViewById(R.id.text_bzj);
        textBzjTip = (TextView) findViewById(R.id.text_bzj_tip);
        textMemberMoney = (TextView) findViewById(R.id.text_member_price);
        btnTopUp = (Button) findViewById(R.id.btn_top_up);
        btnTopUp.setOnClickListener(this);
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
        // The order is fetched again on every resume, so a balance changed on the top-up screen is
        // shown after returning.
        getOrderInfo();
    }
    
    /**
     * 获取订单信息
     */
    private void getOrderInfo() {
        // Only an order with a positive id is fetched; otherwise no loading dialog appears.
        if (entity != null && entity.getOrderId() > 0) {
            DialogLoading.showLoading(this, true, "");
            volleyHelp.get(true, PayGuaranteeActivity.class.getSimpleName(),
                    orderDao.getOrderInfo(user.getUserId(), entity.getOrderId()),
                    getString(R.string.order_info_error), new IVolleyHelp() {
                        
                        @Override
                        public void onResponse(String json) {
                            DialogLoading.hideLoading();
                            OrderDetail orderDetail = orderDao.parseOrderDetail(json);
                            if (orderDetail != null && orderDetail.getStatus() == 0) {
                                Order tempOrder = orderDetail.getOrder();
                                // The server's order replaces entity, but its shop type is copied
                                // from the order passed in, because initData chooses the deposit
                                // tip from that value.
                                tempOrder.setShopType(entity.getShopType());
                                entity = tempOrder;
                            } else {
                                Toast.makeText(PayGuaranteeActivity.this, R.string.order_info_error,
                                        Toast.LENGTH_SHORT).show();
                            }
                            // initData runs on a failed status as well, showing whatever entity
                            // held before.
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
        textOrderCode.setText(entity == null ? "" : String.valueOf(entity.getOrderCode()));
        textCreateTime.setText(entity == null ? "" : DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss",
                entity.getCreateTime()));
        textShopName.setText(entity != null && !TextUtils.isEmpty(entity.getProductName()) ? entity
                .getProductName() : "");
        textTotalPrice.setText(entity == null ? "" : String.format("%s%s", entity.getTotalPrice(),
                getString(R.string.common_yuan)));
        // Unlike the other fields, the deposit shows "0" plus the yuan suffix rather than an empty
        // string when entity is null.
        textBzj.setText(entity == null ? String.format("0%s", getString(R.string.common_yuan)) : String.format(
                "%s%s", entity.getBzj(), getString(R.string.common_yuan)));
        // Shop type 3 selects the second deposit explanation; any other type gets the first.
        textBzjTip.setText(entity == null ? "" : (entity.getShopType() == 3 ? getString(R.string.pay_guarantee_bzj_tip2) : getString(R.string.pay_guarantee_bzj_tip)));
        textMemberMoney.setText(entity == null ? "" : String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(entity.getMemberMoney())),
                getString(R.string.common_yuan)));
        // The pay total is the deposit itself, the same value onClick submits.
        textPayTotal.setText(entity == null ? "" : String.format("%s%s", entity.getBzj(),
                getString(R.string.common_yuan)));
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
            Intent registerProtocolIntent = MIntent.newInstance().toActivity(PayGuaranteeActivity.this,
                    RegisterProtocolActivity.class);
            startActivity(registerProtocolIntent);
            break;
        
        case R.id.btn_submit:
            // 确 定 提 交
            String payPassword = editPayPassword.getText().toString().trim();
            if (checkInfo(payPassword)) {
                // The amount sent is the deposit of the latest entity, converted to a string.
                payMyOrder(String.valueOf(entity.getBzj()), payPassword);
            }
            break;
        
        case R.id.btn_top_up:
            // 充   值
            Intent topUpIntent = MIntent.newInstance().toActivity(PayGuaranteeActivity.this,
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
    private boolean checkInfo(String payPassword) {
        boolean result = false;
        if (TextUtils.isEmpty(payPassword)) {
            Toast.makeText(PayGuaranteeActivity.this, R.string.order_pay_password_empty,
                    Toast.LENGTH_SHORT).show();
            editPayPassword.requestFocus();
        } else if (!cbAgreement.isChecked()) {
            Toast.makeText(PayGuaranteeActivity.this, R.string.release_shop_agreement_empty,
                    Toast.LENGTH_SHORT).show();
        } else {
            // The keyboard is closed only when both checks pass.
            InputMethod.closeInputMethod(this);
            result = true;
        }
        return result;
    }
    
    /**
     * 付保证金
     */
    private void payMyOrder(String payPrice, String password) {
        DialogLoading.showLoading(this, true, "");
        volleyHelp.post(true, PayGuaranteeActivity.class.getSimpleName(),
                orderDao.payPriceGuarantee(entity.getOrderId(), user.getUserId(), payPrice),
                getString(R.string.order_pay_fail), orderDao.password(password), new IVolleyHelp() {
                    
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        // This local entity shadows the order field inside the callback; it holds
                        // only the reply's status.
                        BaseEntity entity = orderDao.parseBaseEntity(json);
                        if (entity != null && entity.getStatus() == 0) {
                            Toast.makeText(PayGuaranteeActivity.this, R.string.order_pay_success,
                                    Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else if (entity != null && entity.getStatus() == 1) {
                            Toast.makeText(PayGuaranteeActivity.this, R.string.order_pay_pwd_empty,
                                    Toast.LENGTH_SHORT).show();
                            Intent updatePayPwdIntent = MIntent.newInstance().toActivity(
                                    PayGuaranteeActivity.this, UpdatePayPwdActivity.class);
                            startActivity(updatePayPwdIntent);
                        } else if (entity != null && entity.getStatus() == 2) {
                            Toast.makeText(PayGuaranteeActivity.this,
                                    R.string.order_pay_pwd_error, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PayGuaranteeActivity.this, R.string.order_pay_fail,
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
