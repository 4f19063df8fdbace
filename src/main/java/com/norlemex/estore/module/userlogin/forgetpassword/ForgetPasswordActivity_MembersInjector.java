/*
 * Assigns ForgetPasswordActivity's presenter field from a Provider. injectMembers refuses a null
 * activity with a NullPointerException, while the static injectMPresenter makes the same
 * assignment without that check.
 */
package com.norlemex.estore.module.userlogin.forgetpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordContract.Presenter> mPresenterProvider;

  public ForgetPasswordActivity_MembersInjector(
      Provider<ForgetPasswordContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector as the MembersInjector
   * interface.
   */
  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<ForgetPasswordContract.Presenter> mPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so the activity holds whatever instance the provider supplies
    // then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ForgetPasswordActivity instance,
      Provider<ForgetPasswordContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
