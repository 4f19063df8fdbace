/*
 * Binds DialogSelectPhotoTyeFragment to its layout. The constructor finds the two option rows and
 * the cancel text in source, stores them in the fragment's fields and forwards clicks on all three
 * to onViewClicked through debouncing listeners. unbind undoes each step in the same order and may
 * run only once.
 */
package com.norlemex.estore.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class DialogSelectPhotoTyeFragment_ViewBinding implements Unbinder {
  private DialogSelectPhotoTyeFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener even after the fragment's
   * own fields have been cleared.
   */
  private View llSelect1View;
  private View llSelect2View;
  private View tvCancelView;

  @UiThread
  public DialogSelectPhotoTyeFragment_ViewBinding(final DialogSelectPhotoTyeFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate here because the same view is needed both for the field and for
    // setting the listener; a missing id or a wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_select_1, "field 'llSelect1' and method 'onViewClicked'");
    target.llSelect1 = Utils.castView(view, R.id.ll_select_1, "field 'llSelect1'", LinearLayout.class);
    llSelect1View = view;
    // The debouncing listener ignores a click that arrives before the previous click was handled,
    // so one double tap cannot start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_2, "field 'llSelect2' and method 'onViewClicked'");
    target.llSelect2 = Utils.castView(view, R.id.ll_select_2, "field 'llSelect2'", LinearLayout.class);
    llSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    DialogSelectPhotoTyeFragment target = this.target;
    // Guards against a second unbind, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect1 = null;
    target.llSelect2 = null;
    target.tvCancel = null;

    // Detaching the listeners removes their references to the fragment.
    llSelect1View.setOnClickListener(null);
    llSelect1View = null;
    llSelect2View.setOnClickListener(null);
    llSelect2View = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
