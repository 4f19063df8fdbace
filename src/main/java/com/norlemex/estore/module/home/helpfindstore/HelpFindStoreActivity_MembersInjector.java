/*
 * Supplies HelpFindStoreActivity's presenter field from a provider. The instance method rejects a
 * null activity, and the static helper assigns the field directly without that check.
 */
package com.norlemex.estore.module.home.helpfindstore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFindStoreActivity_MembersInjector implements MembersInjector<HelpFindStoreActivity> {
  private final Provider<HelpFindStoreContract.Presenter> mPresenterProvider;

  public HelpFindStoreActivity_MembersInjector(
      Provider<HelpFindStoreContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpFindStoreActivity> create(
      Provider<HelpFindStoreContract.Presenter> mPresenterProvider) {
    return new HelpFindStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpFindStoreActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so the presenter the activity receives depends on the
    // provider's own scoping.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(HelpFindStoreActivity instance,
      Provider<HelpFindStoreContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
