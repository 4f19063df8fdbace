/*
 * Connects AboutEstoreActivity's annotated fields to views found under a root view and routes taps
 * on six of them to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it to the activity. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener. unbind reverses all of this: it clears the
 * activity's fields, detaches each listener and drops the kept views. unbind may run only once per
 * instance.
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

public class AboutEstoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here is how a repeated unbind is detected.
   */
  private AboutEstoreActivity target;

  /**
   * Each of these six fields keeps one clickable view, so unbind can still remove its listener
   * after the activity's own field has been set to null.
   */
  private View view7f090108;

  private View view7f090142;

  private View view7f090143;

  private View view7f090144;

  private View view7f090145;

  private View view7f090309;

  @UiThread
  public AboutEstoreActivity_ViewBinding(AboutEstoreActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutEstoreActivity_ViewBinding(final AboutEstoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    // castView reports a view of the wrong class as a binding error with the same description,
    // rather than letting a ClassCastException surface later.
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view7f090108 = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself, so a
    // double tap does not open two pages. doClick passes the tapped view on, so the handler can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click binding, so it is found and cast in one call and no copy is kept.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_estore1, "field 'llAboutEstore1' and method 'onViewClicked'");
    target.llAboutEstore1 = Utils.castView(view, R.id.ll_about_estore1, "field 'llAboutEstore1'", LinearLayout.class);
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_estore2, "field 'llAboutEstore2' and method 'onViewClicked'");
    target.llAboutEstore2 = Utils.castView(view, R.id.ll_about_estore2, "field 'llAboutEstore2'", LinearLayout.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_estore3, "field 'llAboutEstore3' and method 'onViewClicked'");
    target.llAboutEstore3 = Utils.castView(view, R.id.ll_about_estore3, "field 'llAboutEstore3'", LinearLayout.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_estore4, "field 'llAboutEstore4' and method 'onViewClicked'");
    target.llAboutEstore4 = Utils.castView(view, R.id.ll_about_estore4, "field 'llAboutEstore4'", LinearLayout.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AboutEstoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so any later unbind call is rejected even if a step
    // below throws.
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.llAboutEstore1 = null;
    target.llAboutEstore2 = null;
    target.llAboutEstore3 = null;
    target.llAboutEstore4 = null;
    target.tv_phone_num = null;

    // Removing each listener also drops that anonymous listener's reference to the activity, so
    // these views no longer keep the activity reachable.
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
  }
}
