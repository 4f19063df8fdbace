/*
 * Shows the order-submitted screen and sends the user back to the home flow. The static start
 * method opens it, and initInjector wires its presenter through a Dagger component. The
 * ButterKnife binding fills the view fields, and initView sets a light status bar and sizes the
 * header. Tapping either the back arrow or the submit button posts the same startGoIndexOther
 * event on the default EventBus, then closes the activity.
 */
package com.norlemex.estore.module.home.submit.success;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerSubmitNewSuccessComponent;
import com.norlemex.estore.injector.modules.SubmitNewSuccessModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.utils.ViewCalculateUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

/**
 * Description:订单提交成功(新)
 */

public class SubmitNewSuccessActivity extends BaseActivity implements SubmitNewSuccessContract.View {

    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set by initInjector through the component's inject call, not by the ButterKnife binding.
     */
    @Inject
    SubmitNewSuccessContract.Presenter mPresenter;


    /**
     * Opens this screen from any Context and stores the caller's string as an Intent extra under
     * the key type.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, SubmitNewSuccessActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_submit_success;
    }

    @Override
    protected void initInjector() {
        // The module receives this activity as the contract View, and inject then assigns
        // mPresenter, so the field stays null until this chain has run.
        DaggerSubmitNewSuccessComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .submitNewSuccessModule(new SubmitNewSuccessModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        StatusBarCompat.changeToLightStatusBar(this);
        // Resizes the head view through ViewCalculateUtil before the screen is shown.
        ViewCalculateUtil.setViewConstraintLayoutParam(viewHead, ViewGroup.LayoutParams.MATCH_PARENT, 20, 0, 0, 0, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_arrow, R.id.tv_submit})
    public void onclick(View view) {
        // Both clickable views share one path. The event goes out on the default bus first and
        // finish follows, so the screen closes whichever control was tapped. Any other id falls to
        // the empty default.
        switch (view.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_submit:
                EventBus.getDefault().post(new MessageEvent(EventTag.startGoIndexOther, 0));
                finish();
                break;
            default:
                break;
        }
    }
}
