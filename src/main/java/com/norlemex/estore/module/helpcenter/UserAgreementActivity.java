/*
 * Shows the user-notice help page: five rows that each open a policy document in
 * WebViewLoadActivity, plus a back arrow and a customer-service phone line. initView sets the
 * header title and styles the phone prompt. onViewClicked dispatches on the clicked view's id, in
 * the same way as the other help pages.
 */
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
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.utils.SpannableStringUtils;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {


    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_user_agreement1)
    LinearLayout llUserAgreement1;
    @BindView(R.id.ll_user_agreement2)
    LinearLayout llUserAgreement2;
    @BindView(R.id.ll_user_agreement3)
    LinearLayout llUserAgreement3;
    @BindView(R.id.ll_user_agreement4)
    LinearLayout llUserAgreement4;
    @BindView(R.id.ll_user_agreement5)
    LinearLayout llUserAgreement5;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    /**
     * Starts the screen with an explicit intent and no extras; the page needs no input.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, UserAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("用户须知");
        // Fills the phone line from a prompt, the number, and two colour resources, one for each
        // part of the text.
        SpannableStringUtils.setTvStringColor(tv_phone_num, "遇到问题？请拨打客服电话", "400-000-0000"
                , getResources().getColor(R.color.text_999), getResources().getColor(R.color.login_tv_color_f60));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Seven ids share this handler. Only ids listed in the annotation get a click listener, so a
     * row added to the layout also needs its id listed here and a matching case below.
     */
    @OnClick({R.id.iv_left_back, R.id.ll_user_agreement1, R.id.ll_user_agreement2, R.id.ll_user_agreement3, R.id.ll_user_agreement4, R.id.ll_user_agreement5,R.id.tv_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.ll_user_agreement1:
                // Unlike the other rows, this title comes from a string resource rather than a
                // literal, so it can be changed without editing this switch.
                WebViewLoadActivity.start(mContext, "http://m.shop.example/response", getString(R.string.yibaidian_response));
                break;
            case R.id.ll_user_agreement2:
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/xzTao", "易佰店服务规则（淘宝）");
                break;
            case R.id.ll_user_agreement3:
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/xzStore", "易佰店服务规则（商城）");
                break;
            case R.id.ll_user_agreement4:
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/xzYs", "隐私保护声明");
                break;
            case R.id.ll_user_agreement5:
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/xzDeal", "店铺交易违规处罚规则");
                break;
            case R.id.tv_phone_num:
                // Opens the call dialog with the argument "1", matching the value
                // SellStoreActivity passes.
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }
}
