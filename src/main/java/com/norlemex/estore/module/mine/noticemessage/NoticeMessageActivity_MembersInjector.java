package com.norlemex.estore.module.mine.noticemessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeMessageActivity_MembersInjector implements MembersInjector<NoticeMessageActivity> {
  private final Provider<NoticeMessageContract.Presenter> mPresenterProvider;

  public NoticeMessageActivity_MembersInjector(Provider<NoticeMessageContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeMessageActivity> create(
      Provider<NoticeMessageContract.Presenter> mPresenterProvider) {
    return new NoticeMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NoticeMessageActivity instance, Provider<NoticeMessageContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
