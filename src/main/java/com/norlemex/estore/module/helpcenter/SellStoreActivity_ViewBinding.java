/*
 * Binds the views of SellStoreActivity's layout into the activity's fields and sends clicks on
 * eight of them to its single onViewClicked method. The constructor looks each id up under a root
 * view, checks the view's type, and stores it in the activity. For clickable views it also keeps a
 * reference of its own, so unbind can detach the listener without going back through the activity.
 * unbind can run only once; afterwards the activity's view fields are null and none of the eight
 * views still holds a listener that points back to the activity.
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

public class SellStoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind nulls it, which marks the binding as cleared and makes any later
   * unbind call throw.
   */
  private SellStoreActivity target;

  /**
   * One reference per clickable view, kept only so unbind can reach the view and remove its click
   * listener.
   */
  private View ivLeftBackView;

  private View llSellStore1View;

  private View llSellStore2View;

  private View llSellStore3View;

  private View llSellStore4View;

  private View llSellStore5View;

  private View llSellStore6View;

  private View tvPhoneNumView;

  @UiThread
  public SellStoreActivity_ViewBinding(SellStoreActivity target) {
    // The decor view is the root, so ids are searched across the whole window. This requires the
    // content layout to be set already, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellStoreActivity_ViewBinding(final SellStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description ends up in that error
    // message and names the field and click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    ivLeftBackView = view;
    // Each listener holds target, keeping the activity reachable until unbind detaches it. The
    // debouncing base class drops a click that arrives before the previous one has finished being
    // handled, so a fast double tap on a row opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three header views are bound by type with no listener, so they need no separate
    // reference for unbind.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sell_store1, "field 'llSellStore1' and method 'onViewClicked'");
    target.llSellStore1 = Utils.castView(view, R.id.ll_sell_store1, "field 'llSellStore1'", LinearLayout.class);
    llSellStore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_store2, "field 'llSellStore2' and method 'onViewClicked'");
    target.llSellStore2 = Utils.castView(view, R.id.ll_sell_store2, "field 'llSellStore2'", LinearLayout.class);
    llSellStore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_store3, "field 'llSellStore3' and method 'onViewClicked'");
    target.llSellStore3 = Utils.castView(view, R.id.ll_sell_store3, "field 'llSellStore3'", LinearLayout.class);
    llSellStore3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_store4, "field 'llSellStore4' and method 'onViewClicked'");
    target.llSellStore4 = Utils.castView(view, R.id.ll_sell_store4, "field 'llSellStore4'", LinearLayout.class);
    llSellStore4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_store5, "field 'llSellStore5' and method 'onViewClicked'");
    target.llSellStore5 = Utils.castView(view, R.id.ll_sell_store5, "field 'llSellStore5'", LinearLayout.class);
    llSellStore5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_store6, "field 'llSellStore6' and method 'onViewClicked'");
    target.llSellStore6 = Utils.castView(view, R.id.ll_sell_store6, "field 'llSellStore6'", LinearLayout.class);
    llSellStore6View = view;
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
    SellStoreActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails fast here rather than
    // dereferencing cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.tvRightTitle = null;
    target.llSellStore1 = null;
    target.llSellStore2 = null;
    target.llSellStore3 = null;
    target.llSellStore4 = null;
    target.llSellStore5 = null;
    target.llSellStore6 = null;
    target.tv_phone_num = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // activity cannot call back into it.
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    llSellStore1View.setOnClickListener(null);
    llSellStore1View = null;
    llSellStore2View.setOnClickListener(null);
    llSellStore2View = null;
    llSellStore3View.setOnClickListener(null);
    llSellStore3View = null;
    llSellStore4View.setOnClickListener(null);
    llSellStore4View = null;
    llSellStore5View.setOnClickListener(null);
    llSellStore5View = null;
    llSellStore6View.setOnClickListener(null);
    llSellStore6View = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;
  }
}
