/*
 * Connects DialogQuitAccountFragment to its inflated layout. The constructor looks up the cancel
 * and call views in source, stores them in the fragment's fields and gives each one a debouncing
 * click listener that forwards to onViewClicked. unbind reverses all of this and may be called
 * only once.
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

public class DialogQuitAccountFragment_ViewBinding implements Unbinder {
  private DialogQuitAccountFragment target;

  private View tvCancelView;
  private View tvCallView;

  @UiThread
  public DialogQuitAccountFragment_ViewBinding(final DialogQuitAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error carrying this description if the id is missing from
    // source, so a layout without tv_cancel breaks at bind time instead of on click.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap does not run onViewClicked twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogQuitAccountFragment target = this.target;
    // target is cleared on the first call, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvCall = null;

    // Removing the listeners drops their references to the fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
