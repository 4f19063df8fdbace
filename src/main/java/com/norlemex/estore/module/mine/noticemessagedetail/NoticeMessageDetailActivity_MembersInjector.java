/*
 * Fills the notice detail activity's mPresenter field from a Provider, which is why that field is
 * package-visible rather than private.
 */
package com.norlemex.estore.module.mine.noticemessagedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeMessageDetailActivity_MembersInjector implements MembersInjector<NoticeMessageDetailActivity> {
  private final Provider<NoticeMessageDetailContract.Presenter> mPresenterProvider;

  public NoticeMessageDetailActivity_MembersInjector(
      Provider<NoticeMessageDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeMessageDetailActivity> create(
      Provider<NoticeMessageDetailContract.Presenter> mPresenterProvider) {
    return new NoticeMessageDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeMessageDetailActivity instance) {
    // injectMembers rejects a null instance up front; the static injectMPresenter below makes no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same presenter comes back depends on how
    // the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NoticeMessageDetailActivity instance,
      Provider<NoticeMessageDetailContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
