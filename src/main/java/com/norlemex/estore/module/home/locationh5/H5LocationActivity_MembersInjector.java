package com.norlemex.estore.module.home.locationh5;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5LocationActivity_MembersInjector implements MembersInjector<H5LocationActivity> {
  private final Provider<H5LocationContract.Presenter> mPresenterProvider;

  public H5LocationActivity_MembersInjector(Provider<H5LocationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<H5LocationActivity> create(
      Provider<H5LocationContract.Presenter> mPresenterProvider) {
    return new H5LocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(H5LocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      H5LocationActivity instance, Provider<H5LocationContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
