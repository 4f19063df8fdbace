/*
 * Binds the help screen's phone TextView and sends its clicks to the activity's no-argument
 * onViewClicked. The pattern is the same as the other bindings: the superclass is bound first, the
 * clickable view is kept so its listener can be removed, and a second unbind throws
 * IllegalStateException.
 */
package com.norlemex.estore.module.mine.help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class HelpActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private HelpActivity target;

  /**
   * Keeps the phone view so unbind can detach its listener, which captures the activity.
   */
  private View view2131298033;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131298033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, because only one view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    view2131298033.setOnClickListener(null);
    view2131298033 = null;

    super.unbind();
  }
}
