/*
 * Shows the confirmation screen that follows a recharge. The return link and the back key take the
 * same path: both post a rechargeSuccessBack MessageEvent and then close, so a RechargeActivity
 * subscribed to that tag finishes too. mPresenter is filled by a Dagger component built from a
 * RechargeSuccessModule holding this view.
 */
package com.norlemex.estore.module.mine.rechargesuccess;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerRechargeSuccessComponent;
import com.norlemex.estore.injector.modules.RechargeSuccessModule;
import com.norlemex.estore.module.base.BaseActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RechargeSuccessActivity extends BaseActivity implements RechargeSuccessContract.View {
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_return)
    TextView tvReturn;

    @Inject
    RechargeSuccessContract.Presenter mPresenter;


    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void initInjector() {
        // Must run before mPresenter is used; it joins the application component with a module
        // wrapping this view.
        DaggerRechargeSuccessComponent.builder().applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .rechargeSuccessModule(new RechargeSuccessModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        // Runs after views are bound, so tvTopTitle is already set when the title text is written.
        tvTopTitle.setText("提交成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    // Tell the recharge screen to close as well
    @Override
    public void onBackPressed() {
        // The event is posted before the activity finishes, so RechargeActivity's subscriber
        // receives it on the main thread and closes as well.
        EventBus.getDefault().post(new MessageEvent(EventTag.rechargeSuccessBack));
        super.onBackPressed();
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        onBackPressed();
    }
}
