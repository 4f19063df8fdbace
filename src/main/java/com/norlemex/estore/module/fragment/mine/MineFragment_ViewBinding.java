/*
 * ButterKnife binding for MineFragment. The constructor finds each view by id in the source view
 * and assigns the fragment's field. Clickable views also get a debouncing listener that forwards
 * to onViewClicked, and each such view is kept in its own field. unbind nulls the fragment fields,
 * detaches those listeners, and can run only once. A required lookup throws when its id is missing
 * or its view has the wrong type.
 */
package com.norlemex.estore.module.fragment.mine;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private MineFragment target;

  private View ivSetClickView;

  private View ivNoticeClickView;

  private View ivUserPicClickView;

  private View tvUsernameClickView;

  private View tvSloganClickView;

  private View llMyFundClickView;

  private View llMyServiceClickView;

  private View llMyShopOrderClickView;

  private View llSaleStoreClickView;

  private View llSellOrderClickView;

  private View llHelpCenterClickView;

  private View tvPhoneNumClickView;

  private View rlUserClickView;

  /**
   * Must run on the UI thread with a source view that contains every id looked up below.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, so a type change in the layout fails
    // here rather than at first use.
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetClickView = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no separate view reference.
    target.rlTitlle = Utils.findRequiredViewAsType(source, R.id.rl_titlle, "field 'rlTitlle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic' and method 'onViewClicked'");
    target.ivUserPic = Utils.castView(view, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    ivUserPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_slogin, "field 'tvSlogin' and method 'onViewClicked'");
    target.tvSlogin = Utils.castView(view, R.id.tv_slogin, "field 'tvSlogin'", TextView.class);
    tvSloganClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fund, "field 'llMyFund' and method 'onViewClicked'");
    target.llMyFund = Utils.castView(view, R.id.ll_my_fund, "field 'llMyFund'", LinearLayout.class);
    llMyFundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_service, "field 'llMyService' and method 'onViewClicked'");
    target.llMyService = Utils.castView(view, R.id.ll_my_service, "field 'llMyService'", LinearLayout.class);
    llMyServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoginregist = Utils.findRequiredViewAsType(source, R.id.rl_loginregist, "field 'rlLoginregist'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_shop_order, "field 'llMyShopOrder' and method 'onViewClicked'");
    target.llMyShopOrder = Utils.castView(view, R.id.ll_my_shop_order, "field 'llMyShopOrder'", LinearLayout.class);
    llMyShopOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_store, "field 'llSaleStore' and method 'onViewClicked'");
    target.llSaleStore = Utils.castView(view, R.id.ll_sale_store, "field 'llSaleStore'", LinearLayout.class);
    llSaleStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_order, "field 'llSellOrder' and method 'onViewClicked'");
    target.llSellOrder = Utils.castView(view, R.id.ll_sell_order, "field 'llSellOrder'", LinearLayout.class);
    llSellOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter' and method 'onViewClicked'");
    target.llHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
    llHelpCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum' and method 'onViewClicked'");
    target.tvPhoneNum = Utils.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    tvPhoneNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    // rl_user has no field in the fragment, so only the listener is attached and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
    rlUserClickView = view;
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
    MineFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the guard above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy.
    target.ivSet = null;
    target.ivNotice = null;
    target.rlTitlle = null;
    target.ivUserPic = null;
    target.tvUsername = null;
    target.tvSlogin = null;
    target.llMyFund = null;
    target.llMyService = null;
    target.rlLoginregist = null;
    target.llMyShopOrder = null;
    target.llSaleStore = null;
    target.llSellOrder = null;
    target.llHelpCenter = null;
    target.llTitle = null;
    target.tvPhoneNum = null;
    target.tvMine = null;

    // Removing the listeners also drops the anonymous listeners' reference to the fragment, which
    // each captured through target.
    ivSetClickView.setOnClickListener(null);
    ivSetClickView = null;
    ivNoticeClickView.setOnClickListener(null);
    ivNoticeClickView = null;
    ivUserPicClickView.setOnClickListener(null);
    ivUserPicClickView = null;
    tvUsernameClickView.setOnClickListener(null);
    tvUsernameClickView = null;
    tvSloganClickView.setOnClickListener(null);
    tvSloganClickView = null;
    llMyFundClickView.setOnClickListener(null);
    llMyFundClickView = null;
    llMyServiceClickView.setOnClickListener(null);
    llMyServiceClickView = null;
    llMyShopOrderClickView.setOnClickListener(null);
    llMyShopOrderClickView = null;
    llSaleStoreClickView.setOnClickListener(null);
    llSaleStoreClickView = null;
    llSellOrderClickView.setOnClickListener(null);
    llSellOrderClickView = null;
    llHelpCenterClickView.setOnClickListener(null);
    llHelpCenterClickView = null;
    tvPhoneNumClickView.setOnClickListener(null);
    tvPhoneNumClickView = null;
    rlUserClickView.setOnClickListener(null);
    rlUserClickView = null;
  }
}
