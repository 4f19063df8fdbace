/*
 * Shows a help page with six selling-guide rows, a back arrow and a customer-service phone line,
 * and handles clicks on them. The base class gets the layout from attachLayoutRes and uses
 * initView to set the header title and style the phone prompt. onViewClicked maps each clicked id
 * to one action: go back, open one guide in WebViewLoadActivity with its page title, or show the
 * call dialog.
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

public class SellStoreActivity extends BaseActivity {


    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_sell_store1)
    LinearLayout llSellStore1;
    @BindView(R.id.ll_sell_store2)
    LinearLayout llSellStore2;
    @BindView(R.id.ll_sell_store3)
    LinearLayout llSellStore3;
    @BindView(R.id.ll_sell_store4)
    LinearLayout llSellStore4;
    @BindView(R.id.ll_sell_store5)
    LinearLayout llSellStore5;
    @BindView(R.id.ll_sell_store6)
    LinearLayout llSellStore6;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    /**
     * Starts the screen with an explicit intent that carries no extras, since every link and title
     * is fixed in code or the layout.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SellStoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("卖店指南");
        // Passes the prompt text, the phone number text and two colour resources (one for each
        // text part) to the helper that fills tv_phone_num.
        SpannableStringUtils.setTvStringColor(tv_phone_num, "遇到问题？请拨打客服电话", "400-000-0000"
                , getResources().getColor(R.color.text_999), getResources().getColor(R.color.login_tv_color_f60));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sell_store;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }


    /**
     * One handler serves all eight listed ids. An id left out of this annotation list never
     * reaches the switch, and a listed id with no case does nothing.
     */
    @OnClick({R.id.iv_left_back, R.id.ll_sell_store1, R.id.ll_sell_store2, R.id.ll_sell_store3, R.id.ll_sell_store4, R.id.ll_sell_store5, R.id.ll_sell_store6, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.ll_sell_store1:
                // Each guide row opens the web view with a fixed page address and the title to
                // show above that page.
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/guideMaiJiaFw", "淘宝卖家服务规则");
                break;
            case R.id.ll_sell_store2:
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/guideSaleFlow", "淘宝店铺出售流程");
                break;
            case R.id.ll_sell_store3:
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/guideScFw", "商城卖家服务规则");
                break;
            case R.id.ll_sell_store4:
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/guideDpFlow", "商城店铺出售流程");
                break;
            case R.id.ll_sell_store5:
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/guideFqWell", "选择分期付款的好处");
                break;
            case R.id.ll_sell_store6:
                WebViewLoadActivity.start(mContext, "http://m.shop.example/guideDetail/guideBzjWell", "交纳保证金的好处");
                break;
            case R.id.tv_phone_num:
                // The call dialog is created with the argument "1", the same value
                // UserAgreementActivity passes for its phone line.
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }
}
