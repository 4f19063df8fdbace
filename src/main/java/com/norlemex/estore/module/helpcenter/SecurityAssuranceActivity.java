package com.norlemex.estore.module.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.R;
import com.norlemex.estore.cons.WebViewUrl;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.utils.SpannableStringUtils;

/**
 * Security page of the help centre: four rows each open a fixed web page with its title, and
 * tapping the phone line opens the call dialog.
 */
public class SecurityAssuranceActivity extends BaseActivity {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_security_assurance1)
    LinearLayout llSecurityAssurance1;
    @BindView(R.id.ll_security_assurance2)
    LinearLayout llSecurityAssurance2;
    @BindView(R.id.ll_security_assurance3)
    LinearLayout llSecurityAssurance3;
    @BindView(R.id.ll_security_assurance4)
    LinearLayout llSecurityAssurance4;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityAssuranceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_security_assurance;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("安全保障");
        SpannableStringUtils.setTvStringColor(tv_phone_num, "遇到问题？请拨打客服电话", "400-000-0000",
                getResources().getColor(R.color.text_999), getResources().getColor(R.color.login_tv_color_f60));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_left_back, R.id.ll_security_assurance1, R.id.ll_security_assurance2, R.id.ll_security_assurance3, R.id.ll_security_assurance4, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.ll_security_assurance1:
                WebViewLoadActivity.start(mContext, WebViewUrl.REAL, "实名认证协议");
                break;
            case R.id.ll_security_assurance2:
                WebViewLoadActivity.start(mContext, WebViewUrl.GUIDEBZJ, "保证金和流程");
                break;
            case R.id.ll_security_assurance3:
                WebViewLoadActivity.start(mContext, WebViewUrl.LAWYER, "律师函的说明");
                break;
            case R.id.ll_security_assurance4:
                WebViewLoadActivity.start(mContext, WebViewUrl.XZYS, "隐私保护声明");
                break;
            case R.id.tv_phone_num:
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }
}
