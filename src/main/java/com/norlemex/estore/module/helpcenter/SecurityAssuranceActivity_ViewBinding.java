/*
 * Binds the views of SecurityAssuranceActivity's layout into the activity's fields and sends
 * clicks on six of them to its onViewClicked method. The constructor looks up each id under a root
 * view and checks its type before storing it in the activity. For each clickable view it also
 * keeps its own reference, so unbind can remove that view's listener later. unbind may run only
 * once; afterwards the activity's view fields are null and none of the six views still holds a
 * listener pointing back to the activity.
 */
package com.norlemex.estore.module.helpcenter;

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

public class SecurityAssuranceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private SecurityAssuranceActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can remove its listener
   * straight from these references.
   */
  private View ivLeftBackView;

  private View llSecurityAssurance1View;

  private View llSecurityAssurance2View;

  private View llSecurityAssurance3View;

  private View llSecurityAssurance4View;

  private View tvPhoneNumView;

  @UiThread
  public SecurityAssuranceActivity_ViewBinding(SecurityAssuranceActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityAssuranceActivity_ViewBinding(final SecurityAssuranceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string goes into
    // that error and names both the field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    ivLeftBackView = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
    // The debouncing base class ignores a click that arrives before the previous one has finished
    // being handled, which stops a fast double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three header views are bound by type only; they get no listener, so no separate
    // reference is kept for them.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_security_assurance1, "field 'llSecurityAssurance1' and method 'onViewClicked'");
    target.llSecurityAssurance1 = Utils.castView(view, R.id.ll_security_assurance1, "field 'llSecurityAssurance1'", LinearLayout.class);
    llSecurityAssurance1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security_assurance2, "field 'llSecurityAssurance2' and method 'onViewClicked'");
    target.llSecurityAssurance2 = Utils.castView(view, R.id.ll_security_assurance2, "field 'llSecurityAssurance2'", LinearLayout.class);
    llSecurityAssurance2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security_assurance3, "field 'llSecurityAssurance3' and method 'onViewClicked'");
    target.llSecurityAssurance3 = Utils.castView(view, R.id.ll_security_assurance3, "field 'llSecurityAssurance3'", LinearLayout.class);
    llSecurityAssurance3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security_assurance4, "field 'llSecurityAssurance4' and method 'onViewClicked'");
    target.llSecurityAssurance4 = Utils.castView(view, R.id.ll_security_assurance4, "field 'llSecurityAssurance4'", LinearLayout.class);
    llSecurityAssurance4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num' and method 'onViewClicked'");
    target.tv_phone_num = Utils.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    tvPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityAssuranceActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.tvRightTitle = null;
    target.llSecurityAssurance1 = null;
    target.llSecurityAssurance2 = null;
    target.llSecurityAssurance3 = null;
    target.llSecurityAssurance4 = null;
    target.tv_phone_num = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity no longer calls back into it.
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    llSecurityAssurance1View.setOnClickListener(null);
    llSecurityAssurance1View = null;
    llSecurityAssurance2View.setOnClickListener(null);
    llSecurityAssurance2View = null;
    llSecurityAssurance3View.setOnClickListener(null);
    llSecurityAssurance3View = null;
    llSecurityAssurance4View.setOnClickListener(null);
    llSecurityAssurance4View = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;
  }
}
