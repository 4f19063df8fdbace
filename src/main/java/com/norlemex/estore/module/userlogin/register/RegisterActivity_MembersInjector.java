/*
 * Dagger members injector for RegisterActivity: it sets the activity's mPresenter field from a
 * provider. injectMembers rejects a null activity with a NullPointerException, while the static
 * injectMPresenter makes the same assignment with no null check. Each call takes a new get() from
 * the provider, so whether presenters are shared depends on that provider.
 */
package com.norlemex.estore.module.userlogin.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RegisterActivity instance, Provider<RegisterContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
