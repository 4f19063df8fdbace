/*
 * Resets a forgotten password by phone: the user enters a number, requests a verification code,
 * then submits the code with a new password. A TextWatcher formats the number into 3-4-4 digit
 * groups and enables the get-code button once all 11 digits are present. During a 61-second
 * countdown, mGetCodeEnable stops the watcher from touching that button. Taps are validated here
 * and passed to the injected presenter, whose results come back through getCodeResponse and
 * getFindPasswordDaata.
 */
package com.norlemex.estore.module.userlogin.forgetpassword;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.FindPasswordBean;
import com.norlemex.estore.data.bean.FindPwdsendCodeBean;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.dialog.DialogPasswordErrorFragment;
import com.norlemex.estore.injector.components.DaggerForgetPasswordComponent;
import com.norlemex.estore.injector.modules.ForgetPasswordModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.utils.CountTimerUtils;
import com.norlemex.estore.utils.PhoneFormatCheckUtils;
import com.norlemex.estore.utils.SpannableStringUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

public class ForgetPasswordActivity extends ToolbarActivity implements ForgetPasswordContract.View {

    @Inject
    ForgetPasswordContract.Presenter mPresenter;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.rlPhoneNumber)
    RelativeLayout rlPhoneNumber;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    /**
     * A new countdown is created on each get-code tap; onDestroy cancels the latest one.
     */
    private CountTimerUtils mCountTimerUtils;

    /**
     * False while a countdown runs, so typing cannot re-enable tvGetCode; the countdown's finish
     * callback sets it back to true.
     */
    private boolean mGetCodeEnable = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        DaggerForgetPasswordComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .forgetPasswordModule(new ForgetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        String endString = "登录遇到问题？请拨打客服电话";
        SpannableStringUtils.setTvStringColor(tvPhoneNum, endString, "400-000-0000", getResources().getColor(R.color.text_999), getResources().getColor(R.color.login_tv_color_f60));
        etPhoneNumber.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String setToolbarTitle() {
        return "忘记密码";
    }


    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text disables the button and returns early, which also keeps builder.charAt
            // below from indexing an empty builder.
            if (s == null || s.length() == 0) {
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_999));
                return;
            }

            StringBuilder builder = new StringBuilder();

            // Rebuilds the text. Spaces are dropped except at positions 3 and 8, and when the
            // builder reaches length 4 or 9 with a digit last, a space is inserted before that
            // digit. For example, 13812345678 becomes '138 1234 5678', which is 13 characters.
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    builder.append(s.charAt(i));

                    if ((builder.length() == 4 || builder.length() == 9)
                            && builder.charAt(builder.length() - 1) != ' ') {
                        builder.insert(builder.length() - 1, ' ');

                    }
                }
            }

            // setText below fires onTextChanged again, but that pass finds the text already
            // formatted, so it skips this branch and the recursion stops.
            if (!builder.toString().equals(s.toString())) {
                // The cursor goes one past the edit and shifts around an inserted space. Typing
                // the fourth digit of '1381' gives start 3 and builder '138 1', which has a space
                // at 3, so the index becomes 5, just after the new digit. A deletion moves the
                // cursor back to start.
                int index = start + 1;
                if (builder.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }

                etPhoneNumber.setText(builder.toString());
                etPhoneNumber.setSelection(index);
            }
            // While a countdown runs, only the formatting above happens and the button is left
            // alone.
            if (!mGetCodeEnable) {
                return;
            }

            // 13 is 11 digits plus the two inserted spaces, so the button turns on only for a
            // complete number.
            if (etPhoneNumber.getText().toString().trim().length() < 13) {
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_999));
            } else {
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.login_tv_color_f60));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.tv_get_code, R.id.tv_complete, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Strips the spaces the watcher added before the number is checked and sent.
                String phoneNum = etPhoneNumber.getText().toString().trim().replace(" ", "");

                if (!PhoneFormatCheckUtils.isChinaPhoneLegal(phoneNum)) {
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }

                // The flag is cleared before the 61000 ms countdown starts, which ticks every 1000
                // ms, so watcher passes during it leave tvGetCode alone.
                mGetCodeEnable = false;
                mCountTimerUtils = new CountTimerUtils(61000, 1000, tvGetCode,
                        new CountTimerUtils.CountTimerUtilsCallack() {
                            @Override
                            public void CountTimeronFinish() {
                                mGetCodeEnable = true;
                            }
                        });
                mCountTimerUtils.start();
                mPresenter.getForgetPswCode(phoneNum);
                break;
            case R.id.tv_complete:
                // Every space is removed from all three fields, not only at the ends. The checks
                // then run in the order phone, code, password, and the first empty field shows a
                // toast and stops.
                String phone = etPhoneNumber.getText().toString().trim().replace(" ", "");
                String code = etVerification.getText().toString().trim().replace(" ", "");
                String password = etPassword.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                // A password under 6 characters opens DialogPasswordErrorFragment instead of
                // showing a toast. The presenter receives the password in plain text.
                if (password.length() < 6) {
                    addFragment(DialogPasswordErrorFragment.newInstance("1"));
                    return;
                }
                mPresenter.findPassword(phone, code, password);
                break;
            case R.id.tv_phone_num:
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }

    @Override
    public void getFindPasswordDaata(FindPasswordBean findPasswordBean) {
        // Only the string status "0" counts as success: a toast, then onBackPressed leaves the
        // screen. Any other status gives no feedback here.
        if (TextUtils.equals(findPasswordBean.getStatus(), "0")) {
            ToastUtils.show("重置密码成功");
            onBackPressed();
        }

    }

    @Override
    public void getCodeResponse(FindPwdsendCodeBean findPwdsendCodeBean) {
        // A null response is ignored. Numeric status 0 shows a success toast and anything else
        // shows a failure toast, and the countdown keeps running either way.
        if (findPwdsendCodeBean == null) {
            return;
        }

        if (findPwdsendCodeBean.getStatus() != 0) {
            ToastUtils.show("验证码发送失败");
        } else {
            ToastUtils.show("验证码发送成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from ticking, and from calling back into this activity,
        // after it is destroyed.
        if (mCountTimerUtils != null) {
            mCountTimerUtils.cancel();
        }
    }
}
