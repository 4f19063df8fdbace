/*
 * Fills the activity's mPresenter field from a Dagger Provider. injectMembers checks the instance
 * for null first; the static injectMPresenter sets the field with no such check. The field is
 * package-visible, which lets this class assign it directly.
 */
package com.norlemex.estore.module.mine.resetphone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPhoneNumberActivity_MembersInjector implements MembersInjector<ResetPhoneNumberActivity> {
  private final Provider<ResetPhoneNumberContract.Presenter> mPresenterProvider;

  public ResetPhoneNumberActivity_MembersInjector(
      Provider<ResetPhoneNumberContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPhoneNumberActivity> create(
      Provider<ResetPhoneNumberContract.Presenter> mPresenterProvider) {
    return new ResetPhoneNumberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPhoneNumberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a shared or a new presenter depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ResetPhoneNumberActivity instance,
      Provider<ResetPhoneNumberContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
