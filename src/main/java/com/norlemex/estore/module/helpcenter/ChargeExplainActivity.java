/*
 * Shows a fee-explanation help screen with two rows, each opening an in-app web page with its own
 * fixed address and title. It also has a coloured customer-service line that opens a call dialog
 * and a back icon that closes the screen. One click handler serves all four tappable ids,
 * switching on the tapped view's id.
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

public class ChargeExplainActivity extends BaseActivity {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_charge_explain1)
    LinearLayout llChargeExplain1;
    @BindView(R.id.ll_charge_explain2)
    LinearLayout llChargeExplain2;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    /**
     * Opens the screen with an intent that carries no data, so its two rows are the same for every
     * caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChargeExplainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        // All seven bound ids are required, so this layout must include the unused-by-click right
        // icon and right title as well.
        return R.layout.activity_charge_explain;
    }

    @Override
    protected void initView() {
        // The title is set in code here rather than taken from the layout, and the phone line is
        // coloured with the same two resources as the other help screens.
        tvTopTitle.setText("收费说明");
        SpannableStringUtils.setTvStringColor(tv_phone_num,"遇到问题？请拨打客服电话","400-000-0000",
                getResources().getColor(R.color.text_999),getResources().getColor(R.color.login_tv_color_f60));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_left_back, R.id.ll_charge_explain1, R.id.ll_charge_explain2, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        // Only the four ids named in @OnClick can reach this switch, and each case performs a
        // single action.
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.ll_charge_explain1:
                // Each row pairs one fixed page address with its title. Adding a row means a new
                // view id, a new @OnClick entry and a new case here.
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/explain", "网店转让服务费说明");
                break;
            case R.id.ll_charge_explain2:
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/proper", "查看联系方式说明");
                break;
            case R.id.tv_phone_num:
                // Uses the same call-dialog argument as every other help screen in this package.
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }
}
