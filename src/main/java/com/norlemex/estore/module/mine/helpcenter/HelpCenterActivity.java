/*
 * Shows a help menu whose eight rows each open a separate help page and whose phone line opens a
 * call dialog. initInjector fills mPresenter through Dagger, the binding class attaches
 * onViewClicked to all nine views, and initView styles the phone text. initData and loadData are
 * left empty because the screen fetches nothing.
 */
package com.norlemex.estore.module.mine.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.injector.components.DaggerHelpCenterComponent;
import com.norlemex.estore.injector.modules.HelpCenterModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.helpcenter.AboutEstoreActivity;
import com.norlemex.estore.module.helpcenter.BuyStoreActivity;
import com.norlemex.estore.module.helpcenter.ChargeExplainActivity;
import com.norlemex.estore.module.helpcenter.ContactUsActivity;
import com.norlemex.estore.module.helpcenter.RechargeWithdrawActivity;
import com.norlemex.estore.module.helpcenter.SecurityAssuranceActivity;
import com.norlemex.estore.module.helpcenter.SellStoreActivity;
import com.norlemex.estore.module.helpcenter.UserAgreementActivity;
import com.norlemex.estore.utils.SpannableStringUtils;

import javax.inject.Inject;

public class HelpCenterActivity extends ToolbarActivity implements HelpCenterContract.View {

    /**
     * Callers should pass an Activity context, because Android rejects startActivity from other
     * contexts unless FLAG_ACTIVITY_NEW_TASK is set, and this Intent does not set it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HelpCenterActivity.class);
        context.startActivity(starter);
    }

    /**
     * Written by HelpCenterActivity_MembersInjector when initInjector calls inject, so it is null
     * before that call.
     */
    @Inject
    HelpCenterContract.Presenter mPresenter;
    /**
     * The eight row fields are set and cleared by HelpCenterActivity_ViewBinding, and each id must
     * exist in activity_help_center as a LinearLayout or binding throws.
     */
    @BindView(R.id.ll_help_center1)
    LinearLayout llHelpCenter1;
    @BindView(R.id.ll_help_center2)
    LinearLayout llHelpCenter2;
    @BindView(R.id.ll_help_center3)
    LinearLayout llHelpCenter3;
    @BindView(R.id.ll_help_center4)
    LinearLayout llHelpCenter4;
    @BindView(R.id.ll_help_center5)
    LinearLayout llHelpCenter5;
    @BindView(R.id.ll_help_center6)
    LinearLayout llHelpCenter6;
    @BindView(R.id.ll_help_center7)
    LinearLayout llHelpCenter7;
    @BindView(R.id.ll_help_center8)
    LinearLayout llHelpCenter8;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    @Override
    protected void initInjector() {
        // The component takes the app-wide component for shared dependencies and a
        // HelpCenterModule built with this activity as the view; inject then assigns mPresenter.
        DaggerHelpCenterComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .helpCenterModule(new HelpCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        super.initView();
        // tv_phone_num is read here, so the view binding must already have run before initView.
        // The two strings are paired with the two colors in argument order: text_999, then
        // login_tv_color_f60.
        SpannableStringUtils.setTvStringColor(tv_phone_num, "遇到问题？请拨打客服电话", "400-000-0000",
                getResources().getColor(R.color.text_999),
                getResources().getColor(R.color.login_tv_color_f60));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }

    /**
     * A new row needs its id added both to this annotation list and to the switch; a listed id
     * with no case is silently ignored.
     */
    @OnClick({R.id.ll_help_center1, R.id.ll_help_center2, R.id.ll_help_center3, R.id.ll_help_center4, R.id.ll_help_center5,
            R.id.ll_help_center6, R.id.ll_help_center7, R.id.ll_help_center8, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_help_center1:
                AboutEstoreActivity.start(mContext);
                break;
            case R.id.ll_help_center2:
                BuyStoreActivity.start(mContext);
                break;
            case R.id.ll_help_center3:
                SellStoreActivity.start(mContext);
                break;
            case R.id.ll_help_center4:
                UserAgreementActivity.start(mContext);
                break;
            case R.id.ll_help_center5:
                SecurityAssuranceActivity.start(mContext);
                break;
            case R.id.ll_help_center6:
                ChargeExplainActivity.start(mContext);
                break;
            case R.id.ll_help_center7:
                RechargeWithdrawActivity.start(mContext);
                break;
            case R.id.ll_help_center8:
                ContactUsActivity.start(mContext);
                break;
            case R.id.tv_phone_num:
                // The phone text opens a dialog fragment inside this activity through addFragment
                // instead of starting another screen, and the "1" is passed on unchanged.
                DialogCallPhoneFragment fragment = DialogCallPhoneFragment.newInstance("1");
                addFragment(fragment);
                break;
        }
    }

    @Override
    protected String setToolbarTitle() {
        // The title is a literal string instead of a string resource.
        return "帮助中心";
    }
}
