/*
 * Wires a StoreDetailsActivity's view fields to views found under a root view and casts each one
 * to its declared type. It also gives five views debounced click listeners that all forward to
 * target.onClick. The single-argument constructor uses the activity window's decor view as that
 * root. unbind reverses the work: it nulls the fields, detaches the five listeners and then lets
 * the base class clear its own bindings, and a second unbind throws IllegalStateException.
 */
package com.norlemex.estore.module.home.storedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;
import com.norlemex.estore.view.CunstomConverView;
import com.norlemex.estore.view.MyNestedScrollView;
import com.youth.banner.Banner;

public class StoreDetailsActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses null as the marker that the bindings are
   * already cleared.
   */
  private StoreDetailsActivity target;

  /**
   * Keeps the tv_qq view so unbind can remove its listener. The four fields below do the same for
   * iv_add_sub, tv_jiangjia, tv_reduction_price and iv_add_order, in that order.
   */
  private View view2131755710;

  private View view2131755715;

  private View view2131755731;

  private View view2131755732;

  private View view2131755734;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Ids are searched under the window's decor view, so the activity's layout must already be in
    // place. ButterKnife's required lookups throw if an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    // The base constructor runs first, so the fields the toolbar base class owns are bound before
    // this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // quoted string names the field in that error message.
    target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", CommonTabLayout.class);
    target.mMyNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nscv, "field 'mMyNestedScrollView'", MyNestedScrollView.class);
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
    target.tvNotProblem = Utils.findRequiredViewAsType(source, R.id.tv_not_problem, "field 'tvNotProblem'", TextView.class);
    target.ivScreenShot = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot, "field 'ivScreenShot'", Banner.class);
    target.rvStoreDetailList = Utils.findRequiredViewAsType(source, R.id.rv_store_detail_list, "field 'rvStoreDetailList'", RecyclerView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvDollerNum = Utils.findRequiredViewAsType(source, R.id.tv_doller_num, "field 'tvDollerNum'", TextView.class);
    // ivDollarBond, ivDollarBondRight and later ivDollarLogo are looked up as TextView, so the
    // layout must supply text views for those ids.
    target.ivDollarBond = Utils.findRequiredViewAsType(source, R.id.iv_dollar_bond, "field 'ivDollarBond'", TextView.class);
    target.ivDollarBondRight = Utils.findRequiredViewAsType(source, R.id.iv_dollar_bond_right, "field 'ivDollarBondRight'", TextView.class);
    // The view is found as a plain View first so that one reference can be cast into the field and
    // also kept for unbind. The description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQQ' and method 'onClick'");
    target.tvQQ = Utils.castView(view, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    view2131755710 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending. This way a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which has to tell them apart by the
        // clicked view p0. The anonymous class captures target, which is why unbind must detach
        // it.
        target.onClick(p0);
      }
    });
    target.tvStoreLogo = Utils.findRequiredViewAsType(source, R.id.tv_store_logo, "field 'tvStoreLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_sub, "field 'ivAddSub' and method 'onClick'");
    target.ivAddSub = Utils.castView(view, R.id.iv_add_sub, "field 'ivAddSub'", ImageView.class);
    view2131755715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoreDetails = Utils.findRequiredViewAsType(source, R.id.tv_store_details, "field 'tvStoreDetails'", TextView.class);
    target.tvStoreScreenshot = Utils.findRequiredViewAsType(source, R.id.tv_store_screenshot, "field 'tvStoreScreenshot'", TextView.class);
    target.tvTranProcess = Utils.findRequiredViewAsType(source, R.id.tv_tran_process, "field 'tvTranProcess'", TextView.class);
    target.tvTran1 = Utils.findRequiredViewAsType(source, R.id.tv_tran_1, "field 'tvTran1'", TextView.class);
    target.tvTran2 = Utils.findRequiredViewAsType(source, R.id.tv_tran_2, "field 'tvTran2'", TextView.class);
    target.tvTran3 = Utils.findRequiredViewAsType(source, R.id.tv_tran_3, "field 'tvTran3'", TextView.class);
    target.tvTran4 = Utils.findRequiredViewAsType(source, R.id.tv_tran_4, "field 'tvTran4'", TextView.class);
    target.tvTran5 = Utils.findRequiredViewAsType(source, R.id.tv_tran_5, "field 'tvTran5'", TextView.class);
    target.tvTran6 = Utils.findRequiredViewAsType(source, R.id.tv_tran_6, "field 'tvTran6'", TextView.class);
    target.tvTran7 = Utils.findRequiredViewAsType(source, R.id.tv_tran_7, "field 'tvTran7'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tv1Question = Utils.findRequiredViewAsType(source, R.id.tv_1_question, "field 'tv1Question'", TextView.class);
    target.tv2Question = Utils.findRequiredViewAsType(source, R.id.tv_2_question, "field 'tv2Question'", TextView.class);
    target.tv3Question = Utils.findRequiredViewAsType(source, R.id.tv_3_question, "field 'tv3Question'", TextView.class);
    target.tv4Question = Utils.findRequiredViewAsType(source, R.id.tv_4_question, "field 'tv4Question'", TextView.class);
    target.rb1Answer = Utils.findRequiredViewAsType(source, R.id.rb_1_answer, "field 'rb1Answer'", RadioButton.class);
    target.rb2Answer = Utils.findRequiredViewAsType(source, R.id.rb_2_answer, "field 'rb2Answer'", RadioButton.class);
    target.rb3Answer = Utils.findRequiredViewAsType(source, R.id.rb_3_answer, "field 'rb3Answer'", RadioButton.class);
    target.rb4Answer = Utils.findRequiredViewAsType(source, R.id.rb_4_answer, "field 'rb4Answer'", RadioButton.class);
    target.ivDollarLogo = Utils.findRequiredViewAsType(source, R.id.iv_dollar_logo, "field 'ivDollarLogo'", TextView.class);
    target.cunstomConver = Utils.findRequiredViewAsType(source, R.id.cunstom_conver, "field 'cunstomConver'", CunstomConverView.class);
    // This view only needs a click handler and has no activity field. It is stored only so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_jiangjia, "method 'onClick'");
    view2131755731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduction_price, "method 'onClick'");
    view2131755732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_order, "method 'onClick'");
    view2131755734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null. Because the null
    // check comes first, a second unbind fails fast instead of touching views again.
    StoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbind.
    target.slTab = null;
    target.mMyNestedScrollView = null;
    target.flexBox = null;
    target.tvProblem = null;
    target.tvPro = null;
    target.tvNotProblem = null;
    target.ivScreenShot = null;
    target.rvStoreDetailList = null;
    target.tvCode = null;
    target.tvShopTitle = null;
    target.tvDollerNum = null;
    target.ivDollarBond = null;
    target.ivDollarBondRight = null;
    target.tvQQ = null;
    target.tvStoreLogo = null;
    target.ivAddSub = null;
    target.tvStoreDetails = null;
    target.tvStoreScreenshot = null;
    target.tvTranProcess = null;
    target.tvTran1 = null;
    target.tvTran2 = null;
    target.tvTran3 = null;
    target.tvTran4 = null;
    target.tvTran5 = null;
    target.tvTran6 = null;
    target.tvTran7 = null;
    target.tvQuestion = null;
    target.tv1Question = null;
    target.tv2Question = null;
    target.tv3Question = null;
    target.tv4Question = null;
    target.rb1Answer = null;
    target.rb2Answer = null;
    target.rb3Answer = null;
    target.rb4Answer = null;
    target.ivDollarLogo = null;
    target.cunstomConver = null;

    // Each listener holds the activity through its captured target. Clearing them stops the views
    // from keeping the activity reachable.
    view2131755710.setOnClickListener(null);
    view2131755710 = null;
    view2131755715.setOnClickListener(null);
    view2131755715 = null;
    view2131755731.setOnClickListener(null);
    view2131755731 = null;
    view2131755732.setOnClickListener(null);
    view2131755732 = null;
    view2131755734.setOnClickListener(null);
    view2131755734 = null;

    // The base class's bindings are cleared last, after this class has released its own.
    super.unbind();
  }
}
