/*
 * Assigns HelpCenterActivity's package-private mPresenter from a Provider, calling get on every
 * injection rather than caching one value. The instance method checks for a null activity; the
 * static helper does not.
 */
package com.norlemex.estore.module.mine.helpcenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<HelpCenterContract.Presenter> mPresenterProvider;

  public HelpCenterActivity_MembersInjector(Provider<HelpCenterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<HelpCenterContract.Presenter> mPresenterProvider) {
    return new HelpCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    // The activity is null-checked before the field is touched, so a null target fails with a
    // clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Without that check, a null instance here fails with a plain NullPointerException at the
   * assignment.
   */
  public static void injectMPresenter(HelpCenterActivity instance,
      Provider<HelpCenterContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
