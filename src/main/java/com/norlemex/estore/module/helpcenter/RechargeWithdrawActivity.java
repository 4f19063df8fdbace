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
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.utils.SpannableStringUtils;

/**
 * Recharge and withdrawal page of the help centre: the first row opens the app's withdraw rules,
 * the others a fixed web page with its title; tapping the phone line opens the call dialog.
 */
public class RechargeWithdrawActivity extends BaseActivity {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_recharge_withdraw1)
    LinearLayout llRechargeWithdraw1;
    @BindView(R.id.ll_recharge_withdraw2)
    LinearLayout llRechargeWithdraw2;
    @BindView(R.id.ll_recharge_withdraw3)
    LinearLayout llRechargeWithdraw3;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeWithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_recharge_withdraw;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("充值提现");
        SpannableStringUtils.setTvStringColor(tv_phone_num, "遇到问题？请拨打客服电话", "400-000-0000",
                getResources().getColor(R.color.text_999), getResources().getColor(R.color.login_tv_color_f60));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_left_back, R.id.ll_recharge_withdraw1, R.id.ll_recharge_withdraw2, R.id.ll_recharge_withdraw3, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.ll_recharge_withdraw1:
                WithdrawRuleActivity.start(mContext);
                break;
            case R.id.ll_recharge_withdraw2:
                WebViewLoadActivity.start(mContext, WebViewUrl.POUNDAGE, "手续费说明");
                break;
            case R.id.ll_recharge_withdraw3:
                WebViewLoadActivity.start(mContext, WebViewUrl.PROPER, "余额会员适用规定");
                break;
            case R.id.tv_phone_num:
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }
}
