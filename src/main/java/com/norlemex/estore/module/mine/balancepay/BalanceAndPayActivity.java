/*
 * Shows the logged-in user's income and expense records as a paged, pull-to-refresh list that can
 * be narrowed by direction (direct) or by record kind (payType). Every request goes through
 * mPresenter.getDealDetailRecord with the current userId, direct, payType, pageNo and pageSize,
 * and the answer comes back through getDealDetailRecordData, which replaces the list on page 1 and
 * appends on later pages. The two header buttons open one shared ListView, lvBalType, filled with
 * either the direction options or the kind options; the isPay_type and isBalance_detail flags tell
 * the item listener which filter a tapped row sets. Picking a filter resets the other filter and
 * the page, then reloads.
 */
package com.norlemex.estore.module.mine.balancepay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.BalanceAndPayAdapter;
import com.norlemex.estore.adapter.BalanceAndPayPopAdapter;
import com.norlemex.estore.data.bean.DealDetailRecordBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.injector.components.DaggerBalanceAndPayComponent;
import com.norlemex.estore.injector.modules.BalanceAndPayModule;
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
 * 收支明细
 */
public class BalanceAndPayActivity extends ToolbarActivity implements BalanceAndPayContract.View {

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
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.v_toolbar)
    View v_toolbar;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_bal_type)
    ListView lvBalType;
    @BindView(R.id.rl_rootview)
    RelativeLayout rl_rootview;
    @Inject
    BalanceAndPayContract.Presenter mPresenter;
    private BalanceAndPayAdapter mBalanceAndPayAdapter;
    /**
     * These flags record which dropdown is open; onViewClicked keeps at most one of them true, and
     * both are cleared whenever lvBalType is hidden.
     */
    boolean isPay_type = false;
    boolean isBalance_detail = false;
    private List<String> mBalOfPayStrings;
    private List<String> mPayTypeStrings;
    private LoginBean mUser;
    private int direct = -1;    // 0:收入 1:支出
    private int payType = -1;  // 0：充值 1:支付 3:交易 2:提现 4:违约金 5：保证金
    /**
     * The page last asked for; onLoadMore raises it before the request, and
     * getDealDetailRecordData lowers it again if no page came back.
     */
    private int pageNo = 1;     // 分页加载
    private int pageSize = 10;
    private List<DealDetailRecordBean.PaginationBean.ListBean> mBeanList;
    private DealDetailRecordBean mDealDetailRecordBean;
    /**
     * Rows highlighted when a dropdown reopens; choosing from one dropdown resets the other's row
     * to 0, the "不限" entry.
     */
    private int lastTypeSelect = 0;
    private int lastBalPaySelect = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, BalanceAndPayActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance_and_pay;
    }

    @Override
    protected void initInjector() {
        DaggerBalanceAndPayComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .balanceAndPayModule(new BalanceAndPayModule(this))
                .build().inject(this);
    }

    @Override
    protected String setToolbarTitle() {
        return "收支明细";
    }

    @Override
    protected void initData() {
        // Every request takes its userId from this user.
        mUser = AndroidApplication.getInstance().getUser_2();
    }

    @Override
    protected void initView() {
        super.initView();
        v_toolbar.setVisibility(View.GONE);
        // The first load uses page 1 with direct and payType at -1, the values the "不限" entries
        // map to.
        mPresenter.getDealDetailRecord(mUser.getUserId(), direct, payType, pageNo, pageSize);
        mBeanList = new ArrayList<>();
        mBalanceAndPayAdapter = new BalanceAndPayAdapter(mBeanList);
        View empty = View.inflate(this, R.layout.balanceandpay_empty_view, null);
        mBalanceAndPayAdapter.setEmptyView(empty);
        rvMessage.setAdapter(mBalanceAndPayAdapter);
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        lvBalType.setOnItemClickListener(mOnItemClickListener);
        refreshLayout.setRefreshHeader((new CustomRefreshHeader(this, getResources().getColor(R.color.white))))
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Starting again from page 1 makes the reply replace the list instead of
                        // appending to it.
                        pageNo = 1;
                        mPresenter.getDealDetailRecord(mUser.getUserId(), direct, payType, pageNo, pageSize);
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // mDealDetailRecordBean is null until the first reply arrives, so load-more is
                // allowed before then.
                if (mDealDetailRecordBean != null && mDealDetailRecordBean.getPagination() != null
                        && mDealDetailRecordBean.getPagination().isLastPage()) {
                    ToastUtils.show("没有更多数据");
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                // The page is raised before the request; if the reply has no page,
                // getDealDetailRecordData lowers it back.
                pageNo++;
                mPresenter.getDealDetailRecord(mUser.getUserId(), direct, payType, pageNo, pageSize);
            }
        });
    }

    /**
     * One listener serves both dropdowns, because they share lvBalType; the flags set in
     * onViewClicked decide which filter the position applies to.
     */
    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A new filter starts again at page 1, so a no-more-data state left by the last result
            // set is lifted.
            refreshLayout.setNoMoreData(false);
            if (isPay_type) {
                lastTypeSelect = position;
                lastBalPaySelect = 0;
                tvBalanceDetail.setText("收支记录");
                direct = -1;
                pageNo = 1;
                // Positions follow the order of mPayTypeStrings, not the payType codes: position 2
                // ("交易") sends payType 3 and position 4 ("支付") sends 1.
                switch (position) {
                    case 0:
                        payType = -1;
                        tvPayType.setText("类型");
                        break;
                    case 1:
                        payType = 0;
                        tvPayType.setText("充值");
                        break;
                    case 2:
                        payType = 3;
                        tvPayType.setText("交易");
                        break;
                    case 3:
                        payType = 2;
                        tvPayType.setText("提现");
                        break;
                    case 4:
                        payType = 1;
                        tvPayType.setText("支付");
                        break;
                    case 5:
                        payType = 4;
                        tvPayType.setText("违约金");
                        break;
                    case 6:
                        payType = 5;
                        tvPayType.setText("保证金");
                        break;
                }
                mPresenter.getDealDetailRecord(mUser.getUserId(), direct, payType, pageNo, pageSize);
            }

            // Mirrors the branch above for the direction list, resetting payType so only one
            // filter is active at a time.
            if (isBalance_detail) {
                lastTypeSelect = 0;
                lastBalPaySelect = position;
                // The label comes from the list; for position 0 it is then replaced by the "收支记录"
                // title, while 1 and 2 map to direct 0 and 1.
                tvBalanceDetail.setText(mBalOfPayStrings.get(position));
                tvPayType.setText("类型");
                payType = -1;
                pageNo = 1;
                switch (position) {
                    case 0:
                        direct = -1;
                        tvBalanceDetail.setText("收支记录");
                        break;
                    case 1:
                        direct = 0;
                        break;
                    case 2:
                        direct = 1;
                        break;
                }
                mPresenter.getDealDetailRecord(mUser.getUserId(), direct, payType, pageNo, pageSize);
            }
            // Whatever was chosen, the dropdown closes and both flags reset, so the next tap on a
            // header opens it fresh.
            lvBalType.setVisibility(View.GONE);
            isBalance_detail = false;
            isPay_type = false;
        }
    };

    /**
     * Opening a dropdown highlights its header, dims the other and rebuilds lvBalType; tapping the
     * header that is already open leaves it open with no rebuild.
     */
    @OnClick({R.id.ll_balance_detail, R.id.ll_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balance_detail:
                if (!isBalance_detail) {
                    isBalance_detail = true;
                    tvBalanceDetail.setTextColor(Color.parseColor("#FF6600"));
                    ivBalanceDetail.setImageResource(R.drawable.shang_icon);
                    tvPayType.setTextColor(Color.parseColor("#666666"));
                    ivPayType.setImageResource(R.drawable.xia_icon);
                    setbalOfPayTypePop();
                }
                // Clearing the other flag keeps onItemClick from applying the position to both
                // filters.
                isPay_type = false;
                break;
            case R.id.ll_pay_type:
                if (!isPay_type) {
                    isPay_type = true;
                    tvPayType.setTextColor(Color.parseColor("#FF6600"));
                    ivPayType.setImageResource(R.drawable.shang_icon);
                    tvBalanceDetail.setTextColor(Color.parseColor("#666666"));
                    ivBalanceDetail.setImageResource(R.drawable.xia_icon);
                    setPayTypePop();
                }
                isBalance_detail = false;
                break;
        }
    }

    /**
     * The list is rebuilt on each opening; onItemClick reads mBalOfPayStrings for the label, and
     * it is only filled here, before the list can be tapped.
     */
    private void setbalOfPayTypePop() {
        mBalOfPayStrings = new ArrayList<>();
        mBalOfPayStrings.add("不限");
        mBalOfPayStrings.add("收入");
        mBalOfPayStrings.add("支出");
        BalanceAndPayPopAdapter adapter = new BalanceAndPayPopAdapter(mContext, mBalOfPayStrings);
        adapter.setSelectPosition(lastBalPaySelect);
        lvBalType.setAdapter(adapter);
        lvBalType.setVisibility(View.VISIBLE);
    }

    /**
     * The order of these entries must match the switch in onItemClick, which turns a position into
     * a payType code.
     */
    private void setPayTypePop() {
        mPayTypeStrings = new ArrayList<>();
        mPayTypeStrings.add("不限");
        mPayTypeStrings.add("充值");
        mPayTypeStrings.add("交易");
        mPayTypeStrings.add("提现");
        mPayTypeStrings.add("支付");
        mPayTypeStrings.add("违约金");
        mPayTypeStrings.add("保证金");
        BalanceAndPayPopAdapter adapter = new BalanceAndPayPopAdapter(mContext, mPayTypeStrings);
        adapter.setSelectPosition(lastTypeSelect);
        lvBalType.setAdapter(adapter);
        lvBalType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open dropdown and resets the flags; only when none is open does it
        // leave the screen.
        if (lvBalType.getVisibility() == View.VISIBLE) {
            lvBalType.setVisibility(View.GONE);
            isBalance_detail = false;
            isPay_type = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getDealDetailRecordData(DealDetailRecordBean mDealDetailRecordBean) {
        this.mDealDetailRecordBean = mDealDetailRecordBean;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A status of 2 on the first page clears the list, so the empty view shows.
        if (pageNo == 1 && mDealDetailRecordBean.getStatus() == 2) {
            mBalanceAndPayAdapter.setNewData(null);
        }
        // With a page present, the last page also turns off load-more; page 1 replaces the rows
        // and later pages append, so with pageSize 10, page 2 adds rows 11 to 20.
        if (mDealDetailRecordBean.getPagination() != null) {
            if (mDealDetailRecordBean.getPagination().isLastPage()) {
                refreshLayout.setNoMoreData(true);
            }
            mBeanList = mDealDetailRecordBean.getPagination().getList();
            if (pageNo == 1) {
                mBalanceAndPayAdapter.setNewData(mBeanList);
            } else {
                mBalanceAndPayAdapter.addData(mBeanList);
            }
        } else if (pageNo > 1) {
            pageNo--;
        }
    }
}
