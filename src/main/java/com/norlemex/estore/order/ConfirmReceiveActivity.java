/*
 * Confirms receipt of an order after the user enters their payment password. The Order comes in
 * through the "entity" extra and is refetched on each onResume. The refetched copy takes its
 * shopType from the previous entity, and initData then shows code, time, product and total. On
 * submit, checkInfo requires a password, and confirmOrder posts it. The shop type chooses both the
 * value sent to the server and how the reply's status code is read.
 */
package com.norlemex.estore.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.norlemex.estore.my.UpdatePayPwdActivity;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;

/**
 * 确认收货页面
 *
 */
public class ConfirmReceiveActivity extends BaseActivity {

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
    // 需支付总支出
    private TextView textTotalPrice;
    // 支付密码
    private EditText editPayPassword;
    // 提交按钮
    private Button btnSubmit;

    // 传递过来的结果
    private Order entity;
    // 订单请求
    private OrderDao orderDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_confirm_receive);
        init();
    }

    /**
     * Only wires views and listeners. Order data reaches the labels through initData once the
     * fetch started in onResume finishes.
     */
    private void init() {
        entity = (Order) getIntent().getSerializableExtra("entity");
        orderDao = new OrderDao();
        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.order_confirm);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        textOrderCode = (TextView) findViewById(R.id.text_order_code);
        textCreateTime = (TextView) findViewById(R.id.text_createTime);
        textShopName = (TextView) findViewById(R.id.text_shop_name);
        textTotalPrice = (TextView) findViewById(R.id.text_total_price);
        editPayPassword = (EditText) findViewById(R.id.edit_pay_password);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume also covers the return from the payment-password screen.
        getOrderInfo();
    }

    /**
     * 获取订单详情信息
     */
    private void getOrderInfo() {
        // With no order or no positive order id, nothing is fetched and the labels stay as in the
        // layout.
        if(entity == null || entity.getOrderId() <= 0)
            return ;
        DialogLoading.showLoading(this, true, "");
        volleyHelp.get(true, ConfirmReceiveActivity.class.getSimpleName(), orderDao.getOrderInfo(user.getUserId(), entity.getOrderId()),
                getString(R.string.order_info_error), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        OrderDetail orderDetail = orderDao.parseOrderDetail(json);
                        if (orderDetail != null && orderDetail.getStatus() == 0) {
                            // 更新当前显示的数据
                            Order tempOrder = orderDetail.getOrder();
                            // Copies shopType from the order held until now onto the fetched
                            // order. confirmOrder depends on this value to choose its request
                            // value and reply handling.
                            tempOrder.setShopType(entity.getShopType());
                            entity = tempOrder;
                        } else {
                            // On a non-zero status or an unparsable reply, the previous entity is
                            // kept and still displayed.
                            Toast.makeText(ConfirmReceiveActivity.this, R.string.order_info_error, Toast.LENGTH_SHORT).show();
                        }
                        initData();
                    }

                    @Override
                    public void onErrorResponse() {
                        DialogLoading.hideLoading();
                        // Unlike the status path, a network error still fills the labels, using
                        // the order passed in or the last one fetched.
                        initData();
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
        // The total is printed as getTotalPrice() gives it, followed by the currency unit string.
        textTotalPrice.setText(entity == null ? "" : String.format("%s%s", entity.getTotalPrice(), getString(R.string.common_yuan)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                String password = editPayPassword.getText().toString().trim();
                // Only a non-empty password is required locally; the server checks whether it is
                // correct.
                if(checkInfo(password))
                    confirmOrder(password);
                break;
        }
    }

    /**
     * 检测信息
     */
    private boolean checkInfo(String password) {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.order_pay_password_empty, Toast.LENGTH_SHORT).show();
            editPayPassword.requestFocus();
            return false;
        } else {
            InputMethod.closeInputMethod(this);
            return true;
        }
    }

    /**
     * 确认收货
     */
    private void confirmOrder(String password) {
        DialogLoading.showLoading(this, true, "");

        // Shop types 1 and 3 send 1, and any other type sends 2. entity is read without a null
        // check, so this screen expects an order in the "entity" extra.
        volleyHelp.post(true, ConfirmReceiveActivity.class.getSimpleName(), orderDao.confirmOrder(entity.getShopType() == 1 || entity.getShopType() == 3 ? 1 : 2,
                entity.getOrderId(), user.getUserId()), getString(R.string.buy_shop_confirm_fail), orderDao.password(password), new IVolleyHelp() {
            @Override
            public void onResponse(String json) {
                DialogLoading.hideLoading();
                BaseEntity baseEntity = orderDao.parseBaseEntity(json);

                // The two shop-type groups read the same status numbers differently. Here 1 means
                // no payment password is set and 2 means a wrong password.
                if (entity.getShopType() == 1 || entity.getShopType() == 3) {
                    if (baseEntity != null && baseEntity.getStatus() == 0) {
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.buy_shop_confirm_success, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else if (baseEntity != null && baseEntity.getStatus() == 1) {
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.order_pay_pwd_empty, Toast.LENGTH_SHORT).show();
                        Intent updatePayPwdIntent = MIntent.newInstance().toActivity(ConfirmReceiveActivity.this, UpdatePayPwdActivity.class);
                        startActivity(updatePayPwdIntent);
                    } else if (baseEntity != null && baseEntity.getStatus() == 2) {
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.order_pay_pwd_error, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.buy_shop_confirm_fail, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (baseEntity != null && baseEntity.getStatus() == 0) {
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.buy_shop_confirm_success, Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the caller that receipt was confirmed, and the screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    } else if (baseEntity != null && baseEntity.getStatus() == 1) {
                        // For the other shop types, 1 means a wrong order status, 2 an operation
                        // error, 3 no payment password set and 4 a wrong password.
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.order_status_error, Toast.LENGTH_SHORT).show();
                    } else if (baseEntity != null && baseEntity.getStatus() == 2) {
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.order_pay_operation_error, Toast.LENGTH_SHORT).show();
                    } else if (baseEntity != null && baseEntity.getStatus() == 3) {
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.order_pay_pwd_empty, Toast.LENGTH_SHORT).show();
                        // Sends the user to set a payment password, leaving this screen open so
                        // they can try again after returning.
                        Intent updatePayPwdIntent = MIntent.newInstance().toActivity(ConfirmReceiveActivity.this, UpdatePayPwdActivity.class);
                        startActivity(updatePayPwdIntent);
                    } else if (baseEntity != null && baseEntity.getStatus() == 4) {
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.order_pay_pwd_error, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConfirmReceiveActivity.this, R.string.buy_shop_confirm_fail, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onErrorResponse() {
                // A network error only closes the dialog, so the password stays entered for
                // another try.
                DialogLoading.hideLoading();
            }
        });
    }
}
