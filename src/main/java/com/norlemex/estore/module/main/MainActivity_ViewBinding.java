/*
 * Wires MainActivity's @BindView fields for ButterKnife by looking up each id in a root view and
 * casting the result to the field's type. The one-argument constructor uses the window's decor
 * view as that root, so it must run after the layout is set. A missing or mistyped view makes
 * findRequiredViewAsType throw, naming the field. unbind clears target first and then every field.
 */
package com.norlemex.estore.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.view.customview.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbBuystore = Utils.findRequiredViewAsType(source, R.id.rb_buystore, "field 'rbBuystore'", RadioButton.class);
    target.rbSelstore = Utils.findRequiredViewAsType(source, R.id.rb_selstore, "field 'rbSelstore'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_bottom_menu, "field 'rgBottomMenu'", RadioGroup.class);
    target.mainPage = Utils.findRequiredViewAsType(source, R.id.main_page, "field 'mainPage'", CustomViewPager.class);
    target.flFrag = Utils.findRequiredViewAsType(source, R.id.fl_frag, "field 'flFrag'", FrameLayout.class);
    target.flBgGrad = Utils.findRequiredViewAsType(source, R.id.fl_bg_grad, "field 'flBgGrad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so this check lets unbind succeed only once;
    // a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbBuystore = null;
    target.rbSelstore = null;
    target.rbMine = null;
    target.rgBottomMenu = null;
    target.mainPage = null;
    target.flFrag = null;
    target.flBgGrad = null;
  }
}
