/*
 * Shows a payment dialog with a preset amount and collects a payment password of at least six
 * characters. The password is not checked here; it is passed on through EventBus with the
 * PayFinancial tag. newInstance stores the amount in the arguments, and initView sizes the views
 * through ViewCalculateUtil, reads the amount back and wires the show-password checkbox. onClick
 * handles closing, the forgotten-password link and paying. The base class supplies mRootView,
 * mWindow and mActivity, and the matching _ViewBinding class fills the annotated view fields.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.ViewCalculateUtil;

import org.greenrobot.eventbus.EventBus;

public class DialogPayFinancialFragment extends BaseDialogFragment {

    @BindView(R.id.iv_closed)
    ImageView ivClosed;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.view_h)
    View viewH;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.rl_password)
    LinearLayout rlPassword;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_price_desc)
    TextView tvPriceDesc;
    /**
     * Set from the arguments in initView; getDouble gives 0.0 when no "price" entry exists, so a
     * missing amount is shown as DoubleFormat's rendering of 0.0.
     */
    private Double price;


    /**
     * Puts the amount under the "price" key that initView reads back; a fragment made with the
     * plain constructor has no arguments, and getArguments() then returns null when initView reads
     * them.
     */
    public static DialogPayFinancialFragment newInstance(double price) {
        Bundle bundle = new Bundle();
        DialogPayFinancialFragment fragment = new DialogPayFinancialFragment();
        bundle.putDouble("price", price);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        //头部
        ViewCalculateUtil.setViewLinearLayoutParam(rlHead, ViewGroup.LayoutParams.MATCH_PARENT, 78);

        ViewCalculateUtil.setTextSize(tvPayDesc, 28);
        ViewCalculateUtil.setTextSize(tvForgetPwd, 23);
        ViewCalculateUtil.setTextSize(tvPriceDesc, 29);
        ViewCalculateUtil.setTextSize(tvPrice, 39);

        //密码
        ViewCalculateUtil.setViewLinearLayoutParam(ll, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 51, 0, 0, 0);

        ViewCalculateUtil.setViewLinearLayoutParam(cbPassword, 28, 28);

        // The pay button and the password row get the same first two size values, 440 and 78, and
        // differ only in the fourth (71 against 0), so the two line up at the same size.
        ViewCalculateUtil.setViewLinearLayoutParam(tvPay, 440, 78, 42, 71, 50, 50);
        ViewCalculateUtil.setViewLinearLayoutParam(rlPassword, 440, 78, 42, 0, 50, 50);

        ViewCalculateUtil.setViewLayoutParam(tvForgetPwd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 35);


        // Looks up the same R.id.cb_password view that is bound to cbPassword, so the listener
        // below lands on that checkbox.
        CheckBox checkBox = mRootView.findViewById(R.id.cb_password);
        price = getArguments().getDouble("price");
        // This local hides the bound tvPrice field; both come from R.id.tv_price in the same root,
        // so either one receives the amount.
        TextView tvPrice = mRootView.findViewById(R.id.tv_price);

        // Checked shows the password as plain text and unchecked masks it; the listener fires only
        // when the state changes, so the field starts in whatever mode the layout gives it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 设置EditText的密码可见
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 设置EditText的密码隐藏
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                etPassword.setSelection(etPassword.getText().toString().length());
            }
        });

        if (price != null) {
            // The amount goes through DoubleFormat.formatDouble before display, and the "" prefix
            // turns its result into the text whatever type it returns.
            tvPrice.setText("" + DoubleFormat.formatDouble(price.doubleValue()));
        }

    }

    /**
     * One handler serves the three clickable views; clicks reach it through the listeners set in
     * DialogPayFinancialFragment_ViewBinding.
     */
    @OnClick({R.id.iv_closed, R.id.tv_forget_pwd, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_closed://关闭
                finishSelf();
                break;
            case R.id.tv_forget_pwd://忘记密码
                ResetPayPasswordActivity.start(getContext());
                break;
            case R.id.tv_pay://支付
                // The password is trimmed before the length check, so surrounding spaces neither
                // count toward the minimum nor get posted.
                String payPwd = etPassword.getText().toString().trim();
                // With fewer than six characters the dialog shows a failure toast and returns,
                // staying open with the text in place; e.g. "12345" is refused, while " 123456 "
                // trims to "123456" and passes.
                if (TextUtils.isEmpty(payPwd) || payPwd.length() < 6) {
                    mActivity.toastFailed("密码最低6位！");
                    return;
                }

                // The password leaves the dialog only through this event, so whatever subscribes
                // to PayFinancial has to verify it.
                EventBus.getDefault().post(new MessageEvent(EventTag.PayFinancial, payPwd));
                // The dialog closes only after a successful post; a refused password above never
                // reaches this line.
                finishSelf();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart() the window is sized to wrap its content in both directions instead
        // of keeping its default size.
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // Taps outside the window do not dismiss it, so within this class only the close icon and
        // a successful pay close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_pay;
    }
}
