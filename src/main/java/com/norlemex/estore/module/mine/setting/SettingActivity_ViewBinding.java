/*
 * Binds the settings screen's views to fields of a SettingActivity, routes clicks on five of them
 * to its single onViewClicked handler, and later undoes all of it. The constructor looks each view
 * up by id in the source view and stores it on the target. It also keeps the clickable ones in its
 * own fields so unbind can detach their listeners. unbind may run only once after construction: it
 * clears the activity's fields, removes the listeners, then hands off to the parent binding.
 */
package com.norlemex.estore.module.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class SettingActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * Clickable views are held here as well as on the target because ll_update_app has no target
   * field, and unbind needs every clickable view to clear its listener.
   */
  private View view7f0802bf;

  private View view7f0802c0;

  private View view7f0802f7;

  private View view7f0802c1;

  private View view7f0802c3;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The parent binding runs first, then this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.ll_reset_login_password, "field 'llResetLoginPassword' and method 'onViewClicked'");
    target.llResetLoginPassword = Utils.castView(view, R.id.ll_reset_login_password, "field 'llResetLoginPassword'", LinearLayout.class);
    view7f0802bf = view;
    // Each listener debounces rapid repeat clicks and passes the clicked view on, so onViewClicked
    // must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_pay_password, "field 'llResetPayPassword' and method 'onViewClicked'");
    target.llResetPayPassword = Utils.castView(view, R.id.ll_reset_pay_password, "field 'llResetPayPassword'", LinearLayout.class);
    view7f0802c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    view7f0802f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The status labels are bound without listeners.
    target.tvLoginPwdStatus = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd_status, "field 'tvLoginPwdStatus'", TextView.class);
    target.tvPayPwdStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_status, "field 'tvPayPwdStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reset_phone_num, "field 'll_reset_phone_num' and method 'onViewClicked'");
    target.ll_reset_phone_num = Utils.castView(view, R.id.ll_reset_phone_num, "field 'll_reset_phone_num'", LinearLayout.class);
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUpdateApp = Utils.findRequiredViewAsType(source, R.id.tv_update_app, "field 'tvUpdateApp'", TextView.class);
    target.tvNewHint = Utils.findRequiredViewAsType(source, R.id.tv_new_hint, "field 'tvNewHint'", TextView.class);
    // Only the click is wired for this row; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.ll_update_app, "method 'onViewClicked'");
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llResetLoginPassword = null;
    target.llResetPayPassword = null;
    target.tvLoginOut = null;
    target.tvLoginPwdStatus = null;
    target.tvPayPwdStatus = null;
    target.ll_reset_phone_num = null;
    target.tvUpdateApp = null;
    target.tvNewHint = null;

    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f0802f7.setOnClickListener(null);
    view7f0802f7 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;

    // Parent unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
