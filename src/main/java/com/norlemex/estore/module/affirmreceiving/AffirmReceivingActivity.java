/*
 * Screen where the buyer confirms receipt of an order by entering a payment password. The order id
 * and category type arrive as intent extras from start. Tapping pay sends a non-empty password to
 * the injected presenter, and the category type picks which of three presenter calls is used. The
 * presenter answers through one of the two set...Data callbacks: a "0" result posts a
 * confirmReceipt event carrying the category type and closes the screen, and any other result
 * shows a failure toast. A checkbox toggles whether the password is shown.
 */
package com.norlemex.estore.module.affirmreceiving;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerAffirmReceivingComponent;
import com.norlemex.estore.injector.modules.AffirmReceivingModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AffirmReceivingActivity extends BaseActivity implements AffirmReceivingContract.View {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private int mOrderId;
    private String mCategoryType;
    @Inject
    AffirmReceivingContract.Presenter mPresenter;
    private LoginBean mUser;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_affirm_receiving;
    }

    /**
     * The extra keys here must match those read in initData; a missing order id is read back as 0.
     */
    public static void start(Context context, int orderId, String categoryType) {
        Intent intent = new Intent(context, AffirmReceivingActivity.class);
        intent.putExtra("OrderId", orderId);
        intent.putExtra("categoryType", categoryType);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        DaggerAffirmReceivingComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .affirmReceivingModule(new AffirmReceivingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getIntExtra("OrderId", 0);
        mCategoryType = getIntent().getStringExtra("categoryType");
        // The stored user supplies the user id sent with each request in onViewClicked.
        mUser = AndroidApplication.getInstance().getUser_2();
    }

    @Override
    protected void initView() {
        // Any change of the checkbox flips visibility, whatever the new checked value is.
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setPasswordEye(etPassword);
            }
        });
    }

    private void setPasswordEye(EditText etPassword) {
        // 144 equals 0x90, the value set in the else branch, so each call alternates between 0x80
        // with masked characters and 0x90 with plain text. Any other starting input type takes the
        // plain-text branch first.
        if (144 == etPassword.getInputType()) {
            etPassword.setInputType(0x80);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            etPassword.setInputType(0x90);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the type and transformation have changed.
        etPassword.setSelection(etPassword.getText().toString().length());
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void setAlipayLoanMallNewData(LoanMallNewBean data, String categoryType) {
        // TextUtils.equals accepts null, so a missing code counts as a failure rather than
        // throwing.
        if (TextUtils.equals("0", data.getCode())) {
            EventBus.getDefault().post(new MessageEvent(EventTag.confirmReceipt, categoryType));
            finish();
        } else {
            ToastUtils.show("确认收货失败");
        }
    }

    @Override
    public void setAlipayLoanData(LoanMallNewBean data, String categoryType) {
        // This path checks the status field instead of the code; any value but "0", null included,
        // shows the failure toast.
        if (TextUtils.equals(data.getStatus(), "0")) {
            EventBus.getDefault().post(new MessageEvent(EventTag.confirmReceipt, categoryType));
            finish();
        } else {
            ToastUtils.show("确认收货失败");
        }
    }

    @OnClick({R.id.iv_left_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // Surrounding spaces are trimmed, so a password made only of spaces is rejected as
                // empty.
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入支付密码");
                    return;
                } else {
                    // TIAN_MAO and QI_TA use the hashed-password calls that report through
                    // setAlipayLoanMallNewData, and TAO_BAO uses alipayLoan, which reports through
                    // setAlipayLoanData. A category matching none of the three sends no request.
                    switch (mCategoryType) {
                        case Cons.TIAN_MAO:
                            mPresenter.alipayLoanMallNew(mOrderId, mUser.getUserId(), password, Cons.TIAN_MAO);
                            break;
                        case Cons.TAO_BAO:
                            mPresenter.alipayLoan(mOrderId, mUser.getUserId(), password, Cons.TAO_BAO);
                            break;
                        case Cons.QI_TA:
                            mPresenter.alipayLoanMallNewOther(mOrderId, mUser.getUserId(), password, Cons.QI_TA);
                            break;
                    }
                }
                break;
        }
    }

}
