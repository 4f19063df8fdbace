/*
 * Binds WithdrawRuleActivity's webview on top of the toolbar bindings handled by the parent
 * binding. Binding runs parent first, then the webview, while unbind works in reverse order. A
 * second unbind throws IllegalStateException.
 */
package com.norlemex.estore.module.mine.withdrawrule;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class WithdrawRuleActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private WithdrawRuleActivity target;

  @UiThread
  public WithdrawRuleActivity_ViewBinding(WithdrawRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRuleActivity_ViewBinding(WithdrawRuleActivity target, View source) {
    // The parent binds the toolbar views first, under the same source root.
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WithdrawRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    // Called last so the parent clears its own bindings after this class has released the webview.
    super.unbind();
  }
}
