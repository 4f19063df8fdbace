/*
 * Shows the signed-in user's basic profile: the user name and whether a real name is on record,
 * displayed as 未认证 or 已认证. Butter Knife binds the views, and initInjector has Dagger set the
 * presenter. initView then fills the labels from the user cached in the application object.
 * Because enableEventBus returns true, onEvent can receive MessageEvent posts and repaint the same
 * labels when real-name authentication is reported, so the screen is current after returning from
 * SetRealNameActivity. Tapping the real-name row opens that screen, and the back arrow behaves
 * like the system back key.
 */
package com.norlemex.estore.module.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerBasicInformationComponent;
import com.norlemex.estore.injector.modules.BasicInformationModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.mine.setrealname.SetRealNameActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本资料
 */
public class BasicInformationActivity extends BaseActivity implements BasicInformationContract.View {


    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_basic_switch)
    ImageView iv_basic_switch;
    @Inject
    BasicInformationContract.Presenter mPresenter;

    /**
     * Turns on event-bus delivery for this screen; onEvent depends on it to refresh the real-name
     * label after authentication.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Starts the screen with no extras, because everything shown is read from the cached user.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BasicInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("基本资料");
        // Requires a cached user, since its name and real name are read straight away.
        LoginBean user = AndroidApplication.getInstance().getUser_2();
        tvUserName.setText(user.getUsername());
        // A null or empty real name counts as unauthenticated; any non-empty value shows as
        // authenticated, whatever its content.
        if (TextUtils.isEmpty(user.getRealName())) {
            tvRealName.setText("未认证");
        } else {
            tvRealName.setText("已认证");
        }
    }

    @Override
    protected void initInjector() {

        // The application component supplies shared dependencies and the module supplies this
        // view. inject(this) then sets mPresenter through
        // BasicInformationActivity_MembersInjector.
        DaggerBasicInformationComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .basicInformationModule(new BasicInformationModule(this))
                .build()
                .inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Null events and events with any other tag are ignored. The constant is on the left of
        // equals, so a null tag does not throw.
        if (event != null && EventTag.realNameAuthentication.equals(event.getEventTag())) {
            //实名认证
            LoginBean user = AndroidApplication.getInstance().getUser_2();
            // Re-reads the cached user rather than the event payload, so the labels show whatever
            // authentication stored; this block mirrors initView and both must change together.
            tvUserName.setText(user.getUsername());
            if (TextUtils.isEmpty(user.getRealName())) {
                tvRealName.setText("未认证");
            } else {
                tvRealName.setText("已认证");
            }
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_basic_information;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The binding class routes each listed view here, and the switch picks the action by view id.
     */
    @OnClick({R.id.ll_real_name, R.id.iv_left_back, R.id.iv_basic_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_real_name:
                SetRealNameActivity.start(mContext);
                break;
            case R.id.iv_left_back:
                onBackPressed();
                break;
        }
    }
}
