/*
 * Fills the activity's injected presenter field from a provider. injectMembers rejects a null
 * activity with NullPointerException; otherwise it assigns a value fetched from the provider on
 * that call. The static injectMPresenter assigns the field the same way for a given activity.
 */
package com.norlemex.estore.module.affirmreceiving;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffirmReceivingActivity_MembersInjector implements MembersInjector<AffirmReceivingActivity> {
  private final Provider<AffirmReceivingContract.Presenter> mPresenterProvider;

  public AffirmReceivingActivity_MembersInjector(
      Provider<AffirmReceivingContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AffirmReceivingActivity> create(
      Provider<AffirmReceivingContract.Presenter> mPresenterProvider) {
    return new AffirmReceivingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AffirmReceivingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter has no access modifier and this class shares its package, which lets it assign
    // the field directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AffirmReceivingActivity instance, Provider<AffirmReceivingContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
