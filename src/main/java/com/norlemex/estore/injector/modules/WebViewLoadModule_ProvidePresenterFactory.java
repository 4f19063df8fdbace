package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.webview.WebViewLoadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewLoadModule_ProvidePresenterFactory implements Factory<WebViewLoadContract.Presenter> {
  private final WebViewLoadModule module;

  private final Provider<Repository> repositoryProvider;

  public WebViewLoadModule_ProvidePresenterFactory(WebViewLoadModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebViewLoadContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewLoadContract.Presenter> create(WebViewLoadModule module, Provider<Repository> repositoryProvider) {
    return new WebViewLoadModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
