/*
 * ButterKnife binding that looks up the fragment's views in a root view and stores them in its
 * fields. It also routes clicks on seven of those views to the fragment's single onClick handler.
 * The constructor lets the base binding run first, then binds the views here. unbind reverses
 * this: it clears the fragment's fields and click listeners, then lets the base binding clean up.
 * Calls are expected in that order: one construction, then at most one unbind.
 */
package com.norlemex.estore.module.fragment.buystore;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ListNewFragment_ViewBinding;

public class BuyStoreFragment_ViewBinding extends ListNewFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BuyStoreFragment target;

  /**
   * This field and the six below keep each clickable view so unbind can still detach its listener
   * after the fragment's own fields are nulled.
   */
  private View view7f09035e;

  private View view7f09032a;

  private View view7f0902c0;

  private View view7f0902f5;

  private View view7f0902b0;

  private View view7f090339;

  private View view7f0902c9;

  @UiThread
  public BuyStoreFragment_ViewBinding(final BuyStoreFragment target, View source) {
    // The base binding binds its own views first, before the fragment-specific ones below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is used
    // to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_type_store, "field 'tvTypeStore' and method 'onClick'");
    target.tvTypeStore = Utils.castView(view, R.id.tv_type_store, "field 'tvTypeStore'", TextView.class);
    view7f09035e = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so
    // rapid taps reach onClick once; every bound view shares that one handler, which must tell
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onClick'");
    // This id is cast to ImageView, not TextView; castView throws if the view in the layout has
    // another type.
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", ImageView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_categoy, "field 'tvCategoy' and method 'onClick'");
    target.tvCategoy = Utils.castView(view, R.id.tv_categoy, "field 'tvCategoy'", TextView.class);
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_type, "field 'tvStoreType' and method 'onClick'");
    target.tvStoreType = Utils.castView(view, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last five views get no click listener, so unbind only nulls their fields.
    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tv_search_key_word, "field 'tvSearchKey'", TextView.class);
    target.flBgGrad = Utils.findRequiredViewAsType(source, R.id.fl_bg_grad, "field 'flBgGrad'", FrameLayout.class);
    // These three are plain View lookups with no cast, so any view type in the layout fits.
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.viewSearch = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
  }

  @Override
  public void unbind() {
    BuyStoreFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeStore = null;
    target.tvSearch = null;
    target.tvCustomer = null;
    target.tvNew = null;
    target.tvCategoy = null;
    target.tvStoreType = null;
    target.tvFilter = null;
    target.tvSearchKey = null;
    target.flBgGrad = null;
    target.view3 = null;
    target.viewSearch = null;
    target.viewHead = null;

    // Detaching the listeners breaks the link from the views back to the fragment, since each
    // anonymous listener captures target.
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;

    // The base unbind runs last, mirroring the constructor, which called super first.
    super.unbind();
  }
}
