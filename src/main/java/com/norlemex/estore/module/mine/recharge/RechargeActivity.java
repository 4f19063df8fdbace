/*
 * Shows a screen with two tappable rows that each open a payment screen, and closes itself when
 * the success screen reports that it was left. initInjector builds a Dagger component around a
 * RechargeModule holding this activity to fill mPresenter. enableEventBus returns true, and
 * onEvent is the EventBus subscriber that waits for the rechargeSuccessBack tag. Clicks on both
 * rows come through onViewClicked, which picks the target screen by view id.
 */
package com.norlemex.estore.module.mine.recharge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerRechargeComponent;
import com.norlemex.estore.injector.modules.RechargeModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.mine.alipay.AliPayActivity;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends ToolbarActivity implements RechargeContract.View {
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.ll_xianxia)
    LinearLayout llXianxia;

    @Inject
    RechargeContract.Presenter mPresenter;

    /**
     * Static entry point that starts this screen with a plain explicit intent and no extras, so a
     * caller needs only a Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_recharge;
    }

    @Override
    protected String setToolbarTitle() {
        return "充值";
    }

    @Override
    protected void initInjector() {
        // Combines the application-wide component with a RechargeModule built on this view, then
        // injects mPresenter; this has to run before anything reads mPresenter.
        DaggerRechargeComponent.builder().applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .rechargeModule(new RechargeModule(this)).build().inject(this);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        super.initView();
    }

    // Close this screen once the user leaves the recharge success screen
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, so finish() runs there; a null
        // event or any other tag leaves the screen open.
        if (messageEvent != null) {
            if (EventTag.rechargeSuccessBack.equals(messageEvent.getEventTag())) {
                finish();
            }
        }
    }


    @OnClick({R.id.ll_zhifubao, R.id.ll_xianxia})
    public void onViewClicked(View view) {
        // One handler serves both rows: ll_xianxia opens OfflinePayActivity, ll_zhifubao opens
        // AliPayActivity, and any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_xianxia:
                OfflinePayActivity.start(mContext);
                break;
            case R.id.ll_zhifubao:
                AliPayActivity.start(mContext);
                break;
        }
    }
}
