/*
 * Personal-center page whose header text depends on login state and whose menu clicks open other
 * screens. Most entries send a logged-out user to login instead. Login state lives in mLogin and
 * mUser, which initView sets and EventBus login and logout events refresh. The customer-service
 * entry runs a query, submit, query sequence through the presenter, and mQueryNum limits it to one
 * submit per click.
 */
package com.norlemex.estore.module.fragment.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.MySalesBean;
import com.norlemex.estore.data.bean.SubmitMySalesBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.dialog.DialogMyServiceFragment;
import com.norlemex.estore.injector.components.DaggerMineComponent;
import com.norlemex.estore.injector.modules.MineModule;
import com.norlemex.estore.module.base.BaseFragment;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationActivity;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivity;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterActivity;
import com.norlemex.estore.module.mine.myfund.MyFundActivity;
import com.norlemex.estore.module.mine.noticemessage.NoticeMessageActivity;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStoreActivity;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderActivity;
import com.norlemex.estore.module.mine.setting.SettingActivity;
import com.norlemex.estore.module.userlogin.login.LoginActivity;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 个人中心 fragment
 */
public class MineFragment extends BaseFragment implements MineContract.View {
    /**
     * These views are assigned by MineFragment_ViewBinding when the layout is bound, and set back
     * to null on unbind.
     */
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.rl_titlle)
    RelativeLayout rlTitlle;
    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_slogin)
    TextView tvSlogin;
    @BindView(R.id.ll_my_fund)
    LinearLayout llMyFund;
    @BindView(R.id.ll_my_service)
    LinearLayout llMyService;
    @BindView(R.id.rl_loginregist)
    RelativeLayout rlLoginregist;
    @BindView(R.id.ll_my_shop_order)
    LinearLayout llMyShopOrder;
    @BindView(R.id.ll_sale_store)
    LinearLayout llSaleStore;
    @BindView(R.id.ll_sell_order)
    LinearLayout llSellOrder;
    @BindView(R.id.ll_help_center)
    LinearLayout llHelpCenter;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    /**
     * Filled by Dagger in initInjector through a MineModule that holds this fragment as the view.
     */
    @Inject
    MineContract.Presenter mPresenter;
    /**
     * Set only when a login is seen. Every path that reads it checks mLogin first, so it can stay
     * null while logged out.
     */
    private LoginBean mUser;
    //是否已经登录
    private boolean mLogin;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the application component and a module wrapping this fragment,
        // then injects mPresenter. This has to happen before any click that reaches the presenter.
        DaggerMineComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Login state is read once here. Later changes arrive only through onEvent.
        mLogin = mActivity.isLogin();
        if (mLogin) {
            mUser = AndroidApplication.getInstance().getUser_2();
            tvUsername.setText(mUser.getUsername());
            tvSlogin.setText("欢迎来到易佰店！");
        } else {
            tvUsername.setText("登录 / 注册");
            tvSlogin.setText("登录之后可以查看更多内容!");
        }
        // Title row is set to full width and wrap-content height; the remaining numbers are passed
        // to ViewCalculateUtil as they stand.
        ViewCalculateUtil.setViewLayoutParam(llTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 67, 24, 24, 24);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean enableEventBus() {
        // Returning true turns on event delivery, which onEvent relies on for login and logout
        // updates.
        return true;
    }

    /**
     * One handler serves every listed id. rl_user has no field in this class and is bound only for
     * clicks.
     */
    @OnClick({R.id.iv_set, R.id.iv_notice, R.id.rl_user, R.id.iv_user_pic, R.id.tv_username,
            R.id.tv_slogin, R.id.ll_my_fund, R.id.ll_my_shop_order, R.id.ll_my_service,
            R.id.ll_sale_store, R.id.ll_sell_order,
            R.id.ll_help_center, R.id.tv_phone_num})
    public void onViewClicked(View view) {
        // Every case except help center and the phone number starts LoginActivity for a logged-out
        // user and returns without opening its target.
        switch (view.getId()) {
            case R.id.iv_set://设置
                if (!mLogin) {
                    LoginActivity.start(mActivity);
                    return;
                }
                SettingActivity.start(mActivity);
                break;
            case R.id.iv_notice://通知
                if (!mLogin) {
                    LoginActivity.start(mActivity);
                    return;
                }
                NoticeMessageActivity.start(mActivity);
                break;
            // The four header views share one outcome: basic information when logged in, login
            // otherwise.
            case R.id.rl_user:
            case R.id.iv_user_pic://用户图像
            case R.id.tv_username://用户名
            case R.id.tv_slogin://登陆
                if (!mLogin) {
                    LoginActivity.start(mActivity);
                    return;
                }
                BasicInformationActivity.start(mActivity);
                break;
            case R.id.ll_my_fund://我的资金
                if (!mLogin) {
                    LoginActivity.start(mActivity);
                    return;
                }
                MyFundActivity.start(mActivity);
                break;
            case R.id.ll_my_shop_order://商城订单
                if (!mLogin) {
                    LoginActivity.start(mActivity);
                    return;
                }
                // Opens the order list with Cons.TIAN_MAO as its argument.
                BuyStoreOrderActivity.start(mActivity, Cons.TIAN_MAO);
                break;
            case R.id.ll_my_service://我的客服
                if (!mLogin) {
                    LoginActivity.start(mActivity);
                    return;
                }
                // Resetting the counter before each query lets every click run one full query,
                // submit, query attempt.
                mQueryNum = 0;
                mPresenter.getMySales(mUser.getUserId());
                break;
            case R.id.ll_sale_store://营销店铺
                if (!mLogin) {
                    LoginActivity.start(mActivity);
                    return;
                }
                SaleOnlineStoreActivity.start(mActivity);
                break;
            case R.id.ll_sell_order://营销店铺单
                if (!mLogin) {
                    LoginActivity.start(mActivity);
                    return;
                }
                SellShopOrderActivity.start(mActivity);
                break;
            case R.id.ll_help_center://帮助中心
                HelpCenterActivity.start(mActivity);
                break;
            case R.id.tv_phone_num:
                mActivity.addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }

    /**
     * Counts getMySalesData responses within the current service flow: 1 after the first query and
     * 2 after the re-query.
     */
    private int mQueryNum = 0;

    @Override
    public void getMySalesData(MySalesBean bean) {
        // The count rises before the null check, so a null response still uses up an attempt.
        mQueryNum++;
        if (bean == null) {
            return;
        }
        // Example: the first response has status 0, so mQueryNum is 1 and submitMySales runs. If
        // the re-query also lacks status 1, mQueryNum is 2, and the toast ends the flow instead of
        // submitting again.
        if (bean.getStatus() == 1) {
            mActivity.addFragment(DialogMyServiceFragment.newInstance(bean));
        } else {
            if (mQueryNum > 1) {
                ToastUtils.show("客服获取失败");
                return;
            }
            mPresenter.submitMySales(mUser.getUserId());
        }
    }

    @Override
    public void getSubmitMySalesData(SubmitMySalesBean bean) {
        // The status is compared as a string, and only "1" starts the re-query whose response
        // increments mQueryNum.
        if (TextUtils.equals(bean.getStatus(), "1")) {
            mPresenter.getMySales(mUser.getUserId());
        } else {
            ToastUtils.show("客服获取失败");
        }
    }

    /**
     * Events arrive on the main thread, so the TextViews can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (EventTag.loginout.equals(event.getEventTag())) {
            // State is re-read from the activity. mUser is left as it was, but it is not read
            // while mLogin is false.
            mLogin = mActivity.isLogin();
            tvUsername.setText("登录 / 注册");
            tvSlogin.setText("登录之后可以查看更多内容!");
        }
        // A second independent check, so a tag matching neither event leaves the page unchanged.
        if (EventTag.loginSuccess.equals(event.getEventTag())) {
            mLogin = mActivity.isLogin();
            mUser = AndroidApplication.getInstance().getUser_2();
            tvUsername.setText(mUser.getUsername());
            tvSlogin.setText("欢迎来到易佰店！");
        }
    }
}
