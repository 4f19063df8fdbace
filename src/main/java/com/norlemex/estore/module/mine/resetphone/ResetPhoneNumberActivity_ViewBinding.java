/*
 * Binds the activity's annotated fields to views found by id under a root view, and attaches click
 * listeners that forward to onViewClicked. The one-argument constructor uses the window's decor
 * view as root, so it must run after the layout is set. Each lookup is required and fails with the
 * quoted field name if the id is missing or has the wrong type. unbind reverses everything: it
 * clears the fields and removes the five listeners, and a second call throws.
 */
package com.norlemex.estore.module.mine.resetphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class ResetPhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private ResetPhoneNumberActivity target;

  /**
   * The next five fields keep the clickable views (back arrow, no-verification link,
   * current-number code button, new-number code button, next button) so unbind can remove their
   * listeners.
   */
  private View view2131296520;

  private View view2131297018;

  private View view2131296977;

  private View view2131296975;

  private View view2131297016;

  @UiThread
  public ResetPhoneNumberActivity_ViewBinding(ResetPhoneNumberActivity target) {
    // Uses the decor view as the search root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhoneNumberActivity_ViewBinding(final ResetPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain Views first, so the same reference can be both cast into
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view2131296520 = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.sjh = Utils.findRequiredViewAsType(source, R.id.sjh, "field 'sjh'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // line1 and line3 are plain View fields, so no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.tv_no_verification, "field 'tvNoVerification' and method 'onViewClicked'");
    target.tvNoVerification = Utils.castView(view, R.id.tv_no_verification, "field 'tvNoVerification'", TextView.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYanzhenma = Utils.findRequiredViewAsType(source, R.id.tv_yanzhenma, "field 'tvYanzhenma'", TextView.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.tvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
    target.etNewVerification = Utils.findRequiredViewAsType(source, R.id.et_new_verification, "field 'etNewVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_bindcode, "field 'tvGetBindcode' and method 'onViewClicked'");
    target.tvGetBindcode = Utils.castView(view, R.id.tv_get_bindcode, "field 'tvGetBindcode'", TextView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The step labels, step panels and countdown label bound from here on are the ones the
    // activity recolors or shows and hides as the steps advance.
    target.tvAuthentication1 = Utils.findRequiredViewAsType(source, R.id.tv_authentication_1, "field 'tvAuthentication1'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.tvBindPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_2, "field 'tvBindPhone2'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.tvModifyComplete3 = Utils.findRequiredViewAsType(source, R.id.tv_modify_complete_3, "field 'tvModifyComplete3'", TextView.class);
    target.tvModifyComplete = Utils.findRequiredViewAsType(source, R.id.tv_modify_complete, "field 'tvModifyComplete'", TextView.class);
    target.rlStepOne = Utils.findRequiredViewAsType(source, R.id.rl_step_one, "field 'rlStepOne'", RelativeLayout.class);
    target.rlStepTwo = Utils.findRequiredViewAsType(source, R.id.rl_step_two, "field 'rlStepTwo'", RelativeLayout.class);
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so these bindings are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResetPhoneNumberActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.sjh = null;
    target.tvPhoneNum = null;
    target.line1 = null;
    target.tvNoVerification = null;
    target.tvYanzhenma = null;
    target.etVerification = null;
    target.tvGetcode = null;
    target.myPhone = null;
    target.etPhoneNum = null;
    target.line3 = null;
    target.tvMyCode = null;
    target.etNewVerification = null;
    target.tvGetBindcode = null;
    target.tvNext = null;
    target.tvAuthentication1 = null;
    target.tvAuthentication = null;
    target.tvBindPhone2 = null;
    target.tvBindPhone = null;
    target.tvModifyComplete3 = null;
    target.tvModifyComplete = null;
    target.rlStepOne = null;
    target.rlStepTwo = null;
    target.llComplete = null;
    target.tvSkip = null;

    // Detaching the listeners stops the views from keeping the unbound activity reachable through
    // the anonymous listeners.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
  }
}
