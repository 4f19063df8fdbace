package com.norlemex.estore.module.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewLoadActivity_MembersInjector implements MembersInjector<WebViewLoadActivity> {
  private final Provider<WebViewLoadContract.Presenter> mPresenterProvider;

  public WebViewLoadActivity_MembersInjector(Provider<WebViewLoadContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewLoadActivity> create(
      Provider<WebViewLoadContract.Presenter> mPresenterProvider) {
    return new WebViewLoadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewLoadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WebViewLoadActivity instance, Provider<WebViewLoadContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
