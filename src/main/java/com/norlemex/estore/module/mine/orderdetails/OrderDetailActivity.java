/*
 * Shows the order attached to one of the user's sale products. start packs the product into the
 * intent, initData reads it back, and initView asks the injected presenter for the order by
 * product id. The presenter answers through getOrderNewsByProductIdData, which fills the views and
 * remembers the order and its category. Those two fields drive the confirm button, which opens
 * PaymentCashActivity. The right title opens the full order list and posts orderNewsToList, so
 * open detail screens close through onEvent while this one finishes itself.
 */
package com.norlemex.estore.module.mine.orderdetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.norlemex.estore.data.bean.MySaleProductBean;
import com.norlemex.estore.data.bean.OrderNewsByProductBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerOrderDetailComponent;
import com.norlemex.estore.injector.modules.OrderDetailModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashActivity;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderActivity;
import com.norlemex.estore.utils.DoubleFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_storemsg_1)
    TextView tvStoremsg1;
    @BindView(R.id.tv_storemsg_2)
    TextView tvStoremsg2;
    @BindView(R.id.tv_storemsg_3)
    TextView tvStoremsg3;
    @BindView(R.id.tv_storemsg_4)
    TextView tvStoremsg4;
    @BindView(R.id.ll_title_content)
    LinearLayout llTitleContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @Inject
    OrderDetailContract.Presenter mPresenter;
    private LoginBean mUser;

    /**
     * The product passed in by start; it is null when the intent carried no listBean, and then no
     * order is requested.
     */
    private MySaleProductBean.PaginationBean.ListBean mListBean;

    /**
     * Set only by getOrderNewsByProductIdData; it stays null until a reply arrives, or when the
     * reply has no order, and the confirm click does nothing while it is null.
     */
    private OrderNewsByProductBean.OrderBean mOrderBean;

    /**
     * The extra key "listBean" must match the one initData reads; the bean travels as a
     * Serializable extra.
     */
    public static void start(Context context, MySaleProductBean.PaginationBean.ListBean listBean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("listBean", listBean);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initInjector() {
        // Builds the order-detail component from the application component and a module wrapping
        // this view, then fills mPresenter; this must happen before initView uses the presenter.
        DaggerOrderDetailComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        mListBean = (MySaleProductBean.PaginationBean.ListBean) getIntent().getSerializableExtra("listBean");
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        tvTopTitle.setText("订单详情");
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("查看全部");
        mUser = AndroidApplication.getInstance().getUser_2();
        // Without a product id there is nothing to query, so the page keeps its layout defaults.
        if (mListBean != null) {
            mPresenter.getOrderNewsByProductId(mListBean.getProductId());
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_left_back, R.id.tv_confirm, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                if (mOrderBean != null) {
                    // mProductType is sent as a string; it is set from the same reply as
                    // mOrderBean, so it holds that order's category whenever mOrderBean is
                    // non-null.
                    PaymentCashActivity.start(this, mOrderBean, mProductType + "", mListBean.getProductId());
                }
                break;
            case R.id.tv_right_title:
                SellShopOrderActivity.start(mContext);
                // Posted after starting the list screen so that detail screens subscribed in
                // onEvent close; finish below closes this one regardless.
                EventBus.getDefault().post(new MessageEvent(EventTag.orderNewsToList));
                finish();
                break;
        }
    }

    /**
     * Category of the loaded order, kept so the confirm click can pass it on; it is 0 until a
     * reply arrives.
     */
    private int mProductType;

    @Override
    @SuppressLint("SetTextI18n")
    public void getOrderNewsByProductIdData(OrderNewsByProductBean orderNewsByProductBean) {
        // A reply without an order swaps the content area for the no-data text and stops, leaving
        // mOrderBean null.
        mOrderBean = orderNewsByProductBean.getOrder();
        if (mOrderBean == null) {
            tv_no_data.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
            return;
        }
        tvOrderId.setText("订单编号: " + mOrderBean.getOrderCode());
        // Status codes map to fixed labels: 3, 9 and 10 share one label and unknown codes fall to
        // default. Only code 8 makes the confirm button visible, and this method never hides it.
        switch (mOrderBean.getStatus()) {
            case 0:
                tvState.setText("待预约");
                break;
            case 3:
                tvState.setText("交接中");
                break;
            case 5:
                tvState.setText("订单取消");
                break;
            case 6:
                tvState.setText("交易终止");
                break;
            case 7:
                tvState.setText("已售出");
                break;
            case 8:
                tvState.setText("已预约");
                tvConfirm.setVisibility(View.VISIBLE);
                break;
            case 9:
                tvState.setText("交接中");
                break;
            case 10:
                tvState.setText("交接中");
                break;
            default:
                tvState.setText("其他");
                break;
        }
        // The price is shown in units of ten thousand: a productPrice of 125000 becomes 12.5
        // before DoubleFormat formats it.
        tvShopPrice.setText(DoubleFormat.formatDouble(mOrderBean.getProductPrice() / 10000.0) + "万");//商品的价格
        // For every category except ITEM_TB the service fee is taken out of the total and the
        // result is truncated to int: totalPrice 10500.0 with factorage 500 shows 10000.
        if (mOrderBean.getCategory() != Cons.ITEM_TB) {
            tvStoremsg1.setText("订单总价：" + (int) (mOrderBean.getTotalPrice() - mOrderBean.getFactorage()) + "元");//总价
        } else {
            tvStoremsg1.setText("订单总价：" + (int) mOrderBean.getTotalPrice() + "元");//总价
        }
        mProductType = mOrderBean.getCategory();
        switch (mProductType) {
            case Cons.ITEM_TMAIL:
                tvShopType.setText("(天猫店铺)");
                ivShopIcon.setImageResource(R.drawable.tianmmao_icon);
                tvStoremsg2.setText("消保金：" + DoubleFormat.formatDouble_singlePoint(mOrderBean.getXbj() / 10000.0) + "万" + mOrderBean.getIsDrawback());
                // An empty jsnf counts as 0 and puts a fixed text in place of getIsDrawback2; a
                // non-empty jsnf must parse as a double, or parseDouble throws.
                tvStoremsg3.setText("技术年费：" + (DoubleFormat.formatDouble_singlePoint(Double.parseDouble(TextUtils.isEmpty(mOrderBean.getJsnf()) ? "0" : mOrderBean.getJsnf()) / 10000.0)) + "万 " + (TextUtils.isEmpty(mOrderBean.getJsnf()) ? "无" : mOrderBean.getIsDrawback2()));
                tvStoremsg4.setText("预约服务费: " + mOrderBean.getFactorage() + "元");//预约服务费
                tvStoremsg4.setVisibility(View.VISIBLE);
                break;
            case Cons.ITEM_TB:
                tvShopType.setText("(淘宝店铺)");
                ivShopIcon.setImageResource(R.drawable.taobao_icon);
                // The ITEM_TB case shows the deposit as-is rather than in ten-thousands, and hides
                // the fourth line.
                tvStoremsg2.setText("消保金：" + mOrderBean.getXbj() + "元" + mOrderBean.getIsDrawback());
                tvStoremsg3.setText("服务费: " + mOrderBean.getFactorage() + "元");
                tvStoremsg4.setVisibility(View.GONE);
                break;
            default:
                tvShopType.setText("(其他店铺)");
                ivShopIcon.setImageResource(R.drawable.qita_icon);
                tvStoremsg2.setText("消保金：" + (int) mOrderBean.getXbj() + "元" + mOrderBean.getIsDrawback());
                // Here jsnf is shown as the raw string rather than parsed, so no number conversion
                // happens.
                tvStoremsg3.setText("平台使用费：" + (TextUtils.isEmpty(mOrderBean.getJsnf()) ? "0" : mOrderBean.getJsnf()) + "元 " + (TextUtils.isEmpty(mOrderBean.getJsnf()) ? "无" : mOrderBean.getIsDrawback2()));
                tvStoremsg4.setText("预约服务费: " + mOrderBean.getFactorage() + "元");//预约服务费
                tvStoremsg4.setVisibility(View.VISIBLE);
                break;
        }
        // mListBean is non-null here, because initView requests the order only when it found one.
        tvDescribe.setText("      " + mListBean.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Matches the tag posted by the right-title click, so detail screens still open close when
        // the user jumps to the full list.
        if (event != null && EventTag.orderNewsToList.equals(event.getEventTag())) {
            finish();
        }
    }
}
