package com.norlemex.estore.module.mine.noticemessage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeMessageActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private NoticeMessageActivity target;

  private View view7f0902c1;

  @UiThread
  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeMessageActivity_ViewBinding(final NoticeMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_msg_type, "field 'tvMsgType' and method 'onViewClicked'");
    target.tvMsgType = Utils.castView(view, R.id.tv_msg_type, "field 'tvMsgType'", TextView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.lvMsgType = Utils.findRequiredViewAsType(source, R.id.lv_msg_type, "field 'lvMsgType'", ListView.class);
  }

  @Override
  public void unbind() {
    NoticeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgType = null;
    target.refreshLayout = null;
    target.rvMessage = null;
    target.lvMsgType = null;

    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;

    super.unbind();
  }
}
