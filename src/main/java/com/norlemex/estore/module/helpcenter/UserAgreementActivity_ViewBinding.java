/*
 * Binds the user agreement screen's views to the fields of a UserAgreementActivity and routes
 * their clicks to that activity. The constructor finds each required view by id under a root view,
 * casts it, stores it in the matching target field and, for the back arrow, the five agreement
 * rows and the phone number, attaches a click listener that calls target.onViewClicked. unbind
 * must run at most once after binding: it clears the target's fields, detaches the listeners and
 * drops every reference so the activity can be released.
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

/**
 * Holds the activity being bound and the clickable views. The views are kept so unbind can remove
 * their listeners after the target's fields are already null.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to detect a second call.
   */
  private UserAgreementActivity target;

  /**
   * Kept only for views that get a click listener. The title, right icon and right title views
   * have none, so they have no field here.
   */
  private View ivLeftBackView;

  private View llUserAgreement1View;

  private View llUserAgreement2View;

  private View llUserAgreement3View;

  private View llUserAgreement4View;

  private View llUserAgreement5View;

  private View tvPhoneNumView;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout. The window must already hold the inflated content, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception carrying this description if the id is missing from the layout.
    // Every view bound here is required.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    ivLeftBackView = view;
    // The debouncing listener suppresses rapid repeated clicks. The activity's single
    // onViewClicked receives the clicked view and must tell the seven sources apart itself, for
    // example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are looked up and cast in one step because nothing else is done with them.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_agreement1, "field 'llUserAgreement1' and method 'onViewClicked'");
    target.llUserAgreement1 = Utils.castView(view, R.id.ll_user_agreement1, "field 'llUserAgreement1'", LinearLayout.class);
    llUserAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement2, "field 'llUserAgreement2' and method 'onViewClicked'");
    target.llUserAgreement2 = Utils.castView(view, R.id.ll_user_agreement2, "field 'llUserAgreement2'", LinearLayout.class);
    llUserAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement3, "field 'llUserAgreement3' and method 'onViewClicked'");
    target.llUserAgreement3 = Utils.castView(view, R.id.ll_user_agreement3, "field 'llUserAgreement3'", LinearLayout.class);
    llUserAgreement3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement4, "field 'llUserAgreement4' and method 'onViewClicked'");
    target.llUserAgreement4 = Utils.castView(view, R.id.ll_user_agreement4, "field 'llUserAgreement4'", LinearLayout.class);
    llUserAgreement4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement5, "field 'llUserAgreement5' and method 'onViewClicked'");
    target.llUserAgreement5 = Utils.castView(view, R.id.ll_user_agreement5, "field 'llUserAgreement5'", LinearLayout.class);
    llUserAgreement5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target field keeps its underscored name tv_phone_num, while the listener holder here is
    // tvPhoneNumView.
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num' and method 'onViewClicked'");
    target.tv_phone_num = Utils.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    tvPhoneNumView = view;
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
    // Reads the target into a local first so the instance field can be cleared before the
    // individual fields are reset.
    UserAgreementActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor so the activity no longer refers to views
    // that may outlive it.
    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.tvRightTitle = null;
    target.llUserAgreement1 = null;
    target.llUserAgreement2 = null;
    target.llUserAgreement3 = null;
    target.llUserAgreement4 = null;
    target.llUserAgreement5 = null;
    target.tv_phone_num = null;

    // Removes each listener before dropping the view, because the anonymous listeners capture the
    // target activity.
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    llUserAgreement1View.setOnClickListener(null);
    llUserAgreement1View = null;
    llUserAgreement2View.setOnClickListener(null);
    llUserAgreement2View = null;
    llUserAgreement3View.setOnClickListener(null);
    llUserAgreement3View = null;
    llUserAgreement4View.setOnClickListener(null);
    llUserAgreement4View = null;
    llUserAgreement5View.setOnClickListener(null);
    llUserAgreement5View = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;
  }
}
