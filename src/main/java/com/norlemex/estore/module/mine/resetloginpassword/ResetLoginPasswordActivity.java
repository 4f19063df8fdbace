/*
 * Lets the signed-in user change the login password using a phone verification code. initInjector
 * fills mPresenter, then initView shows the stored user's phone masked and wires up the
 * show-password checkbox. The get-code click starts a countdown and asks the presenter to send a
 * code. The complete click checks the inputs locally before asking the presenter to update the
 * password. The presenter answers through getResetPwdCodeData and getUpdateLoginPasswordData,
 * which turn the returned status into a toast, and onDestroy cancels any countdown that was
 * started.
 */
package com.norlemex.estore.module.mine.resetloginpassword;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.ResetPwdSendCodeBean;
import com.norlemex.estore.data.bean.UpdateLoginPasswordBean;
import com.norlemex.estore.dialog.DialogPasswordErrorFragment;
import com.norlemex.estore.injector.components.DaggerResetLoginPasswordComponent;
import com.norlemex.estore.injector.modules.ResetLoginPasswordModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.userlogin.login.LoginActivity;
import com.norlemex.estore.utils.CountTimerUtils;
import com.norlemex.estore.utils.PhoneFormatCheckUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

/**
 * 登录密码——修改
 */

public class ResetLoginPasswordActivity extends ToolbarActivity implements ResetLoginPasswordContract.View {
    @Inject
    ResetLoginPasswordContract.Presenter mPresenter;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Read in initView from the application; its phone number is the one used for both the code
     * request and the password update.
     */
    private LoginBean mUser;
    private boolean mGetCodeEnable = true;
    /**
     * Null until the first get-code click; each such click replaces it with a new timer, and
     * onDestroy cancels whichever one is current.
     */
    private CountTimerUtils mCountTimerUtils;

    /**
     * 开启当前页面的方法
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ResetLoginPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        // Builds the component from the application-wide component and a module constructed with
        // this activity, then injects, which sets mPresenter before any click handler can use it.
        DaggerResetLoginPasswordComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .resetLoginPasswordModule(new ResetLoginPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_reset_login_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        mUser = AndroidApplication.getInstance().getUser_2();
        String phone = mUser.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7 on, hiding the four in
            // between: 13812345678 becomes 138****5678.
            tvPhoneNum.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        }
        cbPassword.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Both buttons share this handler through the debounced listeners set in the view binding, and
     * the view id picks the branch.
     */
    @OnClick({R.id.tv_complete, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete: {
                // Inner spaces are removed as well as the ends, so a code typed as " 12 34 " is
                // sent as "1234".
                String verificationCode = etVerification.getText().toString().trim().replace(" ", "");
                // Only the ends are trimmed, so spaces inside the password are kept and count
                // toward its length.
                String loginPassword = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.show("请输入验证码");
                } else if (TextUtils.isEmpty(loginPassword)) {
                    ToastUtils.show("请输入密码");
                } else {
                    // A password shorter than six characters stops here with the error dialog and
                    // never reaches the presenter; "abc12" (5 characters) is rejected, while
                    // "abc123" passes.
                    if (loginPassword.length() < 6) {
                        addFragment(DialogPasswordErrorFragment.newInstance("1"));
                        return;
                    }
                    // The phone comes from the stored user, not from an input field; the presenter
                    // hashes the password before sending it.
                    mPresenter.updateLoginPassword(mUser.getPhone(), verificationCode, loginPassword);
                }
                break;
            }
            case R.id.tv_get_code: {
                String phone = mUser.getPhone();
                // The format check runs before the countdown, so an invalid number only shows a
                // toast and neither starts the timer nor calls the presenter.
                if (!PhoneFormatCheckUtils.isChinaPhoneLegal(phone)) {
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }
                mGetCodeEnable = false;
                // Runs 61000 ms in 1000 ms steps, about 61 ticks, on tvGetCode; it starts before
                // the request is made, whatever the request's outcome.
                mCountTimerUtils = new CountTimerUtils(61000, 1000, tvGetCode, new CountTimerUtils.CountTimerUtilsCallack() {
                    @Override
                    public void CountTimeronFinish() {
                        mGetCodeEnable = true;
                    }
                });
                mCountTimerUtils.start();
                mPresenter.getResetPwdSendCode(phone);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void getResetPwdCodeData(ResetPwdSendCodeBean data) {
        // Only status 0 counts as sent; any other value shows the failure toast.
        if (data.getStatus() == 0) {
            ToastUtils.show("验证码发送成功");
        } else {
            ToastUtils.show("验证码发送失败");
        }
    }

    @Override
    public void getUpdateLoginPasswordData(UpdateLoginPasswordBean data) {
        // Status mapping: 0 success, -2 empty new password, -1 no code sent, 1 code expired, 2
        // wrong code, 3 no phone number on the account, anything else generic failure.
        switch (data.getStatus()) {
            case 0: {
                ToastUtils.show("密码设置成功");
                // On success, logout runs and the activity manager's removeAll is called before
                // LoginActivity is started with mContext.
                AndroidApplication.getInstance().loginout();
                AndroidApplication.getInstance().getmActivityManager().removeAll();
                LoginActivity.start(mContext);
                break;
            }
            case -2: {
                ToastUtils.show("新密码不能为空");
                break;
            }
            case -1: {
                ToastUtils.show("未发送验证码");
                break;
            }
            case 1: {
                ToastUtils.show("验证码超时");
                break;
            }
            case 2: {
                ToastUtils.show("验证码错误");
                break;
            }
            case 3: {
                ToastUtils.show("用户未设置手机号码");
                break;
            }
            default: {
                ToastUtils.show("密码设置失败");
                break;
            }
        }
    }

    /**
     * 密码明暗文切换
     *
     * @param mEtPassword
     */
    private void setPasswordEye(EditText mEtPassword) {
        // The choice depends on the field's current input type, not on the checkbox. At 144 it
        // switches to 128 with PasswordTransformationMethod, and from any other type it switches
        // to 144 with HideReturnsTransformationMethod.
        if (144 == mEtPassword.getInputType()) {
            mEtPassword.setInputType(128);
            mEtPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        } else {
            mEtPassword.setInputType(144);
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        }
        // 光标移到末尾
        mEtPassword.setSelection(mEtPassword.getText().toString().length());
    }

    /**
     * Each check change calls setPasswordEye, which ignores isChecked and toggles based on the
     * field's own input type.
     */
    CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setPasswordEye(etPassword);
        }
    };

    @Override
    protected String setToolbarTitle() {
        return "修改登录密码";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested on this screen.
        if (mCountTimerUtils != null) {
            mCountTimerUtils.cancel();
        }
    }
}
