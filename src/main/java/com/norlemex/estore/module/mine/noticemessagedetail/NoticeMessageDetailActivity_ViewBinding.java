/*
 * Looks up the four TextViews of the notice detail layout by id and assigns them to the activity's
 * fields, then clears those fields again on unbind.
 */
package com.norlemex.estore.module.mine.noticemessagedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class NoticeMessageDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private NoticeMessageDetailActivity target;

  @UiThread
  public NoticeMessageDetailActivity_ViewBinding(NoticeMessageDetailActivity target) {
    // With no explicit root the window's decor view is searched, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeMessageDetailActivity_ViewBinding(NoticeMessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view found is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'tvTitleMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeMessageDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleMsg = null;
    target.tvTime = null;
    target.tvContent = null;

    super.unbind();
  }
}
