/*
 * Binds the login screen's views from a view hierarchy into LoginActivity's fields and sends
 * clicks on nine of them to the activity's single onViewClicked method. The constructor looks up
 * each required view, casts it to the widget type the field declares and stores it on the target.
 * For clickable views it also keeps the view here and attaches a debouncing listener. unbind may
 * run only once after construction: it nulls every bound field on the target and detaches each
 * listener this class attached.
 */
package com.norlemex.estore.module.userlogin.login;

import android.view.View;
import android.widget.CheckBox;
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
import com.norlemex.estore.view.customview.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, set in the constructor and cleared in unbind; a null value here is
   * how unbind detects a second call.
   */
  private LoginActivity target;

  /**
   * This field and the eight view fields below it each hold one view that received a click
   * listener. They exist only so unbind can remove those listeners later.
   */
  private View view7f090115;

  private View view7f0902cb;

  private View view7f0902d0;

  private View view7f0902e6;

  private View view7f0902e4;

  private View view7f09031a;

  private View view7f090364;

  private View view7f0902e8;

  private View view7f090309;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set
    // on the window. If a required view is not found, the lookup throws and names the field in the
    // message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // When a view needs both a field and a click listener, the lookup and the cast are done in two
    // steps so the uncast view can be stored and wired. The description string is used only in the
    // error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_quit, "field 'ivQuit' and method 'onViewClicked'");
    target.ivQuit = Utils.castView(view, R.id.iv_quit, "field 'ivQuit'", ImageView.class);
    view7f090115 = view;
    // Butter Knife's debouncing listener drops repeat taps that arrive before the first one is
    // handled, so a quick double tap does not run the login or code request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same method, which tells the buttons apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    // Views with no listener use the combined find-and-cast call, so a wrong widget type in the
    // layout fails here instead of at first use.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVerification = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'rlVerification'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_password, "field 'tvLoginPassword' and method 'onViewClicked'");
    target.tvLoginPassword = Utils.castView(view, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbUserArg = Utils.findRequiredViewAsType(source, R.id.cb_user_arg, "field 'cbUserArg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agr, "field 'tvUserAgr' and method 'onViewClicked'");
    target.tvUserAgr = Utils.castView(view, R.id.tv_user_agr, "field 'tvUserAgr'", TextView.class);
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum' and method 'onViewClicked'");
    target.tvPhoneNum = Utils.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_verification, "field 'tvLoginVerification' and method 'onViewClicked'");
    target.tvLoginVerification = Utils.castView(view, R.id.tv_login_verification, "field 'tvLoginVerification'", TextView.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llForegtPsw = Utils.findRequiredViewAsType(source, R.id.ll_foregt_psw, "field 'llForegtPsw'", LinearLayout.class);
    // The phone number fields are bound as the custom ClearEditText type, so the layout must
    // declare that class for these ids or the cast fails.
    target.etPhoneNumberPaw = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber_paw, "field 'etPhoneNumberPaw'", ClearEditText.class);
    target.rlPhoneNumberPaw = Utils.findRequiredViewAsType(source, R.id.rlPhoneNumber_paw, "field 'rlPhoneNumberPaw'", RelativeLayout.class);
    target.etPhoneNumberCode = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber_code, "field 'etPhoneNumberCode'", ClearEditText.class);
    target.rlPhoneNumberCode = Utils.findRequiredViewAsType(source, R.id.rlPhoneNumber_code, "field 'rlPhoneNumberCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails loudly instead of setting fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so any later call sees the null and
    // throws.
    this.target = null;

    // Clearing the view fields means the activity no longer holds the view tree after unbind.
    target.ivQuit = null;
    target.ivLogo = null;
    target.etVerification = null;
    target.tvGetCode = null;
    target.rlVerification = null;
    target.etPassword = null;
    target.cbPassword = null;
    target.rlPassword = null;
    target.tvLoginPassword = null;
    target.tvLogin = null;
    target.cbUserArg = null;
    target.tvUserAgr = null;
    target.tvRegister = null;
    target.tvPhoneNum = null;
    target.tvForgetPassword = null;
    target.tvLoginVerification = null;
    target.llForegtPsw = null;
    target.etPhoneNumberPaw = null;
    target.rlPhoneNumberPaw = null;
    target.etPhoneNumberCode = null;
    target.rlPhoneNumberCode = null;

    // Each listener is an anonymous class that captures the activity, so it is detached here;
    // otherwise the views would keep the activity reachable.
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
  }
}
