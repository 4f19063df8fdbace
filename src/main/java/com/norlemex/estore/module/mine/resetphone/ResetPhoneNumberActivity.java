/*
 * Changes the account's phone number in stages: verify a code sent to the current number, then
 * request and verify a code for a new number, then show a completion panel and, after a short
 * countdown, save the new number on the cached user and close. Clicks enter through onViewClicked
 * and go to the injected presenter, whose results come back through the four contract View
 * callbacks. The step field decides what the next button checks; it starts at ONE and becomes TWO
 * only when setTestCodeForDown reports status 0. mUser is loaded in initView, and every presenter
 * call reads its phone.
 */
package com.norlemex.estore.module.mine.resetphone;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.CodeForDownBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.TestCodeForDown;
import com.norlemex.estore.dialog.DialogContactServiceFragment;
import com.norlemex.estore.injector.components.DaggerResetPhoneNumberComponent;
import com.norlemex.estore.injector.modules.ResetPhoneNumberModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.utils.CountTimerUtils;
import com.norlemex.estore.utils.PhoneFormatCheckUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

import qiu.niorgai.StatusBarCompat;

public class ResetPhoneNumberActivity extends BaseActivity implements ResetPhoneNumberContract.View {
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.sjh)
    TextView sjh;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_no_verification)
    TextView tvNoVerification;
    @BindView(R.id.tv_yanzhenma)
    TextView tvYanzhenma;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.my_phone)
    TextView myPhone;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tv_my_code)
    TextView tvMyCode;
    @BindView(R.id.et_new_verification)
    EditText etNewVerification;
    @BindView(R.id.tv_get_bindcode)
    TextView tvGetBindcode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_authentication_1)
    TextView tvAuthentication1;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.tv_bind_phone_2)
    TextView tvBindPhone2;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.tv_modify_complete_3)
    TextView tvModifyComplete3;
    @BindView(R.id.tv_modify_complete)
    TextView tvModifyComplete;
    @BindView(R.id.rl_step_one)
    RelativeLayout rlStepOne;
    @BindView(R.id.rl_step_two)
    RelativeLayout rlStepTwo;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;
    /**
     * Markers for the step field, compared with equals in the next-button branch.
     */
    private final String ONE = "one";
    private final String TWO = "two";
    private String step = ONE;

    /**
     * Starts the screen with no extras; everything it shows comes from the application's cached
     * user.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPhoneNumberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_reset_phone_number;
    }

    @Override
    protected void initInjector() {
        DaggerResetPhoneNumberComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .resetPhoneNumberModule(new ResetPhoneNumberModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }


    /**
     * Cached user from the application, read in initView; on final success its phone is replaced
     * and it is stored back.
     */
    private LoginBean mUser;

    @Override
    protected void initView() {
        mUser = AndroidApplication.getInstance().getUser_2();
        // Masks the middle of the number and assumes at least 11 characters, e.g. 13800001234
        // shows as 138****1234; a shorter non-empty value makes substring throw.
        if (!TextUtils.isEmpty(mUser.getPhone())) {
            tvPhoneNum.setText(mUser.getPhone().substring(0, 3) + "****" + mUser.getPhone().substring(7, 11));
        } else {
            tvPhoneNum.setText("手机号未绑定");
        }
        setTitleLabelStatus();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.login_tv_color_f60));
        StatusBarCompat.changeToLightStatusBar(this);
    }

    /**
     * Sets the step indicator to its starting state: only the first label gets white_point, and
     * the second and third get gray_point with muted text. setTestCodeForDown and
     * setTestCodeForUpData later turn the second and third labels white.
     */
    private void setTitleLabelStatus() {
        tvAuthentication1.setBackground(getResources().getDrawable(R.drawable.white_point));
        tvAuthentication1.setTextColor(getResources().getColor(R.color.login_tv_color_f60));
        tvBindPhone2.setBackground(getResources().getDrawable(R.drawable.gray_point));
        tvBindPhone.setTextColor(getResources().getColor(R.color.bg_color_fcb));
        tvModifyComplete3.setBackground(getResources().getDrawable(R.drawable.gray_point));
        tvModifyComplete.setTextColor(getResources().getColor(R.color.bg_color_fcb));
    }

    /**
     * Resend countdowns: the first belongs to the current-number code button, the second (…1) to
     * the new-number code button; each is created only on its click.
     */
    private CountTimerUtils mCountTimerUtils;
    private CountTimerUtils mCountTimerUtils1;

    /**
     * Cancels whichever countdowns were started so they stop ticking on views of a destroyed
     * activity; the null checks cover buttons that were never pressed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountTimerUtils != null)
            mCountTimerUtils.cancel();
        if (mCountTimerUtils1 != null)
            mCountTimerUtils1.cancel();
    }

    /**
     * New number captured when its code is requested; step-two verification sends this value, not
     * whatever the field holds at that time.
     */
    private String mNewPhoneNum;

    @OnClick({R.id.iv_left_back, R.id.tv_get_bindcode, R.id.tv_next, R.id.tv_no_verification, R.id.tv_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.tv_get_bindcode:
                // Empty input and a failed format check give separate toasts, and both return
                // before any timer or request starts.
                String newPhoneNum = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(newPhoneNum)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!PhoneFormatCheckUtils.isChinaPhoneLegal(newPhoneNum)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                mNewPhoneNum = newPhoneNum;

                // The countdown starts before the request so the button is blocked at once;
                // sendCodeForUp cancels it if the server rejects the send.
                mCountTimerUtils1 = new CountTimerUtils(61000, 1000, tvGetBindcode, new CountTimerUtils.CountTimerUtilsCallack() {
                    @Override
                    public void CountTimeronFinish() {

                    }
                });
                mCountTimerUtils1.start();
                // Both numbers are sent: the current one identifies the account, the new one
                // receives the code.
                mPresenter.sendCodeForUp(mUser.getPhone(), mNewPhoneNum);
                break;
            case R.id.tv_getcode:
                // With no current number there is nothing to send to, so only a toast is shown and
                // no countdown starts.
                if (!TextUtils.isEmpty(mUser.getPhone())) {
                    mPresenter.sendCodeForDown(mUser.getPhone());
                    mCountTimerUtils = new CountTimerUtils(61000, 1000, tvGetcode, new CountTimerUtils.CountTimerUtilsCallack() {
                        @Override
                        public void CountTimeronFinish() {

                        }
                    });
                    mCountTimerUtils.start();


                } else {
                    ToastUtils.show("手机号未绑定");
                }
                break;
            case R.id.tv_next:
                // step == ONE verifies the code typed for the current number; step == TWO verifies
                // the code for the new number.
                if (ONE.equals(step)) {
                    String verification = etVerification.getText().toString().trim();
                    if (TextUtils.isEmpty(verification)) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    mPresenter.testCodeForDown(mUser.getPhone(), verification);

                } else if (TWO.equals(step)) {
                    String newVerification = etNewVerification.getText().toString().trim();
                    // Only checks that the new-number field is not empty; the format was already
                    // checked when its code was requested.
                    if (TextUtils.isEmpty(etPhoneNum.getText().toString().trim())) {
                        ToastUtils.show("请输入正确格式的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(newVerification)) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    mPresenter.testCodeForUp(mUser.getPhone(), mNewPhoneNum, newVerification);
                }
                break;
            case R.id.tv_no_verification:
                addFragment(DialogContactServiceFragment.newInstance("1"));
                break;
        }
    }

    /**
     * Set by Dagger when initInjector calls inject, through
     * ResetPhoneNumberActivity_MembersInjector.
     */
    @Inject
    ResetPhoneNumberContract.Presenter mPresenter;

    @Override
    public void sendCodeForDownData(CodeForDownBean data) {
        // Success is the string code "0"; anything else shows the server's msg text.
        if (TextUtils.equals(data.getCode(), "0")) {
            ToastUtils.show("验证码发送成功");
        } else {
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void setTestCodeForDown(TestCodeForDown data) {
        // Status 0 moves to step two: step becomes TWO, the second panel replaces the first and
        // the second indicator turns white; 1 and any other value only toast.
        int status = data.getStatus();
        if (status == 0) {
            ToastUtils.show("验证成功");
            step = TWO;
            rlStepOne.setVisibility(View.GONE);
            rlStepTwo.setVisibility(View.VISIBLE);
            tvBindPhone2.setBackground(getResources().getDrawable(R.drawable.white_point));
            tvBindPhone.setTextColor(getResources().getColor(R.color.white));
        } else if (status == 1) {
            ToastUtils.show("验证码错误");
        } else {
            ToastUtils.show("验证失败");
        }
    }

    @Override
    public void sendCodeForUp(CodeForDownBean data) {
        if (TextUtils.equals(data.getCode(), "0")) {
            ToastUtils.show("验证码发送成功");
        } else {
            // mCountTimerUtils1 was created before this request was sent, so it is set here;
            // calling onFinish after cancel hands the button back to CountTimerUtils at once
            // instead of after the full wait.
            mCountTimerUtils1.cancel();
            mCountTimerUtils1.onFinish();
            ToastUtils.show(data.getMsg());
        }
    }

    /**
     * Countdown before closing after a successful change; unlike the resend timers, onDestroy does
     * not cancel it.
     */
    private CountDownTimer mCountDownTimer;
    @Override
    public void setTestCodeForUpData(TestCodeForDown data) {
        int status = data.getStatus();
        // On success both step panels and the next button are hidden, the completion panel is
        // shown, and the third indicator turns white.
        if (status == 0) {
            rlStepOne.setVisibility(View.GONE);
            rlStepTwo.setVisibility(View.GONE);
            llComplete.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            tvModifyComplete3.setBackground(getResources().getDrawable(R.drawable.white_point));
            tvModifyComplete.setTextColor(getResources().getColor(R.color.white));
            mCountDownTimer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder, e.g. 2950 ms left gives 2 and the
                    // label reads "02"; with a 4000 ms total the value is at most 4, so the "0"
                    // prefix always yields two digits.
                    String s = String.valueOf((int) (millisUntilFinished / 1000));
                    tvSkip.setText("0" + s + "秒后跳转设置");
                }

                @Override
                public void onFinish() {
                    // finish only asks the activity to close, so the next two lines still run and
                    // save the new number on the cached user.
                    ResetPhoneNumberActivity.this.finish();
                    mUser.setPhone(mNewPhoneNum);
                    AndroidApplication.getInstance().setUser(mUser);
                }
            };
            mCountDownTimer.start();


        } else if (status == 1) {
            ToastUtils.show("验证码错误");
        } else if (status == -2) {
            ToastUtils.show("账号被锁定");
        } else if (status == -1) {
            ToastUtils.show("该手机号已被绑定");
        } else {
            ToastUtils.show("验证失败");
        }
    }
}
