/*
 * Screen for unbinding a bank card, in which the user types a pay password into a PayPwdEditText.
 * The presenter is attached through dependency injection in initInjector, and initView styles the
 * password box and registers its completion listener. Once the box reports a finished entry, the
 * listener shows a toast and pushes the error dialog fragment. Besides that listener, the only
 * other interaction is the back arrow.
 */
package com.norlemex.estore.module.mine.unbind;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogUnbinkBkErrorFragment;
import com.norlemex.estore.injector.components.DaggerUnbindBankCardComponent;
import com.norlemex.estore.injector.modules.UnbindBankCardModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.utils.ToastUtil;
import com.norlemex.estore.view.customview.PayPwdEditText;

import javax.inject.Inject;

/**
 * 解绑银行卡
 **/
public class UnbindBankCardActivity extends BaseActivity implements UnbindBankCardContract.View {
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.ppe_pwd)
    PayPwdEditText ppePwd;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    /**
     * Assigned by the injection in initInjector, so it holds null until that method has run.
     */
    @Inject
    UnbindBankCardContract.Presenter mPresenter;

    /**
     * Opens this screen with a plain Intent that carries no extras, so the screen needs no input
     * from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UnbindBankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        // Builds the screen's component from the application-wide component and a module wrapping
        // this view, then injects this activity; this is what fills mPresenter.
        DaggerUnbindBankCardComponent.builder().applicationComponent(AndroidApplication.getInstance().getAppComponent()).unbindBankCardModule(new UnbindBankCardModule(this)).build().inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_unbind_bank_card;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initPwd();
    }

    private void initPwd() {
        ppePwd.initStyle(R.drawable.bg_edit_num_pwd, 6, 0.5f, R.color.text_d2, R.color.text_d2, 35);
        //true显示原文，false显示暗文
        ppePwd.setShowPwd(true);
        // When the password box reports completion, a masked form of the entered text is shown as a toast and the
        // error dialog is added with argument "1".
        ppePwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // replaceAll takes a regular expression, and "." matches any character other than
                // a line terminator, so a finished entry of "123456" is shown as "******".
                ToastUtil.toast(str.replaceAll(".", "*"));
                addFragment(DialogUnbinkBkErrorFragment.newInstance("1"));
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_left_back, R.id.tv_top_title})
    public void onViewClicked(View view) {
        // Only the back arrow has a case; a click on the title matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
        }
    }
}
