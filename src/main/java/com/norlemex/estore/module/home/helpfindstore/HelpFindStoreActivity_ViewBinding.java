/*
 * Binds the activity's view fields to their layout ids and routes clicks on the submit, QQ, phone
 * and return views to onclick. It keeps those four views so that unbind can detach their listeners
 * and clear every field reference.
 */
package com.norlemex.estore.module.home.helpfindstore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class HelpFindStoreActivity_ViewBinding implements Unbinder {
  private HelpFindStoreActivity target;

  private View submitView;

  private View qqTakeView;

  private View phoneTakeView;

  private View returnView;

  @UiThread
  public HelpFindStoreActivity_ViewBinding(HelpFindStoreActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFindStoreActivity_ViewBinding(final HelpFindStoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.spIndustry = Utils.findRequiredViewAsType(source, R.id.sp_industry, "field 'spIndustry'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.spPhone = Utils.findRequiredViewAsType(source, R.id.sp_phone, "field 'spPhone'", EditText.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    // Clickable views are fetched once and used for both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener forwards to onclick, so rapid repeat taps do not repeat a submit or
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.spQq = Utils.findRequiredViewAsType(source, R.id.sp_qq, "field 'spQq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_qq_take, "field 'tvQqTake' and method 'onclick'");
    target.tvQqTake = Utils.castView(view, R.id.tv_qq_take, "field 'tvQqTake'", TextView.class);
    qqTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_take, "field 'tvPhoneTake' and method 'onclick'");
    target.tvPhoneTake = Utils.castView(view, R.id.tv_phone_take, "field 'tvPhoneTake'", TextView.class);
    phoneTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The return view has no field and is kept only to receive clicks and be detached later.
    view = Utils.findRequiredView(source, R.id.tv_retrun, "method 'onclick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFindStoreActivity target = this.target;
    // A second unbind throws, because the target is cleared at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tvType = null;
    target.spType = null;
    target.tvIndustry = null;
    target.spIndustry = null;
    target.tvPhone = null;
    target.spPhone = null;
    target.tvQq = null;
    target.tvSubmit = null;
    target.spQq = null;
    target.tvQqTake = null;
    target.tvPhoneTake = null;

    submitView.setOnClickListener(null);
    submitView = null;
    qqTakeView.setOnClickListener(null);
    qqTakeView = null;
    phoneTakeView.setOnClickListener(null);
    phoneTakeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
