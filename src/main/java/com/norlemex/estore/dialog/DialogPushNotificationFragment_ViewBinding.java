/*
 * Looks up the text and close icon of DialogPushNotificationFragment under a root view and later
 * clears them. It sets no listeners, because the fragment attaches its own in initView.
 */
package com.norlemex.estore.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class DialogPushNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses the null value to refuse a second call.
   */
  private DialogPushNotificationFragment target;

  @UiThread
  public DialogPushNotificationFragment_ViewBinding(DialogPushNotificationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.tvNoti = Utils.findRequiredViewAsType(source, R.id.tv_noti, "field 'tvNoti'", TextView.class);
    target.ivClosed = Utils.findRequiredViewAsType(source, R.id.iv_closed, "field 'ivClosed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPushNotificationFragment target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoti = null;
    target.ivClosed = null;
  }
}
