/*
 * Registration screen: the user enters a phone number, requests a verification code, types the
 * code and a password, accepts the agreement and submits. The phone field is reformatted as the
 * user types into the form "xxx xxxx xxxx". The get-code button is enabled only when the formatted
 * text reaches 13 characters and no countdown is running. Requests go through the Dagger-injected
 * presenter, which reports back through getRespondCode and getRegisterData. A successful
 * registration logs the user in, broadcasts events and closes the screen.
 */
package com.norlemex.estore.module.userlogin.register;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.dialog.DialogPasswordErrorFragment;
import com.norlemex.estore.injector.components.DaggerRegisterComponent;
import com.norlemex.estore.injector.modules.RegisterModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.utils.CountTimerUtils;
import com.norlemex.estore.utils.PhoneFormatCheckUtils;
import com.norlemex.estore.utils.SpannableStringUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends ToolbarActivity implements RegisterContract.View {
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.rlPhoneNumber)
    RelativeLayout rlPhoneNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.cb_user_arg)
    CheckBox cbUserArg;
    @BindView(R.id.tv_user_agr)
    TextView tvUserAgr;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @Inject
    RegisterContract.Presenter mPresenter;
    /**
     * Goes false on a get-code tap and back to true in the countdown's finish callback. While it
     * is false, the text watcher returns before changing tvGetCode.
     */
    private boolean mGetCodeEnable = true;
    //是否允许获取验证码   倒计时结束允许

    private CountTimerUtils mCountTimerUtils;

    /**
     * Launches the screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected String setToolbarTitle() {
        return "注册";
    }


    @Override
    protected void initInjector() {

        // Builds the component from the application-wide component and a module holding this
        // activity; inject then fills mPresenter.
        DaggerRegisterComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);

    }


    @Override
    protected void initView() {
        super.initView();
        // Each call shows the first string in the first color and the second string in the second
        // color on one TextView.
        SpannableStringUtils.setTvStringColor(tvUserAgr, "我已阅读并同意", " 《易佰店用户注册协议》",
                getResources().getColor(R.color.text_999), getResources().getColor(R.color.text_333));
        SpannableStringUtils.setTvStringColor(tvPhoneNum, "注册遇到问题？请拨打客服电话", "400-000-0000",
                getResources().getColor(R.color.text_999), getResources().getColor(R.color.login_tv_color_f60));

        // The watcher is attached here because the bound views only exist once initView runs.
        etPhoneNumber.addTextChangedListener(mTextWatcher);
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field disables get-code whatever the countdown state, and it skips the
            // reformatting.
            if (s == null || s.length() == 0) {
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_999));
            } else {
                // Format the number as "xxx xxxx xxxx"
                StringBuilder stringBuilder = new StringBuilder();
                // A character is kept if it is at position 3 or 8, or if it is not a space. When
                // the output reaches length 4 or 9 and its last character is not a space, a space
                // is put before that character. For example, "1234" becomes "123 4", and
                // "13812345678" becomes "138 1234 5678", which is 13 characters.
                for (int i = 0, length = s.length(); i < length; i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        stringBuilder.append(s.charAt(i));
                        if ((stringBuilder.length() == 4 || stringBuilder.length() == 9)) {
                            if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                                stringBuilder.insert(stringBuilder.length() - 1, ' ');
                            }
                        }
                    }
                }
                // Calling setText runs this watcher again. On that pass the text is already
                // formatted, so the strings match and the loop stops.
                if (!stringBuilder.toString().equals(s.toString())) {
                    // The cursor goes just past the edited character. If the formatted text has a
                    // space at start, typing skips over it and deleting lands before it; a plain
                    // deletion moves back one. For example, typing the fourth digit gives
                    // s="1234", start=3, before=0; the output "123 4" has a space at 3, so
                    // index=5, the end of the text.
                    int index = start + 1;
                    if (stringBuilder.charAt(start) == ' ') {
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

                    etPhoneNumber.setText(stringBuilder.toString());
                    etPhoneNumber.setSelection(index);
                }

                // During the countdown, the button state is left as it is.
                if (!mGetCodeEnable) {
                    return;
                }

                // Thirteen characters means 11 digits plus the two spaces the formatter inserts.
                if (etPhoneNumber.getText().toString().trim().length() < 13) {
                    tvGetCode.setEnabled(false);
                    tvGetCode.setTextColor(getResources().getColor(R.color.text_999));
                } else {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(getResources().getColor(R.color.login_tv_color_f60));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.tv_get_code, R.id.tv_register, R.id.tv_user_agr, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code: //点击获取验证码
                // The display spaces are removed so validation and the request see only the
                // digits.
                String phone = etPhoneNumber.getText().toString().trim().replace(" ", "");

                if (!PhoneFormatCheckUtils.isChinaPhoneLegal(phone)) {
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }

                // The flag is cleared before the timer starts, so edits during the 61000 ms
                // countdown, ticking every 1000 ms, cannot re-enable the button. The code request
                // is sent right after the timer starts, without waiting for its reply.
                mGetCodeEnable = false;
                mCountTimerUtils = new CountTimerUtils(61000L, 1000L, tvGetCode, new CountTimerUtils.CountTimerUtilsCallack() {
                    @Override
                    public void CountTimeronFinish() {
                        mGetCodeEnable = true;
                    }
                });
                mCountTimerUtils.start();
                mPresenter.getCode(phone);


                break;
            case R.id.tv_register:
                // All spaces are removed from every field, including spaces inside the password,
                // before the checks below.
                String phoneNum = etPhoneNumber.getText().toString().trim().replace(" ", "");
                String vcode = etVerification.getText().toString().trim().replace(" ", "");
                String psw = etPassword.getText().toString().trim().replace(" ", "");

                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(vcode)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                // The length check runs on the password after spaces are removed. A password under
                // 6 characters opens a dialog instead of showing a toast.
                if (psw.length() < 6) {
                    addFragment(DialogPasswordErrorFragment.newInstance("1"));
                    return;
                }

                if (!cbUserArg.isChecked()) {
                    ToastUtils.show("请勾选用户协议");
                    return;
                }

                // The phone number is passed both as the first and as the fourth argument.
                mPresenter.userRegister(phoneNum, vcode, psw, phoneNum);
                break;
            case R.id.tv_user_agr:

                // Opening the agreement page also ticks the checkbox, so viewing it counts as
                // accepting it.
                WebViewLoadActivity.start(mContext, "http://m.shop.example/login/ruleRegister", "易佰店用户注册协议");
                cbUserArg.setChecked(true);

                break;
            case R.id.tv_phone_num:
                addFragment(DialogCallPhoneFragment.newInstance("1"));

                break;
            default:
                break;
        }
    }

    /**
     * Only 0 and -1 give feedback; any other code shows nothing.
     */
    @Override
    public void getRespondCode(int code) {
        if (code == 0) {
            ToastUtils.show("验证码发送成功");
        } else if (code == -1) {
            ToastUtils.show("验证码发送失败");
        }
    }

    @Override
    public void getRegisterData(LoginBean loginBean) {
        // A null result is ignored with no message to the user.
        if (loginBean == null) {
            return;
        }

        // Status 0 records the login on the application, posts loginSuccess then registerSuccess,
        // and closes the screen. Each other known status shows its own toast, and any unlisted
        // status falls to the generic failure message.
        switch (loginBean.getStatus()) {
            case 0://注册成功
                ToastUtils.show("注册成功");
                AndroidApplication.getInstance().loginSucc(loginBean);

                EventBus.getDefault().post(new MessageEvent(EventTag.loginSuccess, null));
                EventBus.getDefault().post(new MessageEvent(EventTag.registerSuccess, null));

                onBackPressed();

                break;
            case 1:
                ToastUtils.show("手机号有误");
                break;
            case 2:
                ToastUtils.show("验证码错误");
                break;
            case 3:
                ToastUtils.show("手机号为空");
                break;
            case 4:
                ToastUtils.show("手机号已被注册");
                break;
            case -1:
                ToastUtils.show("验证码超时");
                break;
            case -2:
                ToastUtils.show("注册失败");
                break;
            case -3:
                ToastUtils.show("用户名为空");
                break;
            case -4:
                ToastUtils.show("用户名已存在");
                break;
            default:
                ToastUtils.show("注册失败");

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a get-code tap, hence the null check. It is cancelled so it
        // stops running once the screen is gone.
        if (mCountTimerUtils != null) {
            mCountTimerUtils.cancel();
        }
    }

}
