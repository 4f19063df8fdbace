/*
 * Turns the module's provider method into a Factory: each get() pulls a Repository from the held
 * Provider, hands it to the module's providePresenter, and rejects a null result. The factory
 * stores no presenter, so two get() calls build two presenters.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeMessageDetailModule_ProvidePresenterFactory implements Factory<NoticeMessageDetailContract.Presenter> {
  private final NoticeMessageDetailModule module;

  private final Provider<Repository> repositoryProvider;

  public NoticeMessageDetailModule_ProvidePresenterFactory(NoticeMessageDetailModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NoticeMessageDetailContract.Presenter get() {
    // A null from providePresenter raises a NullPointerException carrying this message instead of
    // letting null reach the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeMessageDetailContract.Presenter> create(NoticeMessageDetailModule module, Provider<Repository> repositoryProvider) {
    return new NoticeMessageDetailModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
