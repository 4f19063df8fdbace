/*
 * Shows one shop listing by product id. loadData asks the injected presenter for it, and
 * findProductByIdSuccess then fills the header, the label chips, the two-column attribute grid
 * with its footer, the screenshot banner and, for the ITEM_TB category, the question texts. The
 * bean's category id decides which fields, labels, icons and footer rows appear. A four-tab bar
 * and the nested scroll view stay in step through viewY, the section tops measured after layout:
 * tapping a tab scrolls to its section, and scrolling selects the tab. Buttons require login, then
 * call the presenter to bargain or create an order, and the results come back through the View
 * callbacks.
 */
package com.norlemex.estore.module.home.storedetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.flexbox.FlexboxLayout;
import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.StoreDetailsAdapter;
import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.OrderNewsBean;
import com.norlemex.estore.data.bean.StoreDetailBean;
import com.norlemex.estore.data.bean.StoreTabBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.CommontHintFragment;
import com.norlemex.estore.dialog.DialogBargainFragment;
import com.norlemex.estore.dialog.DialogPushNotificationFragment;
import com.norlemex.estore.glide.GlideImageLoader;
import com.norlemex.estore.injector.components.DaggerStoreDetailsComponent;
import com.norlemex.estore.injector.modules.StoreDetailsModule;
import com.norlemex.estore.listener.ScrollInterface;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerActivity;
import com.norlemex.estore.module.userlogin.login.LoginActivity;
import com.norlemex.estore.utils.AntiShakeUtils;
import com.norlemex.estore.utils.DotDoubleUtils;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.DrawableImageUtils;
import com.norlemex.estore.utils.ImageChageColourUtils;
import com.norlemex.estore.utils.QQutlis;
import com.norlemex.estore.utils.ToastUtil;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.UrlFormatUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.norlemex.estore.utils.toast.ToastUtils;
import com.norlemex.estore.view.CunstomConverView;
import com.norlemex.estore.view.MyNestedScrollView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements StoreDetailsContract.View so the presenter can deliver results here, and
 * ScrollInterface so MyNestedScrollView can report scroll offsets and press state back to this
 * screen.
 */
public class StoreDetailsActivity extends ToolbarActivity implements StoreDetailsContract.View, ScrollInterface {

