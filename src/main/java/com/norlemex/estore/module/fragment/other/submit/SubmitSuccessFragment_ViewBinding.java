/*
 * Wires the fragment's layout views into its fields and connects its click handler. The
 * constructor looks up each id in the source view and fails when a required view is missing.
 * Clicks on the arrow and on the submit button both reach onclick through debouncing listeners.
 * unbind reverses this once, clearing the fields and both listeners.
 */
package com.norlemex.estore.module.fragment.other.submit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class SubmitSuccessFragment_ViewBinding implements Unbinder {
  private SubmitSuccessFragment target;

  private View ivArrowView;

  private View tvSubmitView;

  @UiThread
  public SubmitSuccessFragment_ViewBinding(SubmitSuccessFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The arrow serves both as a field and as a click source, so one lookup feeds both and is kept
    // in ivArrowView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onclick'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    // tv_submit has no field in the fragment; tvSubmitView is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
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
    SubmitSuccessFragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivArrow = null;
    target.tvImg = null;
    target.tvSub = null;
    target.viewHead = null;

    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
