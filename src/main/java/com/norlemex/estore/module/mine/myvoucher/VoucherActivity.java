/*
 * Shows the signed-in user's voucher records as a paged list that can be filtered through two tab
 * lists, both displayed in the single ListView lvBalType. The current query lives in type, sign,
 * pageNum and pageSize. Each tab pick, pull-to-refresh or load-more rewrites those fields and
 * calls the presenter's getVoucherUserPage, whose answer returns through setVoucherUserPageData.
 * That callback replaces the adapter rows when pageNum is 1 and appends them otherwise, so pageNum
 * must be set before every request.
 */
package com.norlemex.estore.module.mine.myvoucher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.BalanceAndPayPopAdapter;
import com.norlemex.estore.adapter.VoucherAdapter;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.VoucherUserBean;
import com.norlemex.estore.injector.components.DaggerVoucherComponent;
import com.norlemex.estore.injector.modules.VoucherModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.utils.toast.ToastUtils;
import com.norlemex.estore.view.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的代金券
 */
public class VoucherActivity extends ToolbarActivity implements VoucherContract.View {

    @Inject
    VoucherContract.Presenter mPresenter;
    @BindView(R.id.v_toolbar)
    View v_toolbar;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.iv_pay_type)
    ImageView ivPayType;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_balance_detail)
    TextView tvBalanceDetail;
    @BindView(R.id.iv_balance_detail)
    ImageView ivBalanceDetail;
    @BindView(R.id.ll_balance_detail)
    LinearLayout llBalanceDetail;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.lv_bal_type)
    ListView lvBalType;

    /**
     * At most one of the two flags is true: each tab tap clears the other flag, and picking an
     * item or pressing back clears both.
     */
    boolean isPay_type = false;//标识付款方式列表是否打开
    boolean isBalance_detail = false;//标识余额记录列表是否打开
    /**
     * Both label lists are rebuilt each time their tab opens; the item listener reads
     * mVoucherRecordStrings to set the tab text, so setvoucherRecordPop must have filled it before
     * a row is picked.
     */
    private List<String> mVoucherStateStrings;
    private List<String> mVoucherRecordStrings;
    private VoucherAdapter mVoucherAdapter;
    /**
     * Remembered highlighted rows: lastTypeSelect belongs to the eight-entry list and
     * lastBalPaySelect to the three-entry list; a pick in one list resets the other list's value
     * to 0.
     */
    private int lastTypeSelect = 0;
    private int lastBalPaySelect = 0;
    /**
     * Holds only the most recently received page, not every row shown, and is null until the first
     * response arrives.
     */
    private List<VoucherUserBean.DataBean.ListBean> mBeanList;
    /**
     * Starts as "" and becomes null, "+" or "-" once a row of the three-entry list is picked; it
     * is sent to the presenter as it stands.
     */
    private String sign = "";//类型:+，-
    /**
     * Starts as "" and becomes null or one of the codes chosen in the item listener; a pick in the
     * three-entry list sets it back to null.
     */
    private String type = "";
    /**
     * One-based page index: refresh and every filter pick reset it to 1, and load-more increments
     * it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The last response; load-more reads its isLastPage flag to decide whether to ask for another
     * page.
     */
    private VoucherUserBean mVoucherUserBean;
    private LoginBean mUser;


    public static void start(Context context) {
        Intent starter = new Intent(context, VoucherActivity.class);
        context.startActivity(starter);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_voucher;
    }

    @Override
    protected void initInjector() {
        DaggerVoucherComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .voucherModule(new VoucherModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // initView and every request call mUser.getUserId(), so a non-null user must be in place
        // before them.
        mUser = AndroidApplication.getInstance().getUser_2();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        super.initView();
        v_toolbar.setVisibility(View.GONE);
        // Asks for the first page using the initial empty type and sign.
        mPresenter.getVoucherUserPage(mUser.getUserId(), type, sign, pageNum, pageSize);

        // mBeanList is still null at this point; rows reach the adapter later through setNewData
        // or addData.
        mVoucherAdapter = new VoucherAdapter(mBeanList);
        // The adapter shows this view whenever it has no rows.
        View empty = View.inflate(this, R.layout.balanceandpay_empty_view, null);
        mVoucherAdapter.setEmptyView(empty);
        rvMessage.setAdapter(mVoucherAdapter);
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));

        /*pop--item*/
        lvBalType.setOnItemClickListener(mOnItemClickListener);

        refreshLayout.setRefreshHeader(new CustomRefreshHeader(this, getResources().getColor(R.color.white)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current filters but restarts at page 1, so its response
                // replaces the rows instead of appending to them.
                pageNum = 1;
                mPresenter.getVoucherUserPage(mUser.getUserId(), type, sign, pageNum, pageSize);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The check uses the previous response. If that response was the last page, no
                // request is sent and the footer switches to no-more-data. If no response has
                // arrived yet, the next page is requested anyway. Example: page 2 arrives with
                // isLastPage false, so the next pull makes pageNum 3.
                if (null != mVoucherUserBean && null != mVoucherUserBean.getData()
                        && mVoucherUserBean.getData().isLastPage()) {
                    ToastUtils.show("没有更多数据");
                    refreshLayout.setNoMoreData(true);
                } else {
                    pageNum++;
                    mPresenter.getVoucherUserPage(mUser.getUserId(), type, sign, pageNum, pageSize);

                }
            }
        });

    }

    /**
     * Opening a tab highlights it, greys the other tab and fills lvBalType with that tab's
     * entries. Tapping a tab that is already open only clears the other tab's flag.
     */
    @OnClick({R.id.ll_pay_type, R.id.ll_balance_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_type:

                if (!isPay_type) {
                    isPay_type = true;
                    tvPayType.setTextColor(Color.parseColor("#FF6600"));
                    ivPayType.setImageResource(R.drawable.shang_icon);

                    tvBalanceDetail.setTextColor(Color.parseColor("#666666"));
                    ivBalanceDetail.setImageResource(R.drawable.xia_icon);

                    setVoucherStatePop();
                }
                isBalance_detail = false;
                break;
            case R.id.ll_balance_detail:
                if (!isBalance_detail) {
                    isBalance_detail = true;

                    tvBalanceDetail.setTextColor(Color.parseColor("#FF6600"));
                    ivBalanceDetail.setImageResource(R.drawable.shang_icon);

                    tvPayType.setTextColor(Color.parseColor("#666666"));
                    ivPayType.setImageResource(R.drawable.xia_icon);

                    setvoucherRecordPop();
                }
                isPay_type = false;

                break;
        }
    }

    /**
     * Three entries; the item listener maps positions 0, 1 and 2 to sign null, "+" and "-". The
     * highlight is restored from lastBalPaySelect.
     */
    private void setVoucherStatePop() {
        mVoucherStateStrings = new ArrayList<>();
        mVoucherStateStrings.add("不限");
        mVoucherStateStrings.add("收入");
        mVoucherStateStrings.add("支出");
        BalanceAndPayPopAdapter balanceAndPayPopAdapter = new BalanceAndPayPopAdapter(mContext, mVoucherStateStrings);
        balanceAndPayPopAdapter.setSelectPosition(lastBalPaySelect);
        lvBalType.setAdapter(balanceAndPayPopAdapter);
        lvBalType.setVisibility(View.VISIBLE);


    }

    /**
     * Eight entries, with the highlight restored from lastTypeSelect; the item listener turns each
     * position into a type code.
     */
    private void setvoucherRecordPop() {
        mVoucherRecordStrings = new ArrayList<>();
        mVoucherRecordStrings.add("不限");
        mVoucherRecordStrings.add("支付");
        mVoucherRecordStrings.add("资金担保");
        mVoucherRecordStrings.add("后台调整增加");
        mVoucherRecordStrings.add("后台调整减少");
        mVoucherRecordStrings.add("店卡赠送");
        mVoucherRecordStrings.add("交易返还");
        mVoucherRecordStrings.add("订单违约");
        BalanceAndPayPopAdapter balanceAndPayPopAdapter = new BalanceAndPayPopAdapter(mContext, mVoucherRecordStrings);
        balanceAndPayPopAdapter.setSelectPosition(lastTypeSelect);
        lvBalType.setAdapter(balanceAndPayPopAdapter);
        lvBalType.setVisibility(View.VISIBLE);


    }

    @Override
    public void onBackPressed() {
        // Back closes an open list before leaving the screen, and clears both flags so the next
        // tab tap opens its list again.
        if (lvBalType.getVisibility() == View.VISIBLE) {
            lvBalType.setVisibility(View.GONE);

            isBalance_detail = false;
            isPay_type = false;
        } else {
            super.onBackPressed();
        }

    }


    /**
     * lvBalType_item点击响应事件
     */
    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Any new filter starts a fresh result set, so a no-more-data state left by an earlier
            // last page is lifted.
            refreshLayout.setNoMoreData(false);
            // A pick from the three-entry list clears the type filter and the other tab's label
            // and highlight, then requests page 1.
            if (isPay_type) {
                lastTypeSelect = 0;
                lastBalPaySelect = position;
                tvBalanceDetail.setText("收支记录");
                type = null;
                pageNum = 1;
                switch (position) {
                    case 0:
                        sign = null;
                        tvPayType.setText("类型");
                        break;
                    case 1:
                        sign = "+";
                        tvPayType.setText("收入");
                        break;
                    case 2:
                        sign = "-";
                        tvPayType.setText("支出");
                        break;
                }
                mPresenter.getVoucherUserPage(mUser.getUserId(), type, sign, pageNum, pageSize);
            }
            // A pick from the eight-entry list clears the sign filter and resets the other tab's
            // label before requesting page 1.
            if (isBalance_detail) {
                lastBalPaySelect = 0;
                lastTypeSelect = position;
                // The tab shows the picked entry's text; for position 0 the switch below
                // overwrites it.
                tvBalanceDetail.setText(mVoucherRecordStrings.get(position));
                tvPayType.setText("类型");
                sign = null;
                pageNum = 1;
                // Codes do not follow list order: positions 1 to 7 send "1", "2", "5", "3", "4",
                // "6", "7", so position 3 sends "5" and position 4 sends "3". Position 0 sends
                // null.
                switch (position) {
                    case 0:
                        type = null;
                        tvBalanceDetail.setText("收支记录");
                        break;
                    case 1:
                        type = "1";
                        break;
                    case 2:
                        type = "2";
                        break;
                    case 3:
                        type = "5";
                        break;
                    case 4:
                        type = "3";
                        break;
                    case 5:
                        type = "4";
                        break;
                    case 6:
                        type = "6";
                        break;
                    case 7:
                        type = "7";
                        break;
                }
                mPresenter.getVoucherUserPage(mUser.getUserId(), type, sign, pageNum, pageSize);
            }

            // The list closes after either branch, and both flags are cleared so either tab can
            // open again.
            lvBalType.setVisibility(View.GONE);

            isBalance_detail = false;
            isPay_type = false;

        }
    };

    @Override
    public void setVoucherUserPageData(VoucherUserBean voucherUserBean) {
        // Both indicators stop whichever gesture started the request, even when the response has
        // no data part.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mVoucherUserBean = voucherUserBean;
        // With null data the rows stay as they were, but mVoucherUserBean is still replaced.
        if (null != voucherUserBean.getData()) {
            if (voucherUserBean.getData().isLastPage()) {
                refreshLayout.setNoMoreData(true);
            }
            mBeanList = voucherUserBean.getData().getList();
            // Page 1 (first load, refresh or a new filter) replaces the rows; any higher page
            // appends. For example, after load-more sets pageNum to 2, that page's rows follow the
            // first page's rows.
            if (pageNum == 1) {
                mVoucherAdapter.setNewData(mBeanList);
            } else {
                mVoucherAdapter.addData(mBeanList);
            }
        }
    }

    @Override
    protected String setToolbarTitle() {
        return "我的代金券";
    }
}
