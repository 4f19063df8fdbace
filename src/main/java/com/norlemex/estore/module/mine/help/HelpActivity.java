/*
 * Shows the help page, with its title set to a fixed string. Tapping the phone text opens a
 * call-phone dialog fragment. The presenter is injected through a Dagger component built from the
 * application component and a HelpModule that receives this activity. initData and loadData are
 * left empty, so the screen fetches nothing.
 */
package com.norlemex.estore.module.mine.help;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.injector.components.DaggerHelpComponent;
import com.norlemex.estore.injector.modules.HelpModule;
import com.norlemex.estore.module.base.ToolbarActivity;

import javax.inject.Inject;

public class HelpActivity extends ToolbarActivity implements HelpContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Builds an explicit intent without extras or flags, so the help screen needs no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @Inject
    HelpContract.Presenter mPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_help;
    }

    @Override
    protected void initInjector() {
        // Injection relies on AndroidApplication.getInstance() already holding the app component.
        // inject(this) is what fills mPresenter.
        DaggerHelpComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .helpModule(new HelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String setToolbarTitle() {
        return "帮助";
    }


    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        // The dialog is created with the literal "1" and added through the base class's
        // addFragment. Repeated taps add it again, with only Butter Knife's debouncing between
        // them.
        addFragment(DialogCallPhoneFragment.newInstance("1"));
    }
}
