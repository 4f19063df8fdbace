/*
 * Lets the signed-in user set a new payment password after requesting a verification code. Taps on
 * the get-code and complete views reach onViewClicked. The get-code branch starts a 61-second
 * countdown and asks the presenter to send a code. The complete branch validates the three inputs
 * and asks the presenter to reset the password. The presenter reports back through
 * getResetPayCodeResponse and getResetPayPwdData, which turn the returned status into a toast and,
 * on success, post an event and leave the screen. mUser is read in initView and supplies the user
 * id for both requests, so clicks depend on initView having run first.
 */
package com.norlemex.estore.module.mine.resetpaypassword;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.ResetPayPwdBean;
import com.norlemex.estore.data.bean.ResetPaymentPwdBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerResetPayPasswordComponent;
import com.norlemex.estore.injector.modules.ResetPayPasswordModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.utils.CountTimerUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's View so the injected presenter can hand results back; mPresenter is
 * set by initInjector and is null before that.
 */
public class ResetPayPasswordActivity extends ToolbarActivity implements ResetPayPasswordContract.View {
    @Inject
    ResetPayPasswordContract.Presenter mPresenter;

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.cb_contirm_password)
    CheckBox cbContirmPassword;
    @BindView(R.id.rl_confirm_password)
    RelativeLayout rlConfirmPassword;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Current user, read once in initView; its phone is shown masked and its user id goes into
     * both presenter requests.
     */
    private LoginBean mUser;
    /**
     * Countdown from the latest get-code tap; it is replaced on each tap and stays null until the
     * first one, which is why onDestroy checks it.
     */
    private CountTimerUtils mCountTimerUtils;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_reset_pay_password;
    }

    /**
     * Opens this screen from any Context with no extras, since the user is taken from the
     * application instance.
     */
    public static void start(Context cxt) {
        Intent intent = new Intent(cxt, ResetPayPasswordActivity.class);
        cxt.startActivity(intent);
    }

    /**
     * Builds the component from the application-wide component plus a module that holds this
     * activity as the view, then fills mPresenter.
     */
    @Override
    protected void initInjector() {
        DaggerResetPayPasswordComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .resetPayPasswordModule(new ResetPayPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String setToolbarTitle() {
        return "支付密码";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Precondition: the application must hold a user here, because the next line reads its
        // phone without a null check.
        mUser = AndroidApplication.getInstance().getUser_2();
        String phone = mUser.getPhone();
        // Masks the number for display. For an 11-character number, characters 0 to 2 and 7 to 10
        // are kept and the middle is shown as four asterisks.
        if (!TextUtils.isEmpty(phone))
            tvPhoneNum.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        // Each checkbox toggles only its own field; the new checked value is not used, because
        // setPasswordEye decides from the field's current input type.
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPasswordEye(etPassword);
            }
        });
        cbContirmPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPasswordEye(etConfirmPassword);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Flips an EditText between hidden and shown password. The field counts as shown only when its
     * input type is exactly PASSWORD | VISIBLE_PASSWORD. Any other value, including whatever the
     * layout set first, is treated as hidden, so the first toggle shows the text.
     */
    private void setPasswordEye(EditText editText) {
        if (editText.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            // 隐藏密码
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // 显示密码
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back after the last character so typing continues at the end after the
        // switch.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * One handler for both clickable views, wired by the view binding; the view id picks the
     * branch.
     */
    @OnClick({R.id.tv_complete, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
               // All three inputs are trimmed, so surrounding spaces neither count toward the
               // length rule nor reach the server.
               String verification= etVerification.getText().toString().trim();
                String psw= etPassword.getText().toString().trim();
                String conPsw= etConfirmPassword.getText().toString().trim();
                // Checks stop at the first failure with a toast, in this order: code empty, either
                // password empty, passwords differ, length not 6. For example, "12345" typed twice
                // passes the first three checks and stops at the length check.
                if (TextUtils.isEmpty(verification)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(conPsw)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (!TextUtils.equals(psw, conPsw)) {
                    ToastUtils.show("两次输入密码不一致");
                    return;
                }
                if (psw.length() != 6) {
                    ToastUtils.show("请输入六位数字");
                    return;
                }
                // psw and conPsw are equal here, so sending conPsw sends the entered password; the
                // result arrives in getResetPayPwdData.
                mPresenter.resetPaymentPwd(mUser.getUserId(),conPsw,verification);
                break;
            case R.id.tv_get_code:
                 //重新获取验证码
                mCountTimerUtils=new CountTimerUtils(61*1000, 1000, tvGetCode, new CountTimerUtils.CountTimerUtilsCallack() {
                    @Override
                    public void CountTimeronFinish() {

                    }
                });
                mCountTimerUtils.start();
                mPresenter.getResetPayPwdSendCode(mUser.getUserId());
                break;
        }
    }

    @Override
    public void getResetPayCodeResponse(ResetPayPwdBean bean) {
        // Only status 0 gives feedback; any other status leaves the screen as it is.
        if(bean.getStatus()==0){
            ToastUtils.show("验证码发送成功");
        }
    }

    @Override
    public void getResetPayPwdData(ResetPaymentPwdBean bean) {
         // Statuses 0 to 4 each map to a toast; any other value is ignored.
         switch (bean.getStatus()){
             case 0:
                 //0设置成功
                 ToastUtils.show("密码设置成功");
                 // Subscribers to payPwdSuccess learn that the password changed; the event carries
                 // a null payload.
                 EventBus.getDefault().post(new MessageEvent(EventTag.payPwdSuccess,null));
                 // Leaves the screen only after a successful reset; failures keep the inputs in
                 // place for another try.
                 onBackPressed();
                 break;
             case 1:
                 ToastUtils.show("没有登录");
                 break;
             case 2:
                 ToastUtils.show("验证码超时");
                 break;
             case 3:
                 ToastUtils.show("验证码错误");
                 break;
             case 4:
                 ToastUtils.show("未输入验证码");
                 break;
         }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown from the most recent code request; the field is null if no code
        // was ever requested.
        if(mCountTimerUtils!=null){
            mCountTimerUtils.cancel();
        }
    }
}
