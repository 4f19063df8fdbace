/*
 * Sets the fragment's presenter field from a Provider. injectMembers checks the instance for null,
 * then stores whatever the provider returns; the static injectMPresenter makes the same assignment
 * without that check.
 */
package com.norlemex.estore.module.fragment.other.submit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitSuccessFragment_MembersInjector
    implements MembersInjector<SubmitSuccessFragment> {
  private final Provider<SubmitSuccessContract.Presenter> mPresenterProvider;

  public SubmitSuccessFragment_MembersInjector(
      Provider<SubmitSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitSuccessFragment> create(
      Provider<SubmitSuccessContract.Presenter> mPresenterProvider) {
    return new SubmitSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitSuccessFragment instance) {
    // A null instance fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SubmitSuccessFragment instance,
      Provider<SubmitSuccessContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
