/*
 * Sets the activity's mPresenter from a Dagger Provider when the component injects the activity.
 * The field is assigned directly, so it must stay non-private.
 */
package com.norlemex.estore.module.mine.basicinformation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicInformationActivity_MembersInjector implements MembersInjector<BasicInformationActivity> {
  private final Provider<BasicInformationContract.Presenter> mPresenterProvider;

  public BasicInformationActivity_MembersInjector(
      Provider<BasicInformationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BasicInformationActivity> create(
      Provider<BasicInformationContract.Presenter> mPresenterProvider) {
    return new BasicInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasicInformationActivity instance) {
    // Fails at once on a null activity, so a wiring mistake surfaces here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so the module's scoping decides whether repeated injection
    // returns the same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for callers that hold only a provider; it skips the null check.
   */
  public static void injectMPresenter(BasicInformationActivity instance,
      Provider<BasicInformationContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
