/*
 * Runs the login screen, where a user signs in with a phone number and SMS code or with an account
 * and password. onViewClicked handles taps: it checks the input, limits how often a code can be
 * requested and calls the injected presenter. The presenter answers through getLoginCodeResponse
 * and getLoginData. A successful login records the user, posts a loginSuccess event and leaves the
 * screen. mIspwd picks the mode shown by setLoginPwdCodeVis, and mGetCodeEnable with the countdown
 * timer stops the phone text watcher from re-enabling the get-code button until the wait ends.
 */
package com.norlemex.estore.module.userlogin.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.LoginSendCodeBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.injector.components.DaggerLoginComponent;
import com.norlemex.estore.injector.modules.LoginModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordActivity;
import com.norlemex.estore.module.userlogin.register.RegisterActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.utils.CountTimerUtils;
import com.norlemex.estore.utils.InputFilterUtils;
import com.norlemex.estore.utils.NetUtils;
import com.norlemex.estore.utils.PhoneFormatCheckUtils;
import com.norlemex.estore.utils.SpUtils;
import com.norlemex.estore.utils.SpannableStringUtils;
import com.norlemex.estore.utils.toast.ToastUtils;
import com.norlemex.estore.view.customview.ClearEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.ll_foregt_psw)
    LinearLayout llForegtPsw;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;
    @BindView(R.id.cb_user_arg)
    CheckBox cbUserArg;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_user_agr)
    TextView tvUserAgr;
    @BindView(R.id.iv_quit)
    ImageView ivQuit;
    @BindView(R.id.tv_login_verification)
    TextView tvLoginVerification;
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.rlPhoneNumber_code)
    RelativeLayout rlPhoneNumberCode;
    @BindView(R.id.rlPhoneNumber_paw)
    RelativeLayout rlPhoneNumberPaw;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.etPhoneNumber_code)
    ClearEditText etPhoneNumberCode;
    @BindView(R.id.etPhoneNumber_paw)
    ClearEditText etPhoneNumberPaw;
    /**
     * Starts false, so the screen opens in verification-code mode; true means password mode.
     */
    private boolean mIspwd = false;
    /**
     * Cleared when a countdown starts and set again by the timer's finish callback; while false,
     * the phone watcher leaves the get-code button alone.
     */
    private boolean mGetCodeEnable = true;
    @Inject
    LoginContract.Presenter mPresenter;
    /**
     * Holds the current countdown so onDestroy can cancel it; each accepted code request replaces
     * it with a new one.
     */
    private CountTimerUtils mCountTimerUtils;


    @Override
    protected void initInjector() {
        // LoginModule receives this activity as the contract view, and inject fills mPresenter,
        // which every login and code request goes through.
        DaggerLoginComponent.builder().applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        //用户注册协议
        SpannableStringUtils.setTvStringColor(tvUserAgr, "我已阅读并同意", " 《示例商城用户注册协议》",
                getResources().getColor(R.color.text_999), getResources().getColor(R.color.text_333));

        // Each call draws its text in two parts, the first in the grey text_999 colour and the
        // second in a highlight colour, so only the tail looks tappable.
        SpannableStringUtils.setTvStringColor(tvPhoneNum, "登录遇到问题？请拨打客服电话", "400-000-0000",
                getResources().getColor(R.color.text_999), getResources().getColor(R.color.login_tv_color_f60));

        SpannableStringUtils.setTvStringColor(tvRegister, "还没有账号？", "立即注册",
                getResources().getColor(R.color.text_999), getResources().getColor(R.color.login_tv_color_f60));

        // Applies the starting mode, which is the code layout because mIspwd is still false here.
        setLoginPwdCodeVis(mIspwd);
        //手机号添加 空格
        etPhoneNumberCode.addTextChangedListener(mTextWatcher);

        // Any check change on the eye box flips the password field between masked and plain text,
        // whatever the new checked state is.
        cbPassword.setOnCheckedChangeListener(mOnCheckedChangeListener);

        //限制密码输入的字符
        InputFilterUtils.setEditTextInhibitInputSpaChat(etPassword);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_quit, R.id.tv_forget_password, R.id.tv_get_code, R.id.tv_login, R.id.tv_login_password, R.id.tv_login_verification, R.id.tv_register, R.id.tv_user_agr, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_quit:    //返回键
                onBackPressed();
                break;
            case R.id.tv_forget_password:   //忘记密码
                ForgetPasswordActivity.start(mContext);
                break;
            case R.id.tv_get_code:      //获取验证码
                // Spaces are removed because the watcher displays the number grouped as "xxx xxxx
                // xxxx", while validation and the request need the bare digits.
                String phoneNum = etPhoneNumberCode.getText().toString().trim().replace(" ", "");
                if (!PhoneFormatCheckUtils.isChinaPhoneLegal(phoneNum)) {
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }

                //防止短时间内頻繁发送请求
                long currentTimeMillis = System.currentTimeMillis();
                // The last request time is kept in SpUtils rather than a field, so the limit still
                // applies if this screen is closed and opened again.
                long saveTime = SpUtils.getInstance().getLong("is_login_getcode_time");
                // Example: a request 30 s after the stored time gives 30000, which is not above
                // 60000, so the user only gets the warning toast; after 61 s it goes through.
                if (currentTimeMillis - saveTime > 60 * 1000) {
                    // The time is saved before the request is sent, so a request that later fails
                    // still starts the 60 s window.
                    SpUtils.getInstance().put("is_login_getcode_time", System.currentTimeMillis());

                    mGetCodeEnable = false;
                    // Runs for 61 s with 1 s ticks against tvGetCode, and its finish callback is
                    // the only place that sets mGetCodeEnable back to true.
                    mCountTimerUtils = new CountTimerUtils(61 * 1000, 1 * 1000, tvGetCode, new CountTimerUtils.CountTimerUtilsCallack() {
                        @Override
                        public void CountTimeronFinish() {
                            mGetCodeEnable = true;
                        }
                    });
                    mCountTimerUtils.start();
                    mPresenter.getLoginCode(phoneNum);
                } else {
                    ToastUtils.show("请勿频繁获取验证码");
                }
                break;

            case R.id.tv_login://登录（验证码和密码）
                // Password mode checks only that fields are filled, that the password has no
                // spaces and that the agreement box is ticked, in that order, stopping at the
                // first failure.
                if (mIspwd) {
                    String account = etPhoneNumberPaw.getText().toString().trim().replace(" ", "");
                    String password = etPassword.getText().toString();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils.show("请输入账号");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.show("请输入密码");
                        return;
                    }
                    if (password.contains(" ")) {
                        ToastUtils.show("密码中不能包含空格");
                        return;
                    }
                    if (!cbUserArg.isChecked()) {
                        ToastUtils.show("请勾选用户协议");
                        return;
                    }
                    mPresenter.loginByPwd(account, password);
                } else {
                    // Code mode checks the phone number is present and well formed, then that a
                    // code was typed, then the agreement box, before the device IP is added to the
                    // request.
                    String phoneCode = etPhoneNumberCode.getText().toString().trim().replace(" ", "");
                    String yanzheng = etVerification.getText().toString().trim().replace(" ", "");
                    if (TextUtils.isEmpty(phoneCode)) {
                        ToastUtils.show("请输入手机号");
                        return;
                    }
                    if (!PhoneFormatCheckUtils.isChinaPhoneLegal(phoneCode)) {
                        ToastUtils.show("手机号码格式不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(yanzheng)) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    if (!cbUserArg.isChecked()) {
                        ToastUtils.show("请先阅读并同意注册协议");
                        return;
                    }

                    String ipAddress = NetUtils.getIPAddress(mContext);
                    mPresenter.LoginByCode(phoneCode, yanzheng, ipAddress);
                }
                break;
            case R.id.tv_login_password:    //密码登录
                mIspwd = true;
                // Disabling the get-code button on every mode switch means code mode needs a full
                // number to be typed again before a code can be requested.
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_999));
                setLoginPwdCodeVis(mIspwd);
                // Clearing the code-mode number also fires the text watcher with empty text, which
                // keeps the get-code button disabled.
                etPhoneNumberCode.setText("");
                break;
            case R.id.tv_login_verification://验证码登录
                mIspwd = false;
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_999));
                setLoginPwdCodeVis(mIspwd);
                etPhoneNumberPaw.setText("");
                break;

            case R.id.tv_register:  //注册
                RegisterActivity.start(mContext);
                break;
            case R.id.tv_user_agr:  //用户协议
                // Tapping the agreement text ticks the box as well as opening the agreement page,
                // so the login checks then pass.
                cbUserArg.setChecked(true);
                WebViewLoadActivity.start(mContext, "http://m.shop.example/login/ruleRegister", "示例商城用户注册协议");
                break;
            case R.id.tv_phone_num:
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
            default:
                break;
        }
    }


    /**
     * Formats the code-mode phone field as groups of 3, 4 and 4 digits while keeping the cursor in
     * place, and enables the get-code button only for a full 13-character entry.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int position, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int position, int before, int count) {
            // An empty field always disables the get-code button, even during a countdown.
            if (s == null || s.length() == 0) {
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_999));
                return;
            }

            final StringBuilder contents = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // A space is kept only at index 3 or 8. Example: typing "1381" appends '1' as the
                // fourth character, then a space is inserted before it, giving "138 1".
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    contents.append(s.charAt(i));
                    if (contents.length() == 4 || contents.length() == 9) {
                        if (contents.charAt(contents.length() - 1) != ' ') {
                            contents.insert(contents.length() - 1, ' ');
                        }
                    }
                }
            }
            if (!contents.toString().equals(s.toString())) {
                // For "1381", position is 3, so index starts at 4. contents[3] is the new space
                // and before is 0, so index becomes 5 and the cursor stays after the '1'. A
                // deletion (before 1) moves it back one instead.
                int index = position + 1;
                if (contents.charAt(position) == ' ') {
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
                // setText calls this watcher again, but the text is already grouped, so the second
                // pass finds no difference and does not loop.
                etPhoneNumberCode.setText(contents.toString());
                etPhoneNumberCode.setSelection(index);
            }
            if (!mGetCodeEnable) {
                return;
            }
            // Thirteen characters is 11 digits plus the two separator spaces.
            if (etPhoneNumberCode.getText().toString().trim().length() < 13) {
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

    /**
     * Switches between the two layouts. Password mode shows the password box, the forgot-password
     * row, the register link and the account field. Code mode shows the verification row, the
     * switch-to-password link and the code-mode phone field. The visible phone field gets focus.
     */
    private void setLoginPwdCodeVis(boolean ispwd) {

        if (ispwd) { //密码
            tvLoginPassword.setVisibility(View.GONE);
            rlVerification.setVisibility(View.GONE);
            rlPassword.setVisibility(View.VISIBLE);
            llForegtPsw.setVisibility(View.VISIBLE);
            tvRegister.setVisibility(View.VISIBLE);

            rlPhoneNumberPaw.setVisibility(View.VISIBLE);
            rlPhoneNumberCode.setVisibility(View.GONE);

            etPhoneNumberPaw.setFocusable(true);
            etPhoneNumberPaw.setFocusableInTouchMode(true);
            etPhoneNumberPaw.requestFocus();
        } else {    //验证码
            tvLoginPassword.setVisibility(View.VISIBLE);
            rlVerification.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.GONE);
            llForegtPsw.setVisibility(View.GONE);
            tvRegister.setVisibility(View.GONE);

            rlPhoneNumberPaw.setVisibility(View.GONE);
            rlPhoneNumberCode.setVisibility(View.VISIBLE);

            etPhoneNumberCode.setFocusable(true);
            etPhoneNumberCode.setFocusableInTouchMode(true);
            etPhoneNumberCode.requestFocus();
        }
    }

    CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setPasswordEye(etPassword);
        }
    };

    /**
     * 切换密码明文/密文显示
     */
    private void setPasswordEye(EditText editText) {
        int pwdType = editText.getInputType();
        // An input type with the visible-password variation switches back to masked. Any other
        // value switches to the visible-password variation.
        if ((pwdType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Moves the cursor back to the end of the text after the input type and transformation
        // change.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void getLoginCodeResponse(LoginSendCodeBean bean) {
        // A null bean and any code other than 0 or -1 produce no message.
        if (bean != null) {
            if (bean.getCode() == 0) {
                ToastUtils.show("验证码已发送");
            } else if (bean.getCode() == -1) {
                ToastUtils.show("手机号未注册");
            }
        }
    }

    @Override
    public void getLoginData(LoginBean data, String from) {
        //0 是登录成功   -1用户名或密码错误
        if (TextUtils.equals(from, "codelogin")) {
            switch (data.getStatus()) {
                case 1: //用户名或验证码错误
                    ToastUtils.show("用户名或验证码错误");
                    break;
                case -1://用户名或密码错误
                case -2:    //用户名或密码错误
                    ToastUtils.show("用户名或密码错误");
                    break;
                case 0: //登录成功
                    AndroidApplication.getInstance().loginSucc(data);
                    //登录成功后发送 eventbus 通知
                    EventBus.getDefault().post(new MessageEvent(EventTag.loginSuccess, null));

                    // MainActivity is started before onBackPressed only when the application's
                    // activity manager reports a list size of 1 or less.
                    if (AndroidApplication.getInstance().getmActivityManager().getListSize() <= 1) {
                        MainActivity.start(mContext);
                    }

                    onBackPressed();
                    break;
                default:
                    break;
            }
        } else {
            switch (data.getStatus()) {
                case 1: //用户名或密码错误
                    ToastUtils.show("用户名或密码错误");
                    break;
                case -1://用户名或密码错误
                case -2:    //用户名或密码错误
                    ToastUtils.show("用户名或密码错误");
                    break;
                case 0: //登录成功
                    AndroidApplication.getInstance().loginSucc(data);
                    //登录成功后发送 eventbus 通知
                    EventBus.getDefault().post(new MessageEvent(EventTag.loginSuccess, null));

                    if (AndroidApplication.getInstance().getmActivityManager().getListSize() <= 1) {
                        MainActivity.start(mContext);
                    }

                    onBackPressed();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected boolean enableEventBus() {
        // Turns on event bus handling, which the @Subscribe onEvent method below needs to receive
        // events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) return;
        // A registerSuccess event closes this screen; all other tags are ignored.
        if (EventTag.registerSuccess.equals(event.getEventTag())) {
            finish();
        }
    }


    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    public static boolean isRunning = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from calling back into this finished screen.
        if (mCountTimerUtils != null) {
            mCountTimerUtils.cancel();
        }
    }
}
