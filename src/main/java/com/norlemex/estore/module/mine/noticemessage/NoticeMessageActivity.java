/*
 * Loads the user's system messages page by page through the injected presenter, which returns each
 * page to getSysMessageData. pageNo, mState and mUser are shared by every request: refresh resets
 * to page 1, load-more increments pageNo first, and the response handler either replaces or
 * appends depending on pageNo. A ListView dropdown picks the read-state filter and refreshes, and
 * an EventBus message about a read notice triggers the same refresh.
 */
package com.norlemex.estore.module.mine.noticemessage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.NoticeMsgAdapter;
import com.norlemex.estore.adapter.NoticeMsgPopAdapter;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.SysMessageBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerNoticeMessageComponent;
import com.norlemex.estore.injector.modules.NoticeMessageModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.view.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统消息: the user's notices, newest first, all of them or only the unread or read ones. A row
 * opens the notice; a notice read there is shown read here at once.
 */
public class NoticeMessageActivity extends ToolbarActivity implements NoticeMessageContract.View {
    @BindView(R.id.tv_msg_type)
    TextView tvMsgType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.lv_msg_type)
    ListView lvMsgType;
    @Inject
    NoticeMessageContract.Presenter mPresenter;
    private NoticeMsgAdapter mNoticeMsgAdapter;
    /**
     * The filter rows: all, unread (state 0), read (state 1).
     */
    private final List<String> mTypeStrings = Arrays.asList("全部消息", "未读消息", "已读消息");
    /**
     * Filter sent with each request: null asks for all messages, otherwise it is a state number
     * set by the dropdown.
     */
    private Integer mState;
    /**
     * Dropdown row last chosen, used to highlight it the next time the list opens.
     */
    private int lastTypeSelect = 0;
    /**
     * One-based page number of the last request; getSysMessageData compares it with 1 to choose
     * between replacing and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Read once in initData; every request takes its user id from here.
     */
    private LoginBean mUser;

    public static void start(Context context) {
        Intent starter = new Intent(context, NoticeMessageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_notice_message;
    }

    @Override
    protected void initInjector() {
        DaggerNoticeMessageComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .noticeMessageModule(new NoticeMessageModule(this))
                .build().inject(this);
    }

    @Override
    protected String setToolbarTitle() {
        return "系统消息";
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        mUser = AndroidApplication.getInstance().getUser_2();
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts empty; the first page arrives through loadData.
        mNoticeMsgAdapter = new NoticeMsgAdapter(new ArrayList<SysMessageBean.PaginationBean.ListBean>());
        mNoticeMsgAdapter.setEmptyView(View.inflate(this, R.layout.error_no_data_content, null));
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessage.setAdapter(mNoticeMsgAdapter);
        lvMsgType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lastTypeSelect = position;
                // Row to state: row 0 gives null, row 1 gives 0 and row 2 gives 1, following the
                // order of mTypeStrings.
                mState = position == 0 ? null : position - 1;
                tvMsgType.setText(mTypeStrings.get(position));
                lvMsgType.setVisibility(View.GONE);
                // Picking a filter always restarts from page 1, so the new filter's rows replace
                // the old ones.
                refresh();
            }
        });
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(this, getResources().getColor(R.color.white)))
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        refresh();
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; getSysMessageData steps it back if the response
                // carries no page.
                pageNo++;
                mPresenter.getSysMessage(mUser.getUserId(), mState, pageNo, pageSize);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load uses page 1 and a null mState, so it asks for all messages.
        mPresenter.getSysMessage(mUser.getUserId(), mState, pageNo, pageSize);
    }

    private void refresh() {
        pageNo = 1;
        // A previous short page may have marked the end; clearing that flag lets load-more run
        // again after the refresh.
        refreshLayout.setNoMoreData(false);
        mPresenter.getSysMessage(mUser.getUserId(), mState, pageNo, pageSize);
    }

    @OnClick(R.id.tv_msg_type)
    public void onViewClicked(View view) {
        // The type label toggles the dropdown: a second tap closes it without a new request.
        if (lvMsgType.getVisibility() == View.VISIBLE) {
            lvMsgType.setVisibility(View.GONE);
            return;
        }
        // A fresh adapter on each opening carries the current lastTypeSelect highlight.
        NoticeMsgPopAdapter adapter = new NoticeMsgPopAdapter(mContext, mTypeStrings);
        adapter.setSelectPosition(lastTypeSelect);
        lvMsgType.setAdapter(adapter);
        lvMsgType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (lvMsgType.getVisibility() == View.VISIBLE) {
            lvMsgType.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Reloads from page 1 with the current filter rather than updating a single row.
        if (event != null && EventTag.MsgReadSuccess.equals(event.getEventTag())) {
            refresh();
        }
    }

    @Override
    public void getSysMessageData(SysMessageBean sysMessageBean) {
        // Both are finished on every response, because the same handler serves refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (sysMessageBean.getPagination() == null) {
            // A load-more that brought no page asks for the same page next time.
            if (pageNo > 1) {
                pageNo--;
            }
            return;
        }
        List<SysMessageBean.PaginationBean.ListBean> list = sysMessageBean.getPagination().getList();
        // Page 1 replaces the list, as after a refresh or a filter change; any later page appends.
        if (pageNo == 1) {
            mNoticeMsgAdapter.setNewData(list);
        } else {
            mNoticeMsgAdapter.addData(list);
        }
        // A short page marks the end: with pageSize 10, a page of 4 rows stops load-more, while a
        // full page of 10 allows one more request, which then sets the flag if it comes back
        // short.
        if (list.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
    }
}
