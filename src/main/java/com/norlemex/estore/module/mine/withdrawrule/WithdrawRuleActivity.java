/*
 * Shows the withdrawal rules as a local HTML page in a WebView under the base toolbar.
 * initInjector builds a Dagger component that injects the presenter. attachLayoutRes supplies the
 * layout, and initView loads the page after the base setup. initData and loadData are empty, since
 * the page ships with the app and needs no request.
 */
package com.norlemex.estore.module.mine.withdrawrule;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.injector.components.DaggerWithdrawRuleComponent;
import com.norlemex.estore.injector.modules.WithdrawRuleModule;
import com.norlemex.estore.module.base.ToolbarActivity;

import javax.inject.Inject;

public class WithdrawRuleActivity extends ToolbarActivity implements WithdrawRuleContract.View{

    @BindView(R.id.webview)
    WebView webview;

    @Inject
    WithdrawRuleContract.Presenter mPresenter;

    /**
     * Sends no extras, because the screen shows the same page every time.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        // The component is built from the application-wide component plus a module wrapping this
        // activity as the view, then fills the @Inject presenter field.
        DaggerWithdrawRuleComponent.builder().applicationComponent(AndroidApplication.getInstance()
                .getAppComponent())
                .withdrawRuleModule(new WithdrawRuleModule(this))
                .build()
                .inject(this);
    }

    @Override protected void initData() {

    }

    @Override protected void initView() {
        super.initView();
        // An android_asset URL reads from the APK's assets folder, so the page must exist at
        // assets/web/withdrawRule.html.
        webview.loadUrl("file:///android_asset/web/withdrawRule.html");
    }

    @Override protected void loadData() {

    }

    @Override protected int attachLayoutRes() {
        return R.layout.activity_withdraw_rule;
    }

    @Override
    protected String setToolbarTitle() {
        // The toolbar title is Chinese for "withdrawal rules".
        return "提现规则";
    }
}
