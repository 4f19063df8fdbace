package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.module.webview.WebViewLoadContract;
import com.norlemex.estore.module.webview.WebViewLoadPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class WebViewLoadModule {
	public final WebViewLoadActivity view;

	public WebViewLoadModule(WebViewLoadActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public WebViewLoadContract.Presenter providePresenter(Repository repository) {
		return new WebViewLoadPresenter(view, repository);
	}
}
