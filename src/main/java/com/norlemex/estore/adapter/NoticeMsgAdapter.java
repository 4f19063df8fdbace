/*
 * Binds system notice messages to rows that show the title, the content, the push date and a
 * new-message marker. Tapping a row opens NoticeMessageDetailActivity with that row's item.
 */
package com.norlemex.estore.adapter;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.SysMessageBean;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailActivity;
import com.norlemex.estore.utils.DateUtil;

import java.util.List;

public class NoticeMsgAdapter extends BaseQuickAdapter<SysMessageBean.PaginationBean.ListBean, BaseViewHolder> {
    public NoticeMsgAdapter(@Nullable List<SysMessageBean.PaginationBean.ListBean> data) {
        super(R.layout.item_notice_msg, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SysMessageBean.PaginationBean.ListBean item) {

        // The listener is created on each bind, so it captures the item currently bound to the
        // row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeMessageDetailActivity.start(mContext,item);
            }
        });
        TextView tv_content = helper.getView(R.id.tv_content);
        helper.setText(R.id.tv_title,item.getTitel());
        // Lets the content scroll inside its own view.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Html.fromHtml parses the markup, and concatenating with "" turns the result into a plain
        // String, so the tags are dropped and styling spans such as bold or links are not kept.
        tv_content.setText(""+ Html.fromHtml(item.getContent()));
        helper.setText(R.id.tv_time, DateUtil.longToString(item.getPushDate(),DateUtil.DATE_TO_STRING_SHORT_PATTERN));
        TextView tv_new_message = helper.getView(R.id.tv_new_message);
        // State 0 shows the new marker; any other state hides it.
        if (item.getState()==0){
            tv_new_message.setVisibility(View.VISIBLE);
        }else {
            tv_new_message.setVisibility(View.GONE);
        }


    }
}
