package com.norlemex.estore.module.home.locationh5;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.injector.components.DaggerH5LocationComponent;
import com.norlemex.estore.injector.modules.H5LocationModule;
import com.norlemex.estore.module.base.ToolbarActivity;

import javax.inject.Inject;

/**
 * Shows an article's HTML content ("content") under its title ("title").
 */
public class H5LocationActivity extends ToolbarActivity implements H5LocationContract.View {
    @Inject
    H5LocationContract.Presenter mPresenter;
    @BindView(R.id.web_view)
    WebView mWebView;

    private String mContent;
    private String mTitle;

    public static void start(Context context, String content, String title) {
        Intent intent = new Intent(context, H5LocationActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_h5_location;
    }

    @Override
    protected void initInjector() {
        DaggerH5LocationComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .h5LocationModule(new H5LocationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        mContent = getIntent().getStringExtra("content");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initView();
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected String setToolbarTitle() {
        return mTitle;
    }
}
