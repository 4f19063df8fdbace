/*
 * Connects OrderDetailActivity's view fields to its layout and routes clicks to onViewClicked. The
 * constructor looks up each view in the given root, checks its type and assigns it. The back
 * arrow, the right title and the confirm text also get debounced click listeners, and those three
 * views are kept so unbind can detach the listeners later. unbind is meant to run once: it clears
 * the target, nulls every field and removes the listeners.
 */
package com.norlemex.estore.module.mine.orderdetails;

import android.view.View;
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views, held only so unbind can remove their listeners.
   */
  private View view7f090108;

  private View view7f0902b7;

  private View view7f090324;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent and names the field and method in its message;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view7f090108 = view;
    // Each listener forwards the clicked view itself, so onViewClicked tells the three apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are looked up and cast in one step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // line is bound as a plain View, so no type cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvStoremsg1 = Utils.findRequiredViewAsType(source, R.id.tv_storemsg_1, "field 'tvStoremsg1'", TextView.class);
    target.tvStoremsg2 = Utils.findRequiredViewAsType(source, R.id.tv_storemsg_2, "field 'tvStoremsg2'", TextView.class);
    target.tvStoremsg3 = Utils.findRequiredViewAsType(source, R.id.tv_storemsg_3, "field 'tvStoremsg3'", TextView.class);
    target.tvStoremsg4 = Utils.findRequiredViewAsType(source, R.id.tv_storemsg_4, "field 'tvStoremsg4'", TextView.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'llTitleContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.tvRightTitle = null;
    target.tvOrderId = null;
    target.ivOrder = null;
    target.tvState = null;
    target.line = null;
    target.tvShopPrice = null;
    target.tvShopType = null;
    target.ivShopIcon = null;
    target.tvDescribe = null;
    target.tvStoremsg1 = null;
    target.tvStoremsg2 = null;
    target.tvStoremsg3 = null;
    target.tvStoremsg4 = null;
    target.llTitleContent = null;
    target.tvConfirm = null;
    target.rl_content = null;
    target.tv_no_data = null;

    // Listeners are removed through the kept references, so the views no longer call back into the
    // activity.
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
  }
}
