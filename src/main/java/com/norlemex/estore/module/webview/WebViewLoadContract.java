package com.norlemex.estore.module.webview;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * A web page shown in the app; the page is loaded by the view itself.
 */
public interface WebViewLoadContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
    }
}
