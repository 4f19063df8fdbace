/*
 * Shows a help screen with a title, a two-colour customer-service line and four tappable rows.
 * Each row opens an in-app web page with its own fixed address and title. The phone line opens a
 * call dialog, and the back icon leaves the screen. Views are bound to fields by annotation, and
 * every click on the listed ids reaches one handler that switches on the view id.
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

public class AboutEstoreActivity extends BaseActivity {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_about_estore1)
    LinearLayout llAboutEstore1;
    @BindView(R.id.ll_about_estore2)
    LinearLayout llAboutEstore2;
    @BindView(R.id.ll_about_estore3)
    LinearLayout llAboutEstore3;
    @BindView(R.id.ll_about_estore4)
    LinearLayout llAboutEstore4;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    /**
     * Starts the screen with an intent that carries no extras, so what it shows never depends on
     * the caller. No new-task flag is set, so callers pass an Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutEstoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        // Every id bound below is a required binding, so this layout must contain all of them or
        // binding fails when the screen opens.
        return R.layout.activity_about_estore;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("关于示例店");
        // The prompt and the number are passed as separate strings, each with its own colour
        // resource, so the number can be shown in a different colour from the prompt.
        SpannableStringUtils.setTvStringColor(tv_phone_num,"遇到问题？请拨打客服电话","400-000-0000",
                getResources().getColor(R.color.text_999),getResources().getColor(R.color.login_tv_color_f60));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_left_back, R.id.ll_about_estore1, R.id.ll_about_estore2, R.id.ll_about_estore3, R.id.ll_about_estore4, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        // Only the six ids in @OnClick are routed here, so there is no default branch. Each case
        // ends in break, so one tap runs exactly one action.
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.ll_about_estore1:
                // The page address and the title string are passed together, so changing a row
                // means editing both in its case.
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/sell", "零佣金出售");
                break;
            case R.id.ll_about_estore2:
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/linkup", "买卖双方直接沟通");
                break;
            case R.id.ll_about_estore3:
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/minum", "最低购店费用");
                break;
            case R.id.ll_about_estore4:
                WebViewLoadActivity.start( mContext, "http://m.helpcenter.example/stage", "分期放款");
                break;
            case R.id.tv_phone_num:
                // Shows the call dialog through the inherited addFragment instead of starting
                // another activity.
                addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }

    @Override
    protected void loadData() {

    }
}
