/*
 * Sets ReplaceInductedActivity.mPresenter from a Dagger provider: injectMembers checks the
 * activity for null and then assigns, while the static injectMPresenter assigns without that
 * check. Each call asks the provider again, so whether repeated injections share one presenter
 * depends on the provider.
 */
package com.norlemex.estore.module.home.replaceinducted;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplaceInductedActivity_MembersInjector implements MembersInjector<ReplaceInductedActivity> {
  private final Provider<ReplaceInductedContract.Presenter> mPresenterProvider;

  public ReplaceInductedActivity_MembersInjector(Provider<ReplaceInductedContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReplaceInductedActivity> create(
      Provider<ReplaceInductedContract.Presenter> mPresenterProvider) {
    return new ReplaceInductedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReplaceInductedActivity instance) {
    // A null activity fails right here rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ReplaceInductedActivity instance, Provider<ReplaceInductedContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
