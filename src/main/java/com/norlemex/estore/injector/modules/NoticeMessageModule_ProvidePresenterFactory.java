/*
 * Adapts NoticeMessageModule.providePresenter to the Factory interface so the graph can request a
 * presenter on demand. get() resolves the Repository at call time, not at construction, and passes
 * it on without caching anything itself.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.noticemessage.NoticeMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeMessageModule_ProvidePresenterFactory implements Factory<NoticeMessageContract.Presenter> {
  private final NoticeMessageModule module;

  private final Provider<Repository> repositoryProvider;

  public NoticeMessageModule_ProvidePresenterFactory(NoticeMessageModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NoticeMessageContract.Presenter get() {
    // checkNotNull throws a NullPointerException with the given text if the module returns null,
    // enforcing that this binding is non-nullable.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeMessageContract.Presenter> create(NoticeMessageModule module, Provider<Repository> repositoryProvider) {
    return new NoticeMessageModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
