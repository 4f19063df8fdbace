/*
 * Sets SearchActivity.mPresenter from a Provider. injectMembers throws NullPointerException for a
 * null activity before it assigns; the static injectMPresenter assigns without that check. Each
 * call asks the provider again, so the provider decides whether the presenter is shared.
 */
package com.norlemex.estore.module.home.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchContract.Presenter> mPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchContract.Presenter> mPresenterProvider) {
      return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SearchActivity instance, Provider<SearchContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
