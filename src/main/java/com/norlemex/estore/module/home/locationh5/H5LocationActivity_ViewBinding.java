package com.norlemex.estore.module.home.locationh5;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class H5LocationActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private H5LocationActivity target;

  @UiThread
  public H5LocationActivity_ViewBinding(H5LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5LocationActivity_ViewBinding(H5LocationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    H5LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
