/*
 * Sets the activity's presenter field from a Dagger Provider. create builds the injector around
 * that provider. injectMembers rejects a null instance and then assigns the presenter. The static
 * injectMPresenter does the same assignment without the null check.
 */
package com.norlemex.estore.module.mine.fundsguarantee;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundsGuaranteeActivity_MembersInjector implements MembersInjector<FundsGuaranteeActivity> {
  private final Provider<FundsGuaranteeContract.Presenter> mPresenterProvider;

  public FundsGuaranteeActivity_MembersInjector(
      Provider<FundsGuaranteeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FundsGuaranteeActivity> create(
      Provider<FundsGuaranteeContract.Presenter> mPresenterProvider) {
    return new FundsGuaranteeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FundsGuaranteeActivity instance) {
    // A null instance throws a NullPointerException with a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(FundsGuaranteeActivity instance,
      Provider<FundsGuaranteeContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
