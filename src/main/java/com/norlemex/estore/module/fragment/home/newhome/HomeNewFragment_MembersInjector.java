/*
 * Fills HomeNewFragment's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null fragment and otherwise sets mPresenter to the provider's get()
 * result. injectMPresenter makes the same assignment without the null check, and create simply
 * wraps the constructor.
 */
package com.norlemex.estore.module.fragment.home.newhome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeNewFragment_MembersInjector implements MembersInjector<HomeNewFragment> {
  private final Provider<HomeNewContract.Presenter> mPresenterProvider;

  public HomeNewFragment_MembersInjector(Provider<HomeNewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeNewFragment> create(
      Provider<HomeNewContract.Presenter> mPresenterProvider) {
    return new HomeNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeNewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      HomeNewFragment instance, Provider<HomeNewContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
