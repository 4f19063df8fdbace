/*
 * Attaches DialogPayFragment's bound fields and click handler to the views under a root and later
 * detaches them. The constructor resolves each id, assigns the view to the fragment, and for the
 * three clickable views keeps a reference and sets a listener that forwards to target.onClick.
 * unbind runs once: it releases the fragment, nulls its fields and removes the listeners it set.
 */
package com.norlemex.estore.dialog;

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

public class DialogPayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DialogPayFragment target;

  /**
   * Keeps the close icon so its listener can be removed in unbind; the next two fields keep the
   * forgot-password text and the pay button for the same reason.
   */
  private View view2131296505;

  private View view2131296972;

  private View view2131297027;

  @UiThread
  public DialogPayFragment_ViewBinding(final DialogPayFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing, and castView throws if the view has the
    // wrong type, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_closed, "field 'ivClosed' and method 'onClick'");
    target.ivClosed = Utils.castView(view, R.id.iv_closed, "field 'ivClosed'", ImageView.class);
    view2131296505 = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking,
    // so one quick double tap submits the password once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvPayDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no type check.
    target.viewH = Utils.findRequiredView(source, R.id.view_h, "field 'viewH'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPayFragment target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is released before its fields are cleared through the local reference.
    this.target = null;

    target.ivClosed = null;
    target.tvPayDesc = null;
    target.tvForgetPwd = null;
    target.viewH = null;
    target.tvPrice = null;
    target.ll = null;
    target.etPassword = null;
    target.cbPassword = null;
    target.rlPassword = null;
    target.rlHead = null;
    target.tvPay = null;
    target.tvPriceDesc = null;

    // The listeners hold the fragment through target, so they are removed to stop the views from
    // keeping it alive.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
  }
}
