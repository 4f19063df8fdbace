/*
 * Shows one system notice passed in by start() and asks the server to mark it read. start() puts
 * the bean into the intent under "mesgBean"; initView() reads it back, fills the title, time and
 * content views, then calls the presenter's seMsgState with the notice id. The presenter answers
 * through getMsgStateData, which on status 0 posts a MsgReadSuccess event carrying the same id for
 * any subscriber.
 */
package com.norlemex.estore.module.mine.noticemessagedetail;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.SetMsgStateBean;
import com.norlemex.estore.data.bean.SysMessageBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerNoticeMessageDetailComponent;
import com.norlemex.estore.injector.modules.NoticeMessageDetailModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.utils.DateUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息内容
 */
public class NoticeMessageDetailActivity extends ToolbarActivity implements NoticeMessageDetailContract.View {
    /**
     * The bean travels as a Serializable extra, and the key here must match the one read back in
     * initView.
     */
    public static void start(Context context, SysMessageBean.PaginationBean.ListBean mesgBean) {
        Intent starter = new Intent(context, NoticeMessageDetailActivity.class);
        starter.putExtra("mesgBean", mesgBean);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_msg)
    TextView tvTitleMsg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @Inject
    NoticeMessageDetailContract.Presenter mPresenter;
    private SysMessageBean.PaginationBean.ListBean mMesgBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_notice_message_detail;
    }

    @Override
    protected void initInjector() {
        DaggerNoticeMessageDetailComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .noticeMessageDetailModule(new NoticeMessageDetailModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // If the extra is missing the cast yields null and the whole block is skipped, so no views
        // are filled and no read request is sent.
        mMesgBean = (SysMessageBean.PaginationBean.ListBean) getIntent().getSerializableExtra("mesgBean");
        if (mMesgBean != null) {
            tvTitleMsg.setText(mMesgBean.getTitel());
            tvTime.setText(DateUtil.longToString(mMesgBean.getPushDate(), DateUtil.DATE_TO_STRING_PATTERN_COUNTDOWN));
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // The two full-width spaces indent the first line; Html.fromHtml turns the HTML into
            // text, and joining it with the prefix gives a plain String.
            tvContent.setText("　　"+Html.fromHtml(mMesgBean.getContent()));

            // The request is sent only when a bean exists, which is what lets getMsgStateData use
            // mMesgBean without a null check.
            mPresenter.seMsgState(mMesgBean.getId());
        }
    }

    @Override
    public void getMsgStateData(SetMsgStateBean setMsgStateBean) {
        if (setMsgStateBean.getStatus() == 0) {
            EventBus.getDefault().post(new MessageEvent(EventTag.MsgReadSuccess, mMesgBean.getId()));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String setToolbarTitle() {
        return "消息内容";
    }

}