    @BindView(R.id.rv_store_detail_list)
    RecyclerView rvStoreDetailList;
    @BindView(R.id.iv_dollar_logo)
    TextView ivDollarLogo;
    @BindView(R.id.tv_store_logo)
    ImageView tvStoreLogo;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.sl_tab)
    CommonTabLayout slTab;
    @BindView(R.id.tv_doller_num)
    TextView tvDollerNum;
    @BindView(R.id.iv_dollar_bond)
    TextView ivDollarBond;
    @BindView(R.id.iv_dollar_bond_right)
    TextView ivDollarBondRight;
    @BindView(R.id.iv_add_sub)
    ImageView ivAddSub;
    @BindView(R.id.iv_screen_shot)
    Banner ivScreenShot;
    @BindView(R.id.flex_box)
    FlexboxLayout flexBox;
    @BindView(R.id.rb_2_answer)
    RadioButton rb2Answer;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_tran_1)
    TextView tvTran1;
    @BindView(R.id.tv_tran_2)
    TextView tvTran2;
    @BindView(R.id.tv_tran_3)
    TextView tvTran3;
    @BindView(R.id.tv_tran_4)
    TextView tvTran4;
    @BindView(R.id.tv_tran_5)
    TextView tvTran5;
    @BindView(R.id.tv_tran_6)
    TextView tvTran6;
    @BindView(R.id.tv_tran_7)
    TextView tvTran7;
    @BindView(R.id.tv_not_problem)
    TextView tvNotProblem;
    @BindView(R.id.rb_1_answer)
    RadioButton rb1Answer;
    @BindView(R.id.rb_3_answer)
    RadioButton rb3Answer;
    @BindView(R.id.rb_4_answer)
    RadioButton rb4Answer;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    /**
     * The outer scroll container; the offsets it reports through onScrollChange are what drive tab
     * selection.
     */
    @BindView(R.id.nscv)
    MyNestedScrollView mMyNestedScrollView;
    @BindView(R.id.tv_tran_process)
    TextView tvTranProcess;
    @BindView(R.id.tv_1_question)
    TextView tv1Question;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_store_screenshot)
    TextView tvStoreScreenshot;
    @BindView(R.id.tv_store_details)
    TextView tvStoreDetails;
    @BindView(R.id.cunstom_conver)
    CunstomConverView cunstomConver;
    @BindView(R.id.tv_2_question)
    TextView tv2Question;
    @BindView(R.id.tv_3_question)
    TextView tv3Question;
    @BindView(R.id.tv_4_question)
    TextView tv4Question;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    private StoreDetailsAdapter storeDetailsAdapter;
    @Inject
    StoreDetailsContract.Presenter mPresenter;
    /**
     * Read from the "productId" extra in initData and sent to the presenter by loadData.
     */
    private String productId;
    /**
     * Read only from the "type" extra; the value "order_to_shop" makes onClick refuse every button
     * except tv_qq.
     */
    private String mType;
    /**
     * Rebuilt from scratch on each initLabel call, then turned into one TextView chip per entry.
     */
    private List<String> tbLabel = null;
    /**
     * The same list instance is handed to the adapter in initView, so initViewDetail shows rows by
     * appending here and notifying the adapter; entries are added, never replaced.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Null until the first successful load; the click cases that need an id check it first.
     */
    private StoreDetailBean mStoreDetailBean;
    /**
     * Set in loadData when a logged-in user exists, and refreshed by onEvent after a login event;
     * submitBargainPrice does nothing while it is null.
     */
    private LoginBean user;

    /**
     * Tab titles in index order 0 to 3; each index must match viewY, whose slots hold the tops of
     * tvStoreDetails, tvStoreScreenshot, tvTranProcess and tvQuestion in that order.
     */
    private String[] tabs = {
            "详情",
            "截图",
            "流程",
            "问题"};

    /**
     * Launches without a "type" extra, so mType stays null and the "order_to_shop" block in
     * onClick never applies.
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, StoreDetailsActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * Also passes a type string, which initData reads back into mType.
     */
    public static void start(Context context, String productId, String type) {
        Intent intent = new Intent(context, StoreDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Builds the Dagger component from the application component plus a module bound to this view,
     * then injects; mPresenter stays null until this has run.
     */
    @Override
    protected void initInjector() {
        DaggerStoreDetailsComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .storeDetailsModule(new StoreDetailsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returning true opts this screen into event delivery, which onEvent relies on to pick up the
     * user after a login.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int attachLayoutRes() {
        // Called for its effect on the shared UIUtils instance before the layout id is returned,
        // so that setup happens before any view is built.
        UIUtils.getInstance(this);
        return R.layout.activity_store_details;
    }

    @Override
    protected void initData() {
        productId = getIntent().getStringExtra("productId");
        // Read with getSerializableExtra and cast; this works because start put a String, and
        // String is Serializable. The result is null when no type was passed.
        mType = (String) getIntent().getSerializableExtra("type");
    }

    @Override
    protected void initView() {
        super.initView();
        // The top padding is a raw pixel value, here negative, while the left padding always comes
        // from dp_10 in setLocation.
        setLocation(R.id.rb_1_answer, -6);
        setLocation(R.id.rb_2_answer, -6);
        setLocation(R.id.rb_3_answer, -6);
        setLocation(R.id.rb_4_answer, -6);
        setLocation(R.id.tv_2_question, -8);

        //初始化问题
        initQuestion();
        //初始化标签页
        ArrayList<CustomTabEntity> stringArrayList = new ArrayList<>();
        // One StoreTabBean per title, so the tab index equals the index into tabs and into viewY.
        for (int i = 0; i < tabs.length; i++) {
            stringArrayList.add(new StoreTabBean(tabs[i]));
        }
        slTab.setTabData(stringArrayList);
        slTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // While isPress is true, tab selections do not scroll, so a selection made by
                // onScrollChange during a drag cannot pull the view back to a section top.
                if (!isPress) {
                    mMyNestedScrollView.scrollTo(0, viewY[position]);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting a tab only shows its index as a toast and does not scroll.
                toastAlert(position + "");
            }
        });
        //监听滚动
        mMyNestedScrollView.setmScrollInterface(this);
        // The adapter is bound to the still-empty strings list; rows appear once initViewDetail
        // fills it and calls notifyDataSetChanged.
        storeDetailsAdapter = new StoreDetailsAdapter(strings);
        rvStoreDetailList.setLayoutManager(new GridLayoutManager(this, 2));
        // Nested scrolling is off, so the grid scrolls with the outer MyNestedScrollView and that
        // view stays the only source of the offsets used for tab syncing.
        rvStoreDetailList.setNestedScrollingEnabled(false);
        rvStoreDetailList.setHasFixedSize(false);
        rvStoreDetailList.setAdapter(storeDetailsAdapter);

        //初始化尺寸
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(ivDollarLogo, 46, 0, 0, 0);
        // Sizes, margins and text sizes below go through ViewCalculateUtil with values in its own
        // units, not raw pixels.
        ViewCalculateUtil.setViewConstraintLayoutParam(tvStoreLogo, 43, 43, 34, 0, 23, 0);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(tvShopTitle, 0, 0, 23, 0);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(ivDollarBond, 35, 0, 0, 0);
        ViewCalculateUtil.setTextSize(tvShopTitle, 35);
        ViewCalculateUtil.setTextSize(tvTran1, 24);
        ViewCalculateUtil.setTextSize(tvTran2, 24);
        ViewCalculateUtil.setTextSize(tvTran3, 24);
        ViewCalculateUtil.setTextSize(tvTran4, 24);
        ViewCalculateUtil.setTextSize(tvTran5, 24);
        ViewCalculateUtil.setTextSize(tvTran6, 24);
        ViewCalculateUtil.setTextSize(tvTran7, 24);
        ViewCalculateUtil.setTextSize(tvPro, 22);
        ViewCalculateUtil.setTextSize(tvProblem, 23);
        ViewCalculateUtil.setTextSize(tvNotProblem, 23);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvTran1, 126, LinearLayout.LayoutParams.WRAP_CONTENT, 32, 0, 29, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvTran2, 160, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0, 50, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvTran3, 104, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0, 65, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvTran4, 130, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0, 78, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvTran5, 127, LinearLayout.LayoutParams.WRAP_CONTENT, 42, 0, 0, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(cunstomConver, LinearLayout.LayoutParams.MATCH_PARENT, 198, 10, 0, 26, 26);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(tvProblem, 26, 0, 23, 0);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(tvNotProblem, 0, 0, 23, 32);
    }

    @Override
    public void findProductByIdSuccess(StoreDetailBean bean) {
        // The bean is stored before anything else so that click handlers started after this point
        // see a non-null mStoreDetailBean.
        mStoreDetailBean = bean;
        initViewHead(mStoreDetailBean);
        initLabel(mStoreDetailBean);
        initViewDetail(mStoreDetailBean);
        initImage(mStoreDetailBean);
        // Only the ITEM_TB category overwrites the default question and answer texts; other
        // categories keep what the layout provides.
        if (bean.getCategoryId() == Cons.ITEM_TB) {
            initQuestionView();
        }
        // Measurement runs last, after all sections have their content, so the posted reads see
        // heights that include the loaded data.
        getViewHeight();
    }

    /**
     * Replaces three questions and four answers with the string resources for the ITEM_TB
     * category.
     */
    public void initQuestionView() {
        tv1Question.setText(getResources().getString(R.string.main_home_detail_taobao_1_q));
        tv2Question.setText(getResources().getString(R.string.main_home_detail_taobao_2_q));
        tv3Question.setText(getResources().getString(R.string.main_home_detail_taobao_3_q));
        rb1Answer.setText(getResources().getString(R.string.main_home_detail_taobao_1_a));
        rb2Answer.setText(getResources().getString(R.string.main_home_detail_taobao_2_a));
        rb3Answer.setText(getResources().getString(R.string.main_home_detail_taobao_3_a));
        rb4Answer.setText(getResources().getString(R.string.main_home_detail_taobao_4_a));
    }

    /**
     * Section tops, in pixels inside the scroll content, indexed like tabs. All four are zero
     * until the runnable posted by getViewHeight runs.
     */
    private int[] viewY = new int[4];

    /**
     * 获取各区域的顶部位置
     */
    private void getViewHeight() {
        // A post with zero delay defers the reads until after the layout pass queued by the text
        // changes, so getTop returns laid-out positions rather than stale ones.
        tvStoreDetails.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewY[0] = tvStoreDetails.getTop();
                viewY[1] = tvStoreScreenshot.getTop();
                viewY[2] = tvTranProcess.getTop();
                viewY[3] = tvQuestion.getTop();
            }
        }, 0);

    }

    /**
     * Last value reported by the scroll view through isPress; it gates the scroll in onTabSelect.
     */
    private boolean isPress;

    /**
     * Maps a vertical offset to a tab by walking the section tops. Example with viewY {100, 800,
     * 1500, 2100}: y 500 lies in (100, 800) and selects tab 0; y 1000 selects tab 1; for tab 2 the
     * upper bound is 2100 - (2100-1500)/2 = 1800, so y 1600 selects tab 2; y 1900 passes the same
     * midpoint test and selects tab 3. A y exactly on a bound changes nothing, and a y below 100
     * hides the tab bar.
     */
    @Override
    public void onScrollChange(int x, int y, int oldX, int oldY) {
        for (int i = 0; i < 4; i++) {
            if (i == 3) {
                // The last section is chosen once the offset passes the midpoint between the third
                // and fourth tops, since the final section may be too short to scroll its top up
                // to the screen edge.
                if (Math.abs(y) > viewY[3] - (viewY[3] - viewY[2]) / 2) {
                    tabScorlltTo(3);
                }
            } else {
                int j = viewY[i + 1];
                if (i == 2) {
                    // The third section ends at that same midpoint rather than at viewY[3], so its
                    // range hands over to tab 3 exactly where the i == 3 test begins.
                    j = viewY[3] - (viewY[3] - viewY[i]) / 2;
                }

                if (Math.abs(y) > viewY[i] && Math.abs(y) < j) {
                    tabScorlltTo(i);
                    // The tab bar is shown only once the offset reaches the first section, and
                    // hidden above it.
                    if (Math.abs(y) < viewY[0]) {
                        slTab.setVisibility(View.INVISIBLE);
                    } else {
                        slTab.setVisibility(View.VISIBLE);
                    }
                } else if (Math.abs(y) < viewY[0]) {
                    slTab.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void isPress(boolean isPress) {
        // Called by MyNestedScrollView through ScrollInterface.
        this.isPress = isPress;
    }

    /**
     * Sets the tab only when it differs from the current one, so repeated scroll events for the
     * same section do not reselect it.
     */
    private void tabScorlltTo(int ytemp) {
        if (slTab.getCurrentTab() != ytemp) {
            slTab.setCurrentTab(ytemp);
        }
    }

    /**
     * Looks the view up by id and casts it to RadioButton, keeps its left padding at the dp_10
     * dimension, sets the given top padding and zeroes the right and bottom padding.
     */
    public void setLocation(@IdRes int resId, int topPadding) {
        RadioButton rb = (RadioButton) findViewById(resId);
        int d = (int) getResources().getDimension(R.dimen.dp_10);
        rb.setPadding(d, topPadding, 0, 0);
    }


    @Override
    protected void loadData() {
        // The user id is sent only when productId is non-empty and a user exists; otherwise the
        // request goes out with an empty user id, even when productId itself is empty.
        if (!TextUtils.isEmpty(productId) && AndroidApplication.getInstance().getUser_2() != null) {
            user = AndroidApplication.getInstance().getUser_2();
            mPresenter.findProductById(productId, "" + user.getUserId());
        } else {
            mPresenter.findProductById(productId, "");
        }
    }

    @OnClick({R.id.tv_jiangjia, R.id.tv_qq, R.id.iv_add_order, R.id.tv_reduction_price, R.id.iv_add_sub})
    public void onClick(View view) {

        // Login is checked before anything else, so a logged-out tap always opens LoginActivity,
        // even for the tv_qq button.
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }
        // Listings opened with type "order_to_shop" block bargaining, ordering and price alerts,
        // but still allow the tv_qq contact action.
        if (view.getId() != R.id.tv_qq) {
            if (TextUtils.equals(mType, "order_to_shop")) {
                ToastUtils.show("店铺已被下单");
                return;
            }
        }
        switch (view.getId()) {
            case R.id.tv_qq:
                QQutlis.joinQQ(this, "100000001");
                break;
            case R.id.tv_jiangjia:
                if (mStoreDetailBean != null) {
                    addFragment(DialogBargainFragment.newInstance("" + mStoreDetailBean.getId(), mStoreDetailBean.getPrice()));
                }
                break;
            case R.id.iv_add_order:
                if (mStoreDetailBean != null) {
                    // Plain ordering passes an empty fourth argument and false;
                    // addOrderNewsSuccess then asks for confirmation before opening
                    // ReserveSellerActivity.
                    mPresenter.addOrderNews("" + mStoreDetailBean.getId(), "" + user.getUserId(), "0", "", false);
                }
                break;
            case R.id.iv_add_sub:
                // Repeated taps judged too quick by AntiShakeUtils are dropped before any request
                // is sent.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                if (mStoreDetailBean != null) {
                    // Passes the product id as the fourth argument and true, so a successful
                    // result opens ReserveSellerActivity directly with no confirmation.
                    mPresenter.addOrderNews("" + mStoreDetailBean.getId(), "" + user.getUserId(), "0", "" + mStoreDetailBean.getId(), true);
                }
                break;
            case R.id.tv_reduction_price:
                reductionPrice();
                break;
            default:
                break;
        }
    }


    //初始化Label
    private void initLabel(StoreDetailBean mStoreDetailBean) {
        //prop6、prop7、prop8 都为0 时为无扣分
        //天猫等：Tm_wcyyezb 为"是" -> 完成营业额指标；Sbzr 为"是" -> 商标转让
        tbLabel = new ArrayList<>();
        // Builds chips from bean flags; isTaobao records whether the ITEM_TB label list and colors
        // should be used when styling them.
        boolean isTaobao = false;
        if (mStoreDetailBean.getProp6() == 0 && mStoreDetailBean.getProp7() == 0 && mStoreDetailBean.getProp8() == 0) {
            tbLabel.add("无扣分");
        }
        if (!TextUtils.isEmpty(mStoreDetailBean.getRealName())) {
            tbLabel.add("实名认证");
        }
        // The bank-card and own-ID chips exist only for ITEM_TB; the turnover and trademark chips
        // exist only for the other categories.
        if (mStoreDetailBean.getCategoryId() == Cons.ITEM_TB) {
            isTaobao = true;
            if (mStoreDetailBean.getTgBankcard() == 1) {
                tbLabel.add("可提供银行卡");
            }
            //"本人身份证开的店" 就是"本人售店"
            if ("本人身份证开的店".equals(mStoreDetailBean.getProduct_zcsfz())) {
                tbLabel.add("本人售店");
            }
        } else {
            if ("是".equals(mStoreDetailBean.getTm_wcyyezb())) {
                tbLabel.add("完成营业额指标");
            }
            if (!TextUtils.isEmpty(mStoreDetailBean.getSbzr()) && "是".equals(mStoreDetailBean.getSbzr())) {
                tbLabel.add("商标转让");
            }
        }


        // Checked for every category, after the category-specific chips, so it always comes after
        // them in the chip order.
        if (!TextUtils.isEmpty(mStoreDetailBean.getTm_dkxq()) && "是".equals(mStoreDetailBean.getTm_dkxq())) {
            tbLabel.add("分期放贷");
        }
        //可提供证件，以逗号分隔
        String productKtgzj = "";
        if (mStoreDetailBean.getCategoryId() == Cons.ITEM_TB) {
            //淘宝
            productKtgzj = mStoreDetailBean.getProduct_ktgzj();
        } else {
            productKtgzj = mStoreDetailBean.getProduct_tmktgzj();
        }

        // The certificate string is split on commas; for example "身份证,手持身份证,营业执照" gives three
        // items, which isZQJQQ judges.
        if (!TextUtils.isEmpty(productKtgzj) && isZQJQQ(productKtgzj.split(","), mStoreDetailBean.getCategoryId())) {
            tbLabel.add("证件齐全");
        }

        // Pixel sizes read once, before the loop: padding inside each chip, and the spacing
        // applied later as right and bottom margins.
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.qb_px_6);
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        int rightDis = getResources().getDimensionPixelSize(R.dimen.qb_px_8);
        for (int i = 0; i < tbLabel.size(); i++) {
            String textString = tbLabel.get(i);
            // 设置属性
            TextView textView = new TextView(this);
            int[] textColor = new int[0];
            int[] bgColor = new int[0];
            List<String> asList;
            // The label list is chosen per chip but depends only on isTaobao, so each iteration
            // reads the same array.
            if (isTaobao) {
                asList = java.util.Arrays.asList(getResources().getStringArray(R.array.tb_label));
            } else {
                asList = java.util.Arrays.asList(getResources().getStringArray(R.array.tm_label));
            }
            // A chip's colors come from the index of its text in the label array; the same index
            // is used in color_label and color_label_bg. A text not found there keeps the
            // TextView's default colors and no background.
            for (int j = 0; j < asList.size(); j++) {
                if (textString.equals(asList.get(j))) {
                    textColor = getResources().getIntArray(R.array.color_label);
                    bgColor = getResources().getIntArray(R.array.color_label_bg);
                    textView.setTextColor(textColor[j]);
                    textView.setBackgroundColor(bgColor[j]);
                    break;
                }
            }
            textView.setText(textString);
            textView.setTextSize(13);
            textView.setLines(1);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);


            // Chips are appended, so earlier children of flexBox stay in place.
            flexBox.addView(textView);
        }
        // Margins are set in a second pass because each child has FlexboxLayout.LayoutParams only
        // after addView; the pass covers every child of flexBox, not only the new chips.
        for (int i = 0; i < flexBox.getChildCount(); i++) {
            View childAt = flexBox.getChildAt(i);
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) childAt.getLayoutParams();
            layoutParams.rightMargin = rightDis;
            layoutParams.bottomMargin = rightDis;
            childAt.setLayoutParams(layoutParams);
        }
    }

    /**
     * Expected certificate names for the non-ITEM_TB categories; isZQJQQ compares by fixed index.
     */
    private String[] zjtm = {"身份证", "手持身份证", "营业执照", "手持营业执照"};
    /**
     * Expected certificate names for ITEM_TB, compared by the same fixed indices as zjtm.
     */
    private String[] zjtb = {"身份证", "手持身份证与上半身照", "户口本", "手持户口本"};

    /**
     * Decides the "证件齐全" chip from the split certificate list. Fewer than two items gives false
     * and exactly four gives true. Three items give true unless the third contains the handheld
     * book or licence name while the first or second is the handheld-ID name. Two or five-plus
     * items are judged only on the first two entries against the category's pair.
     */
    public Boolean isZQJQQ(String[] pqs, int typeId) {
        if (pqs == null || pqs.length < 2) {
            return false;
        } else if (pqs.length == 4) {
            return true;
        } else if (pqs.length == 3) {
            // The literal 115 is tested against typeId here, unlike the Cons constants used in the
            // other branches.
            if (115 == typeId) {
                //例：<option value="身份证,手持身份证与上半身照,户口本">
                if (pqs[2].contains(zjtb[3]) && (pqs[0].equals(zjtb[1]) || pqs[1].equals(zjtb[1]))) {
                    return false;
                }
                return true;
            } else {
                //例：1、<option value="身份证,手持身份证,营业执照">
                if (pqs[2].contains(zjtm[3]) && (pqs[0].equals(zjtm[1]) || pqs[1].equals(zjtm[1]))) {
                    return false;
                }

                return true;
            }

        } else if (typeId == Cons.ITEM_TMAIL || typeId == Cons.ITEM_OTHER) {
            // Example: ["身份证", "营业执照"] for ITEM_TMAIL or ITEM_OTHER matches zjtm[0] and zjtm[2]
            // and gives true; any other pair gives false.
            if (pqs[0].equals(zjtm[0]) && pqs[1].equals(zjtm[2])) {
                return true;
            }
        } else if (typeId == Cons.ITEM_TB) {
            if (pqs[0].equals(zjtb[0]) && pqs[1].equals(zjtb[2])) {
                // For ITEM_TB the pair must be zjtb[0] followed by zjtb[2], in that order.
                return true;
            }
        } else {
            return false;
        }

        return false;
    }

    private void initQuestion() {

        // Each text joins a title and a description into one string and colors them with two
        // spans: the title part from 0 to the title's length, and the rest from there to the end.
        String tvProblemString = getResources().getString(R.string.main_home_detail_problems);
        String tvProblemDESString = getResources().getString(R.string.main_home_detail_problems_desc);
        SpannableStringBuilder spanToProblem = new SpannableStringBuilder(tvProblemString + tvProblemDESString);
        spanToProblem.setSpan(new ForegroundColorSpan(0xFFFA7116), 0, tvProblemString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //描述文字颜色
        spanToProblem.setSpan(new ForegroundColorSpan(0xFF666666), tvProblemString.length(), spanToProblem.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvProblem.setText(spanToProblem);

        String tvNotProblemString = getResources().getString(R.string.main_home_detail_not_problems);
        String tvNotProblemStringDES = getResources().getString(R.string.main_home_detail_not_problems_desc);
        SpannableStringBuilder spanToNotProblem = new SpannableStringBuilder(tvNotProblemString + tvNotProblemStringDES);
        spanToNotProblem.setSpan(new ForegroundColorSpan(0xFF35A074), 0, tvNotProblemString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //描述文字颜色
        spanToNotProblem.setSpan(new ForegroundColorSpan(0xFF666666), tvNotProblemString.length(), spanToNotProblem.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvNotProblem.setText(spanToNotProblem);

    }


    private void initImage(StoreDetailBean mStoreDetailBean) {

        // The loader must be set before images are given, since the banner uses it to fetch each
        // URL.
        ivScreenShot.setImageLoader(new GlideImageLoader());
        //设置指示器位置（当banner模式中有指示器时）
        ivScreenShot.setIndicatorGravity(Gravity.CENTER);

        List<String> pictureBean = mStoreDetailBean.getPictureList();
        // Fallback drawable shown as the single banner item when no usable URL remains.
        Integer rImg = R.drawable.wu;
        if (pictureBean != null && pictureBean.size() > 0) {
            List<String> imaStrings = new ArrayList<>();
            for (String pic : pictureBean) {
                String formatUrl = UrlFormatUtils.getFormatUrl(pic);
                if (!TextUtils.isEmpty(formatUrl)) {
                    // Keeps at most the first three URLs that format to a non-empty value; later
                    // ones are skipped even if valid.
                    if (imaStrings.size() < 3) {
                        imaStrings.add(formatUrl);
                    }
                }
            }
            // If every picture formatted to empty, it falls back to the placeholder just as a null
            // or empty list does.
            if (imaStrings.size() == 0) {
                Integer[] images = {rImg};
                ivScreenShot.update(Arrays.asList(images));
            } else {
                ivScreenShot.setImages(imaStrings);
            }
        } else {
            Integer[] images = {rImg};
            ivScreenShot.update(Arrays.asList(images));
        }

        //点击轮播图不做处理
        ivScreenShot.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //设置是否自动轮播（不设置则默认自动）
        ivScreenShot.isAutoPlay(false);
        // Auto play is turned off before start, so the banner begins without cycling.
        ivScreenShot.start();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initViewDetail(StoreDetailBean mStoreDetailBean) {
        // Fills the grid rows as "label#value" strings and then attaches the footer. The row set
        // depends on the category; other category ids add no rows but still get the footer.
        tvCode.setText("网店编号：" + mStoreDetailBean.getCode());
        switch (mStoreDetailBean.getCategoryId()) {
            case Cons.ITEM_TMAIL:
                String[] stringTail = getResources().getStringArray(R.array.type_shore_tamil_type);
                // prop4 is used directly as an index into type_shore_tamil_type; only the
                // ITEM_OTHER branch checks its index against the array size.
                strings.add("商城类型#" + UrlFormatUtils.getFormatNull(java.util.Arrays.asList(stringTail).get(mStoreDetailBean.getProp4())));
                strings.add("所在地区#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getProvinceName()));
                strings.add("纳税资质#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getIs_ybnsr()));
                strings.add("所属行业#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getTagName()));
                strings.add("营业额指标#" + ("是".equals(mStoreDetailBean.getTm_wcyyezb()) ? "已完成" : "未完成"));
                strings.add("客单价#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getKdj()));
                strings.add("有无贷款#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getTm_dkxq()));
                strings.add("可贷款额度#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getDked()));
                strings.add("是否带货出售#" + mStoreDetailBean.getIs_take());
                strings.add("入驻时间#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getCreateTime()));
                strings.add("商标所有人#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getSbzr()));
                strings.add("商标转让#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getSbzr()));
                strings.add("商标类型#" + UrlFormatUtils.getFormatNull(java.util.Arrays.asList(getResources().getStringArray(R.array.type_shore_prop5)).get(mStoreDetailBean.getProp5())));

                break;
            case Cons.ITEM_TB://淘宝
                String shore = "";
                //按 prop3 显示星级
                for (int i = 0; i < mStoreDetailBean.getProp3(); i++) {
                    shore += "★";
                }
                // The level row carries three '#' parts: the label, one star per unit of prop3
                // (prop3 3 gives "★★★"), and prop2.
                strings.add("店铺等级#" + shore + "#" + mStoreDetailBean.getProp2());
                strings.add("主营产品#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getTagName()));
                strings.add("好评率#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getProp1()));
                strings.add("是否带货#" + mStoreDetailBean.getIs_take()+"");
                strings.add("创店时间#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getCreateTime()));
                strings.add("认证复核#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getRepeatValidate()));
                strings.add("能否提供银行卡#" + (mStoreDetailBean.getTgBankcard() == 1 ? "能" : "否") + "");
                String fl = "-";
                // isCompanyshop 0, 1 and 2 map to three texts; any other value keeps "-".
                if (mStoreDetailBean.getIsCompanyshop() == 0) {
                    fl = "非企业店铺";
                } else if (mStoreDetailBean.getIsCompanyshop() == 1) {
                    fl = "企业店铺";
                } else if (mStoreDetailBean.getIsCompanyshop() == 2) {
                    fl = "可升级企业店铺";
                }
                strings.add("店铺资质#" + UrlFormatUtils.getFormatNull(fl));
                // ITEM_TB listings get a different image for the iv_add_sub button and a different
                // text on tv_qq.
                ivAddSub.setImageResource(R.drawable.detail_buy);
                tvQQ.setText("咨询");
                break;
            case Cons.ITEM_OTHER:
                String[] stringOther = getResources().getStringArray(R.array.type_details_shore_other_type);
                List<String> othList = java.util.Arrays.asList(stringOther);
                // sptype is range-checked against the array before use, so an out-of-range or
                // negative value shows "-" instead.
                if (othList != null && othList.size() > mStoreDetailBean.getSptype() && mStoreDetailBean.getSptype() >= 0) {
                    strings.add("商城类型#" + UrlFormatUtils.getFormatNull(othList.get(mStoreDetailBean.getSptype())));
                } else {
                    strings.add("商城类型#-");
                }

                strings.add("所在地区#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getProvinceName()));
                strings.add("入驻时间#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getCreateTime()));

                strings.add("所属行业#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getTagName()));
                // Turns the raw amount into whole units of 10000: "500000" gives 50 and the row
                // shows "50万". Anything below 10000 truncates to 0, and null is passed to
                // getFormatNull instead.
                int gszczj = (int) (DoubleFormat.parseFloat(mStoreDetailBean.getTm_gszczj()) / 10000);
                strings.add("注册资金#" + UrlFormatUtils.getFormatNull(gszczj == 0 ? null : gszczj + "万"));
                strings.add("是否可过户#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getTm_kgh()));
                strings.add("经营状态#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getJyzk()));
                // Only the exact string "false" shows "否"; null or any other value shows "是".
                strings.add("是否带货出售#" + ("false".equals(mStoreDetailBean.getIsCollect()) ? "否" : "是"));
                strings.add("商标类型#" + UrlFormatUtils.getFormatNull(java.util.Arrays.asList(getResources().getStringArray(R.array.type_shore_prop5)).get(mStoreDetailBean.getProp5())));
                strings.add("可提供证件#" + UrlFormatUtils.getFormatNull(mStoreDetailBean.getProduct_tmktgzj()));
                break;
            default:
                break;
        }

        //底部本店属性
        View footView = inflatBottom(mStoreDetailBean);
        // The footer is added after the rows, then one notifyDataSetChanged refreshes the grid for
        // both.
        storeDetailsAdapter.addFooterView(footView);
        storeDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates the bottom attribute block, sizes its text views, then fills or hides rows by
     * category and builds the violation text. The view is inflated with no parent, so the
     * adapter's footer handling decides its final layout params.
     */
    public View inflatBottom(StoreDetailBean mStoreDetailBean) {
        mStoreDetailBean.getTm_maijiafhsd_v();
        mStoreDetailBean.getTm_maijiafwtd_v();
        View view = getLayoutInflater().inflate(R.layout.item_store_details_bottom, null);
        TextView view_1_1 = view.findViewById(R.id.tv_right_one);
        TextView view_right_three = view.findViewById(R.id.tv_right_three);
        TextView view_left_two = view.findViewById(R.id.tv_left_two);
        TextView view_right_two = view.findViewById(R.id.tv_right_two_1);
        TextView view_right_two_2 = view.findViewById(R.id.tv_right_two_2);
        TextView view_right_two_3 = view.findViewById(R.id.tv_right_two_3);

        ViewCalculateUtil.setViewConstraintMarginLayoutParam(view_1_1, 0, 0, 196, 23);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(view_right_three, 0, 0, 196, 23);
        ViewCalculateUtil.setViewConstraintLayoutParam(view_right_two, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0, 196, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(view_right_two_2, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 26, 0, 196, 0);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(view_right_two_3, 26, 0, 196, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(view_left_two, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 38, 0, 0, 0);


        // ITEM_TMAIL and ITEM_TB each grade three scores with patternGrade, reading different bean
        // fields. ITEM_OTHER hides the score rows and the violation rows.
        switch (mStoreDetailBean.getCategoryId()) {
            case Cons.ITEM_TMAIL:
                view_1_1.setText(UrlFormatUtils.getFormatNull(mStoreDetailBean.getTm_kjyejlm()));
                try {
                    // Each score is graded in its own try block, so a parse or resource failure on
                    // one score leaves the other two unaffected.
                    int tm_gsncjz = patternGrade(view_right_two, DoubleFormat.parseFloat(mStoreDetailBean.getTm_gsncjz()));
                    tm_gsncjz = getResources().getColor(tm_gsncjz);
                    ImageChageColourUtils.changeTextViewColors(view_right_two, tm_gsncjz);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    int tm_gsncjz = patternGrade(view_right_two_2, DoubleFormat.parseFloat(mStoreDetailBean.getTm_maijiafwtd_v()));
                    tm_gsncjz = getResources().getColor(tm_gsncjz);
                    ImageChageColourUtils.changeTextViewColors(view_right_two_2, tm_gsncjz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    int tm_gsncjz = patternGrade(view_right_two_3, DoubleFormat.parseFloat(mStoreDetailBean.getTm_maijiafhsd_v()));
                    tm_gsncjz = getResources().getColor(tm_gsncjz);
                    ImageChageColourUtils.changeTextViewColors(view_right_two_3, tm_gsncjz);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case Cons.ITEM_TB:
                view_1_1.setText(UrlFormatUtils.getFormatNull(mStoreDetailBean.getTm_kjyejlm()));
                (view.findViewById(R.id.tv_left_one)).setVisibility(View.GONE);
                // ITEM_TB hides the first row and its value, even though the value was just set.
                view_1_1.setVisibility(View.GONE);
                //描述相符
                try {
                    int tm_gsncjz = patternGrade(view_right_two, DoubleFormat.parseFloat(mStoreDetailBean.getTb_baomiaoshu_v()));
                    tm_gsncjz = getResources().getColor(tm_gsncjz);
                    ImageChageColourUtils.changeTextViewColors(view_right_two, tm_gsncjz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //服务态度
                try {
                    int tm_gsncjz = patternGrade(view_right_two_2, DoubleFormat.parseFloat(mStoreDetailBean.getTb_maijiafw_v()));
                    tm_gsncjz = getResources().getColor(tm_gsncjz);
                    ImageChageColourUtils.changeTextViewColors(view_right_two_2, tm_gsncjz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //发货速度
                try {
                    int tm_gsncjz = patternGrade(view_right_two_3, DoubleFormat.parseFloat(mStoreDetailBean.getTb_maijiafh_v()));
                    tm_gsncjz = getResources().getColor(tm_gsncjz);
                    ImageChageColourUtils.changeTextViewColors(view_right_two_3, tm_gsncjz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Cons.ITEM_OTHER:
                view_1_1.setText("-");
                view.findViewById(R.id.tv_left_two).setVisibility(View.GONE);
                view.findViewById(R.id.tv_right_two_1).setVisibility(View.GONE);
                view.findViewById(R.id.tv_right_two_2).setVisibility(View.GONE);
                view.findViewById(R.id.tv_right_two_3).setVisibility(View.GONE);
                view.findViewById(R.id.tv_left_three).setVisibility(View.GONE);
                view.findViewById(R.id.tv_right_three).setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Example: prop6 2, prop7 0, prop8 3 gives "一般违规扣分2分,售假违规扣分3分". Only prop6 2 gives
        // "一般违规扣分2分," with its trailing comma, and all three at zero give "-".
        StringBuffer stringBuffer = new StringBuffer();
        if (mStoreDetailBean.getProp6() > 0) {
            stringBuffer.append("一般违规扣分" + mStoreDetailBean.getProp6() + "分" + ",");
        }
        if (mStoreDetailBean.getProp7() > 0) {
            stringBuffer.append("严重违规扣分" + mStoreDetailBean.getProp7() + "分" + ",");
        }
        if (mStoreDetailBean.getProp8() > 0) {
            stringBuffer.append("售假违规扣分" + mStoreDetailBean.getProp8() + "分");
        }
        view_right_three.setText(TextUtils.isEmpty(stringBuffer.toString()) ? "-" : stringBuffer.toString());
        return view;
    }

    /**
     * Color ids indexed by patternGrade: index 0 for the top grade, 1 for the middle grade and 2
     * for the lowest.
     */
    private int[] resColors = new int[]{
            R.color.grade_f90, R.color.grade_fc7, R.color.grade_5ac};

    /**
     * 按评分设置右侧图标，并返回对应的颜色资源
     */
    public int patternGrade(TextView textView, float count) {
        // Sets the right-side icon by score band and returns a color resource id for the caller to
        // resolve. Examples: 0 gives server_zero and returns 0; 2.9 gives server_lower and
        // resColors[2]; 3.5 gives server_normal and resColors[1]; 4.8 or more gives server_hight
        // and resColors[0].
        int resId = 0;
        // Zero is treated as "no data", and the returned id is 0 rather than any entry of
        // resColors.
        if (count == 0) {//无数据
            DrawableImageUtils.setImageRight(textView, StoreDetailsActivity.this, R.drawable.server_zero);
            resId = 0;//默认
        } else if (count > 0 && count < 3) {
            DrawableImageUtils.setImageRight(textView, StoreDetailsActivity.this, R.drawable.server_lower);
            resId = resColors[2];
        } else if (count >= 3 && count < 4.8) {
            DrawableImageUtils.setImageRight(textView, StoreDetailsActivity.this, R.drawable.server_normal);
            resId = resColors[1];
        } else {
            DrawableImageUtils.setImageRight(textView, StoreDetailsActivity.this, R.drawable.server_hight);
            resId = resColors[0];
        }
        return resId;
    }

    private void initViewHead(StoreDetailBean mStoreDetailBean) {
        // The leading spaces in the title leave room for the logo placed over the start of the
        // title.
        tvShopTitle.setText("       " + mStoreDetailBean.getName());
        switch (mStoreDetailBean.getCategoryId()) {
            case Cons.ITEM_TMAIL:
                // The price is shown in units of 10000, for example 35000 becomes 3.5 before
                // formatting. ITEM_TMAIL uses saveDoubleOne and every other category uses
                // saveDoubleTow.
                tvDollerNum.setText("" + DotDoubleUtils.saveDoubleOne(mStoreDetailBean.getPrice() / 10000.0));
                break;
            default:
                tvDollerNum.setText("" + DotDoubleUtils.saveDoubleTow(mStoreDetailBean.getPrice() / 10000.0));
                break;
        }

        String bzj = "";
        if (!TextUtils.isEmpty(mStoreDetailBean.getProduct_bzj())) {
            bzj = "(" + mStoreDetailBean.getProduct_bzj() + ")";
        }
        String bzj1 = "";
        if (!TextUtils.isEmpty(mStoreDetailBean.getTm_jsnfxth())) {
            bzj1 = "(" + mStoreDetailBean.getTm_jsnfxth() + ")";
        }
        String dollarSb = "";
        try {
            // The deposit in units of 10000 with "万" appended; this text is used only in the final
            // else branch below.
            dollarSb = DotDoubleUtils.saveDoubleOne(mStoreDetailBean.getXb_deposit() / 10000.0) + "万";
        } catch (Exception e) {
            e.printStackTrace();
        }
        float annualFeeWan = 0;
        try {
            // An annual fee of "60000" parses to 6.0. A parse failure keeps 0, so the final branch
            // still builds its text.
            annualFeeWan = DoubleFormat.parseFloat(mStoreDetailBean.getTm_jsnf()) / 10000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Categories are matched here by the string form of the id against Cons.TAO_BAO and
        // Cons.QI_TA, unlike the int comparisons used elsewhere.
        if (Cons.TAO_BAO.equals(mStoreDetailBean.getCategoryId() + "")) {
            // This category shows the deposit in yuan on the right-hand view and hides the left
            // one.
            ivDollarBondRight.setText("消保金：" + DotDoubleUtils.saveDoubleZero(mStoreDetailBean.getXb_deposit()) + "元" + bzj);
            ivDollarBondRight.setVisibility(View.VISIBLE);
            ivDollarBond.setVisibility(View.GONE);
        } else if (Cons.QI_TA.equals(mStoreDetailBean.getCategoryId() + "")) {
            // Shows the deposit and the fee from getTm_jsnf in yuan on the left-hand view, each
            // followed by its bracketed note when present.
            ivDollarBond.setText("消保金：" + DotDoubleUtils.saveDoubleZero(mStoreDetailBean.getXb_deposit()) + "元" + bzj + "    " + "平台使用费：" + DotDoubleUtils.saveDoubleZero(DoubleFormat.parseFloat(mStoreDetailBean.getTm_jsnf())) + "元" + bzj1);
            ivDollarBond.setVisibility(View.VISIBLE);
            ivDollarBondRight.setVisibility(View.INVISIBLE);
        } else {
            ivDollarBond.setText("消保金：" + dollarSb + bzj + "    " + "技术年费：" + DotDoubleUtils.saveDoubleOne(annualFeeWan) + "万" + bzj1);
            ivDollarBond.setVisibility(View.VISIBLE);
            ivDollarBondRight.setVisibility(View.INVISIBLE);
        }

        // The same category string picks the large logo here and the small icon below through the
        // boolean flag.
        tvStoreLogo.setImageDrawable(getResources().getDrawable(getTypeShopImg(mStoreDetailBean.getCategoryId() + "", true)));

        int typeShopImg = getTypeShopImg(mStoreDetailBean.getCategoryId() + "", false);
        Drawable drawable = getResources().getDrawable(typeShopImg);
        // setCompoundDrawables needs explicit bounds, so they are set to the drawable's minimum
        // size before it is placed at the left of tvCode.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCode.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void submitBargainPriceSuccess(CommonBean bean) {
        // Maps the server status to a message; 0 is success, 1 to 6 are specific failures, and any
        // other status shows nothing.
        switch (bean.getStatus()) {
            case 0:
                toastSucc("砍价成功");
                break;
            case 1:
                toastFailed("砍价手机号为空");
                break;
            case 2:
                toastFailed("提出的价格为空");
                break;
            case 3:
                toastFailed("店铺id为空");
                break;
            case 4:
                toastFailed("高于原价了呀~");
                break;
            case 5:
                toastFailed("出价太低店主不能接受啊~");
                break;
            case 6:
                toastFailed("这个店铺您已经提交过信息了");
                break;
            default:
                break;
        }
    }

    @Override
    public void addOrderNewsSuccess(OrderNewsBean bean, boolean isReserve) {
        if (bean != null) {
            switch (bean.getStatus()) {
                case 0:
                    // Statuses 0 and 2 take the same path: a reserving request opens
                    // ReserveSellerActivity straight away, and a plain order first asks for
                    // confirmation and opens it only from the dialog's right button.
                    if (isReserve) {
                        ReserveSellerActivity.start(this, bean.getOrderId() + "");
                    } else {
                        CommontHintFragment commontHintFragment = CommontHintFragment.newInstance("您确认要预约卖家吗？", "我再想想", "确认");
                        commontHintFragment.setmClickRightBtListener(() -> {
                            ReserveSellerActivity.start(this, bean.getOrderId() + "");
                        });
                        addFragment(commontHintFragment);
                    }
                    break;
                case 1:
                    toastFailed("账号异常");
                    break;
                case 2:
                    if (isReserve) {
                        ReserveSellerActivity.start(this, bean.getOrderId() + "");
                    } else {
                        CommontHintFragment commontHintFragment = CommontHintFragment.newInstance("您确认要预约卖家吗？", "我再想想", "确认");
                        commontHintFragment.setmClickRightBtListener(() -> {
                            ReserveSellerActivity.start(this, bean.getOrderId() + "");
                        });
                        addFragment(commontHintFragment);
                    }
                    break;
                case 3:
                    ToastUtil.toast("店铺已售出");
                    break;
                case 4:
                    ToastUtil.toast("自己的店铺无法下单");
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent bean) {
        // After a login event the cached user is refreshed, so actions started after logging in
        // send the new user's id and phone.
        if (bean != null) {
            if (EventTag.loginSuccess.equals(bean.getEventTag())) {//登录成功
                user = AndroidApplication.getInstance().getUser_2();
            }
        }
    }

    public void submitBargainPrice(String target, String fitTheCharacter) {
        // Skipped entirely when no user is cached, so the presenter only ever receives a non-null
        // user id and phone.
        if (user != null) {
            mPresenter.submitBargainPrice("" + user.getUserId(), user.getPhone(), target, fitTheCharacter);
        }
    }


    public int getTypeShopImg(String str, boolean b) {
        // Maps the category string to a drawable; the flag selects the big or the small variant,
        // and an unknown category returns 0.
        switch (str) {
            case Cons.TIAN_MAO:
                return b ? R.drawable.detail_tail_big : R.drawable.detail_tail_small;
            case Cons.TAO_BAO:
                return b ? R.drawable.detail_taobao_big : R.drawable.detail_taobao_small;
            case Cons.QI_TA:
                return b ? R.drawable.detail_other_big : R.drawable.detail_other_small;
            default:
                return 0;
        }
    }


    private void reductionPrice() {
        // Requests the notification permission through AndPermission. The rationale step only
        // shows the notification dialog, a grant shows a confirmation toast, and a denial does
        // nothing.
        AndPermission.with(this)
                .notification()
                .permission()
                .rationale(new Rationale<Void>() {
                    @Override
                    public void showRationale(Context context, Void data, RequestExecutor executor) {
                        //弹出开启通知的提示
                        addFragment(DialogPushNotificationFragment.newInstance(""));
                    }
                })
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        ToastUtil.toast("已经开启降价通知");
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {

                    }
                })
                .start();
    }

    @Override
    protected String setToolbarTitle() {
        // Title shown in the toolbar provided by ToolbarActivity.
        return "店铺详情";
    }


}
