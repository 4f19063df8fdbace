/*
 * Shows a buyer's-guide help screen with six tappable rows. Each row opens an in-app web page with
 * its own fixed address and title. A phone line opens a call dialog, and a back icon closes the
 * screen. Eleven views are bound by annotation, but only the eight ids in @OnClick react to taps.
 * All of those taps arrive in one handler that picks the action by view id, so it works the same
 * way as the About screen in this package.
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

public class BuyStoreActivity extends BaseActivity {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_buy_store1)
    LinearLayout llBuyStore1;
    @BindView(R.id.ll_buy_store2)
    LinearLayout llBuyStore2;
    @BindView(R.id.ll_buy_store3)
    LinearLayout llBuyStore3;
    @BindView(R.id.ll_buy_store4)
    LinearLayout llBuyStore4;
    @BindView(R.id.ll_buy_store5)
    LinearLayout llBuyStore5;
    @BindView(R.id.ll_buy_store6)
    LinearLayout llBuyStore6;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    /**
     * Launches the guide with a bare intent, so the page list is fixed here and not chosen by the
     * caller. A non-Activity context would need a new-task flag, which is not added.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BuyStoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        // Each of the eleven bound ids is required, so this layout must define all of them,
        // including the right-hand icon and title.
        return R.layout.activity_buy_store;
    }

    @Override
    protected void initView() {
        // The same prompt, number and colour pair is used on the other help screens in this
        // package, so a change to the hotline text has to be made in each of them.
        tvTopTitle.setText("买店指南");
        SpannableStringUtils.setTvStringColor(tv_phone_num,"遇到问题？请拨打客服电话","400-000-0000",
                getResources().getColor(R.color.text_999),getResources().getColor(R.color.login_tv_color_f60));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_left_back, R.id.ll_buy_store1, R.id.ll_buy_store2, R.id.ll_buy_store3, R.id.ll_buy_store4, R.id.ll_buy_store5, R.id.ll_buy_store6, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        // Eight cases match the eight ids registered in @OnClick. A tapped view with any other id
        // would fall through without action.
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.ll_buy_store1:
                // Rows one to six each map to exactly one guide page. The address and the page
                // title are passed as a pair.
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/guideDetail/guideSellerFw", "淘宝买家服务规则");
                break;
            case R.id.ll_buy_store2:
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/guideDetail/guideTaoGm", "淘宝店铺购买流程");
                break;
            case R.id.ll_buy_store3:
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/guideDetail/guideShopFw", "商城买家服务规则");
                break;
            case R.id.ll_buy_store4:
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/guideDetail/guideShopGm", "商城店铺购买流程");
                break;
            case R.id.ll_buy_store5:
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/guideDetail/guideFenQi", "分期付款对买家的保障");
                break;
            case R.id.ll_buy_store6:
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/guideDetail/guideBzj", "保证金对买家的保障");
                break;
            case R.id.tv_phone_num:
                // Passes the same argument to the call dialog as the sibling screens, so every
                // help page opens the dialog in the same form.
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }
}
