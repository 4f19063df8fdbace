/*
 * Connects HelpCenterActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each of the nine ids, casts the view to the field's type, and stores it
 * both in the activity and in a local field. It also attaches a debouncing listener that forwards
 * clicks to onViewClicked. unbind reverses these steps and can run only once per binding.
 */
package com.norlemex.estore.module.mine.helpcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class HelpCenterActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * target is non-null from construction until unbind, and null afterwards marks the binding as
   * cleared.
   */
  private HelpCenterActivity target;

  /**
   * These view references are kept separately so unbind can still detach listeners after it has
   * nulled the activity's fields.
   */
  private View llHelpCenter1View;

  private View llHelpCenter2View;

  private View llHelpCenter3View;

  private View llHelpCenter4View;

  private View llHelpCenter5View;

  private View llHelpCenter6View;

  private View llHelpCenter7View;

  private View llHelpCenter8View;

  private View tvPhoneNumView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set or every
   * findRequiredView call fails.
   */
  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    // The superclass binds the toolbar views first, and only then are this screen's views bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout. The description string names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.ll_help_center1, "field 'llHelpCenter1' and method 'onViewClicked'");
    target.llHelpCenter1 = Utils.castView(view, R.id.ll_help_center1, "field 'llHelpCenter1'", LinearLayout.class);
    llHelpCenter1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap starts the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center2, "field 'llHelpCenter2' and method 'onViewClicked'");
    target.llHelpCenter2 = Utils.castView(view, R.id.ll_help_center2, "field 'llHelpCenter2'", LinearLayout.class);
    llHelpCenter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center3, "field 'llHelpCenter3' and method 'onViewClicked'");
    target.llHelpCenter3 = Utils.castView(view, R.id.ll_help_center3, "field 'llHelpCenter3'", LinearLayout.class);
    llHelpCenter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center4, "field 'llHelpCenter4' and method 'onViewClicked'");
    target.llHelpCenter4 = Utils.castView(view, R.id.ll_help_center4, "field 'llHelpCenter4'", LinearLayout.class);
    llHelpCenter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center5, "field 'llHelpCenter5' and method 'onViewClicked'");
    target.llHelpCenter5 = Utils.castView(view, R.id.ll_help_center5, "field 'llHelpCenter5'", LinearLayout.class);
    llHelpCenter5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center6, "field 'llHelpCenter6' and method 'onViewClicked'");
    target.llHelpCenter6 = Utils.castView(view, R.id.ll_help_center6, "field 'llHelpCenter6'", LinearLayout.class);
    llHelpCenter6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center7, "field 'llHelpCenter7' and method 'onViewClicked'");
    target.llHelpCenter7 = Utils.castView(view, R.id.ll_help_center7, "field 'llHelpCenter7'", LinearLayout.class);
    llHelpCenter7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center8, "field 'llHelpCenter8' and method 'onViewClicked'");
    target.llHelpCenter8 = Utils.castView(view, R.id.ll_help_center8, "field 'llHelpCenter8'", LinearLayout.class);
    llHelpCenter8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as the rows, except that the phone view is cast to TextView to match
    // tv_phone_num.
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
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures that any later unbind fails fast.
    this.target = null;

    target.llHelpCenter1 = null;
    target.llHelpCenter2 = null;
    target.llHelpCenter3 = null;
    target.llHelpCenter4 = null;
    target.llHelpCenter5 = null;
    target.llHelpCenter6 = null;
    target.llHelpCenter7 = null;
    target.llHelpCenter8 = null;
    target.tv_phone_num = null;

    // Detaching each listener matters because the anonymous listener captures target, and a view
    // that still held it would keep the activity reachable.
    llHelpCenter1View.setOnClickListener(null);
    llHelpCenter1View = null;
    llHelpCenter2View.setOnClickListener(null);
    llHelpCenter2View = null;
    llHelpCenter3View.setOnClickListener(null);
    llHelpCenter3View = null;
    llHelpCenter4View.setOnClickListener(null);
    llHelpCenter4View = null;
    llHelpCenter5View.setOnClickListener(null);
    llHelpCenter5View = null;
    llHelpCenter6View.setOnClickListener(null);
    llHelpCenter6View = null;
    llHelpCenter7View.setOnClickListener(null);
    llHelpCenter7View = null;
    llHelpCenter8View.setOnClickListener(null);
    llHelpCenter8View = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;

    // The superclass is unbound last, so the base toolbar bindings are cleared after this screen's
    // bindings.
    super.unbind();
  }
}
