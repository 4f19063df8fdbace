/*
 * Fills the presenter field of HelpActivity from a Dagger Provider. The field must not be private,
 * because it is assigned directly.
 */
package com.norlemex.estore.module.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpContract.Presenter> mPresenterProvider;

  public HelpActivity_MembersInjector(Provider<HelpContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<HelpContract.Presenter> mPresenterProvider) {
    return new HelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // A null instance gives an explicit NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether each activity gets a new presenter depends on
    // how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static variant used for direct assignment; unlike injectMembers, it does not check the
   * instance for null first.
   */
  public static void injectMPresenter(
      HelpActivity instance, Provider<HelpContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
