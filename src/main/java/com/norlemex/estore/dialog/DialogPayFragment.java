/*
 * Shows a payment dialog for either a purchase amount or a withdrawal. It collects a password of
 * at least six characters and hands it on through EventBus with the payPwdInput tag, without
 * checking it. One newInstance stores a float price; the other stores a withdrawal amount string
 * and a type. initView sizes the views through ViewCalculateUtil, reads both kinds of arguments
 * and picks the text for tvPrice. onClick handles closing, the forgotten-password link and paying.
 * It shares its layout with DialogPayFinancialFragment and differs in the arguments it reads and
 * the event tag it posts.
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
import com.norlemex.estore.utils.ViewCalculateUtil;

import org.greenrobot.eventbus.EventBus;

public class DialogPayFragment extends BaseDialogFragment {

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
     * Read with getFloat, which gives 0f whenever the float factory was not the one used.
     */
    private Float price;


    /**
     * Purchase form: stores the amount under "price", which initView reads back.
     */
    public static DialogPayFragment newInstance(Float price) {
        Bundle bundle = new Bundle();
        DialogPayFragment fragment = new DialogPayFragment();
        bundle.putFloat("price", price);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Withdrawal form: stores the type and amount as Serializable strings under "type" and
     * "withdrawmoney"; initView shows the amount only when the type equals "withdraw".
     */
    public static DialogPayFragment newInstance(String withdrawMoney,String type) {
        Bundle bundle = new Bundle();
        DialogPayFragment fragment = new DialogPayFragment();
        bundle.putSerializable("type", type);
        bundle.putSerializable("withdrawmoney", withdrawMoney);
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

        ViewCalculateUtil.setViewLinearLayoutParam(tvPay, 440, 78, 42, 71, 50, 50);
        ViewCalculateUtil.setViewLinearLayoutParam(rlPassword, 440, 78, 42, 0, 50, 50);

        ViewCalculateUtil.setViewLayoutParam(tvForgetPwd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 35);

        // Gives 0f when the withdrawal factory was used, since that factory stores no "price".
        price = getArguments().getFloat("price");
        // Both are null after the float factory, which stores neither key, and the casts pass null
        // through.
        String type = (String) getArguments().getSerializable("type");
        String withdrawMoney = (String) getArguments().getSerializable("withdrawmoney");

        // Checked shows the password in plain text and unchecked masks it; the cursor is then
        // moved to the end so typing continues after the last character.
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
            // Shows the float as Java prints it, with no further formatting; e.g. 12.5f becomes
            // "12.5" and 10f becomes "10.0".
            tvPrice.setText(price +"");
        }


        // TextUtils.equals accepts null, so a missing type skips this branch. With "withdraw", the
        // amount string replaces the float text set just above, so the order of these two blocks
        // decides what is shown.
        if (TextUtils.equals(type,"withdraw")){

            tvPrice.setText(withdrawMoney);
        }

    }

    /**
     * Click handler for the close icon, forgot-password text and pay button, wired through
     * DialogPayFragment_ViewBinding.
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
                // The password is trimmed before the length check; e.g. "12345" is refused with a
                // toast and the dialog stays open, while " 123456 " passes as "123456".
                String payPwd = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(payPwd) || payPwd.length() < 6) {
                    mActivity.toastFailed("密码最低6位！");
                    return;
                }

                // Same flow as the financial dialog but with the payPwdInput tag, so only handlers
                // for that tag get the password; the dialog closes right after posting.
                EventBus.getDefault().post(new MessageEvent(EventTag.payPwdInput, payPwd));
                finishSelf();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart() the window is sized to wrap its content.
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // Outside taps do not dismiss this dialog.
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
