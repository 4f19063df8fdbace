/*
 * Dagger members injector that assigns MineFragment's mPresenter from a provider. injectMembers
 * rejects a null fragment, while the static injectMPresenter does the same assignment without that
 * check.
 */
package com.norlemex.estore.module.fragment.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineContract.Presenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MineContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineContract.Presenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether the presenter is shared depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MineFragment instance, Provider<MineContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
