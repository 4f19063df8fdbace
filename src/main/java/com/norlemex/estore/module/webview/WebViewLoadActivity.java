package com.norlemex.estore.module.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.injector.components.DaggerWebViewLoadComponent;
import com.norlemex.estore.injector.modules.WebViewLoadModule;
import com.norlemex.estore.module.base.ToolbarActivity;

import javax.inject.Inject;

/**
 * Shows the web page at "url" under the title "title".
 */
public class WebViewLoadActivity extends ToolbarActivity implements WebViewLoadContract.View {
    @Inject
    WebViewLoadContract.Presenter mPresenter;
    @BindView(R.id.web_view)
    WebView mWebView;

    private String mUrl;
    private String mTitle;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewLoadActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web_view_load;
    }

    @Override
    protected void initInjector() {
        DaggerWebViewLoadComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .webViewLoadModule(new WebViewLoadModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initView();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected String setToolbarTitle() {
        return mTitle;
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
