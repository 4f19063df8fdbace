/*
 * ButterKnife Unbinder that connects SubmitNewSuccessActivity to its layout. The constructor looks
 * up every annotated view under a root view and stores it in the activity's fields. It also routes
 * clicks on the arrow and submit views to onclick through debouncing listeners. unbind reverses
 * this once, clearing the fields and detaching those listeners.
 */
package com.norlemex.estore.module.home.submit.success;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class SubmitNewSuccessActivity_ViewBinding implements Unbinder {
  private SubmitNewSuccessActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's ivArrow field has
   * been cleared.
   */
  private View ivArrowView;

  private View tvSubmitView;

  @UiThread
  public SubmitNewSuccessActivity_ViewBinding(SubmitNewSuccessActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitNewSuccessActivity_ViewBinding(final SubmitNewSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    // findRequiredView throws if the id is absent, naming this field and method in its message;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onclick'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitNewSuccessActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.ivArrow = null;
    target.title = null;
    target.tvImg = null;
    target.tvSub = null;
    target.tvSubmit = null;

    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
