package com.norlemex.estore.module.webview;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class WebViewLoadPresenter implements WebViewLoadContract.Presenter {
    private final WebViewLoadContract.View mWebViewLoadView;
    private final Repository mRepository;

    public WebViewLoadPresenter(WebViewLoadContract.View webViewLoadView, Repository repository) {
        this.mWebViewLoadView = NullUtils.checkNotNull(webViewLoadView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }
}
