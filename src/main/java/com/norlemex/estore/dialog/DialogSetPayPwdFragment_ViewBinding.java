/*
 * Binds the DialogSetPayPwdFragment views with ButterKnife: the constructor finds the cancel, call
 * and content views in the given root, stores them in the fragment's fields and routes clicks on
 * both buttons to the fragment's onViewClicked. unbind reverses this once, nulling the fields and
 * removing the click listeners, so the views no longer reach the fragment.
 */
package com.norlemex.estore.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class DialogSetPayPwdFragment_ViewBinding implements Unbinder {
  private DialogSetPayPwdFragment target;

  private View tvCancelView;
  private View tvCallView;

  @UiThread
  public DialogSetPayPwdFragment_ViewBinding(final DialogSetPayPwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a renamed or removed view fails right
    // at binding instead of later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The raw view is kept so that unbind can remove its click listener.
    tvCancelView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSetPayPwdFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvCall = null;
    target.tv_content = null;

    // Removing the listeners drops their reference to the fragment, which the fields being nulled
    // above would not do alone.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
