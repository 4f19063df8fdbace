/*
 * Collects a settle-in application from four text fields and hands it to the injected presenter,
 * which answers through getAddApplySuccess. The Dagger component built in initInjector supplies
 * mPresenter, and Butter Knife fills the EditText fields and routes the submit button to onClick,
 * so both must be in place before a tap. Only the phone number is required on the client; the
 * server's status code then decides between closing the screen and showing a failure toast.
 */
package com.norlemex.estore.module.home.replaceinducted;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.request.AddApplyBean;
import com.norlemex.estore.injector.components.DaggerReplaceInductedComponent;
import com.norlemex.estore.injector.modules.ReplaceInductedModule;
import com.norlemex.estore.module.base.ToolbarActivity;

import javax.inject.Inject;

/**
 * 代入驻: the visitor leaves a name, phone, QQ and needs, and a consultant settles the store in.
 */
public class ReplaceInductedActivity extends ToolbarActivity implements ReplaceInductedContract.View {
    @Inject
    ReplaceInductedContract.Presenter mPresenter;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_needs)
    EditText etNeeds;

    /**
     * Opens the screen with no extras; nothing in this class reads the starting intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ReplaceInductedActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_replace_inducted;
    }

    @Override
    protected void initInjector() {
        DaggerReplaceInductedComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .replaceInductedModule(new ReplaceInductedModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected String setToolbarTitle() {
        return getString(R.string.home_settle_title);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // The phone is trimmed before the check, so a phone of only spaces counts as empty and
        // sends nothing.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toastAlert(getString(R.string.home_phone_empty));
            return;
        }
        AddApplyBean applyBean = new AddApplyBean();
        applyBean.setUsername(etName.getText().toString().trim());
        applyBean.setMobile(phone);
        applyBean.setQq(etQq.getText().toString().trim());
        applyBean.setNeeds(etNeeds.getText().toString().trim());
        mPresenter.getAddApply(applyBean);
    }

    @Override
    public void getAddApplySuccess(CommonBean bean) {
        // Any status other than 0, not only 1, ends in the phone-number failure toast and keeps
        // the form open for another try.
        if (bean.getStatus() == 0) {
            toastSucc(getString(R.string.home_settle_sent));
            finish();
        } else {
            // 1: the server takes no application without a valid phone number
            toastFailed(getString(R.string.home_phone_wrong));
        }
    }
}
