/*
 * Connects BasicInformationActivity's bound fields and its onViewClicked handler to views in the
 * layout. The constructor finds every view by id and fails if a required view is missing or has
 * the wrong type. It then attaches debounced click listeners to three views, each forwarding to
 * onViewClicked. Those three views are kept in fields so unbind can detach their listeners. unbind
 * clears every target field and listener and may run only once.
 */
package com.norlemex.estore.module.mine.basicinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class BasicInformationActivity_ViewBinding implements Unbinder {
  private BasicInformationActivity target;

  private View view7f090174;

  private View view7f090108;

  private View view7f0900f3;

  @UiThread
  public BasicInformationActivity_ViewBinding(BasicInformationActivity target) {
    // Searches from the window's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInformationActivity_ViewBinding(final BasicInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    // Clickable views are looked up untyped first, so one reference can be cast for the field and
    // also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'onViewClicked'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    view7f090174 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Like the other two clickable views, this one forwards to onViewClicked, whose switch decides
    // what a tap does.
    view = Utils.findRequiredView(source, R.id.iv_basic_switch, "field 'iv_basic_switch' and method 'onViewClicked'");
    target.iv_basic_switch = Utils.castView(view, R.id.iv_basic_switch, "field 'iv_basic_switch'", ImageView.class);
    view7f0900f3 = view;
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
    BasicInformationActivity target = this.target;
    // A second unbind throws instead of clearing twice. target is nulled before anything else, so
    // the guard holds for later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvRealName = null;
    target.llRealName = null;
    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.iv_basic_switch = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
