/*
 * Wires BuyStoreActivity's eleven annotated fields to views under a root view. Eight of those
 * views get a debouncing listener that calls onViewClicked. Each clickable view is also kept in
 * its own private field, because unbind detaches listeners after it has already nulled the
 * activity's fields. The three display-only views are assigned directly and are only cleared on
 * unbind. Construction and unbind form one lifecycle: bind once, unbind once, with a second unbind
 * throwing.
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

public class BuyStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null marks bindings as already cleared.
   */
  private BuyStoreActivity target;

  /**
   * Eight fields in total, one for each view that received a click listener. The three
   * display-only views have no entry here.
   */
  private View view7f090108;

  private View view7f09014e;

  private View view7f09014f;

  private View view7f090150;

  private View view7f090151;

  private View view7f090152;

  private View view7f090153;

  private View view7f090309;

  @UiThread
  public BuyStoreActivity_ViewBinding(BuyStoreActivity target) {
    // Looks views up from the decor view, so the content layout must already be attached or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyStoreActivity_ViewBinding(final BuyStoreActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error raised when the id is absent or the view has
    // the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view7f090108 = view;
    // The anonymous listener captures the final target parameter, which is why unbind must detach
    // it to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, right icon and right title take no clicks, so findRequiredViewAsType does lookup
    // and cast in one step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    // Each of the six guide rows repeats the same four steps: find, cast to LinearLayout, keep the
    // view, attach a listener forwarding the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_buy_store1, "field 'llBuyStore1' and method 'onViewClicked'");
    target.llBuyStore1 = Utils.castView(view, R.id.ll_buy_store1, "field 'llBuyStore1'", LinearLayout.class);
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_store2, "field 'llBuyStore2' and method 'onViewClicked'");
    target.llBuyStore2 = Utils.castView(view, R.id.ll_buy_store2, "field 'llBuyStore2'", LinearLayout.class);
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_store3, "field 'llBuyStore3' and method 'onViewClicked'");
    target.llBuyStore3 = Utils.castView(view, R.id.ll_buy_store3, "field 'llBuyStore3'", LinearLayout.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_store4, "field 'llBuyStore4' and method 'onViewClicked'");
    target.llBuyStore4 = Utils.castView(view, R.id.ll_buy_store4, "field 'llBuyStore4'", LinearLayout.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_store5, "field 'llBuyStore5' and method 'onViewClicked'");
    target.llBuyStore5 = Utils.castView(view, R.id.ll_buy_store5, "field 'llBuyStore5'", LinearLayout.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_store6, "field 'llBuyStore6' and method 'onViewClicked'");
    target.llBuyStore6 = Utils.castView(view, R.id.ll_buy_store6, "field 'llBuyStore6'", LinearLayout.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone line is bound as a TextView and is also clickable, so it is both assigned to the
    // activity and kept here.
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num' and method 'onViewClicked'");
    target.tv_phone_num = Utils.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    view7f090309 = view;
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
    BuyStoreActivity target = this.target;
    // Rejects a repeated call, so an Unbinder can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven activity fields are nulled, whether or not they had a listener.
    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.tvRightTitle = null;
    target.llBuyStore1 = null;
    target.llBuyStore2 = null;
    target.llBuyStore3 = null;
    target.llBuyStore4 = null;
    target.llBuyStore5 = null;
    target.llBuyStore6 = null;
    target.tv_phone_num = null;

    // Detaching the eight listeners in turn leaves none of the views holding a path back to the
    // activity.
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
  }
}
