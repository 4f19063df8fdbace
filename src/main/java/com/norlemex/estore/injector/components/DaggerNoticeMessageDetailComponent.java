/*
 * Prepares NoticeMessageDetailActivity by supplying its presenter. The Builder collects a
 * NoticeMessageDetailModule and an ApplicationComponent, build() validates them, and the private
 * constructor runs initialize. initialize links a repository provider that delegates to the
 * parent, a presenter from the module's factory cached by DoubleCheck, and a members injector over
 * that presenter. inject hands the activity to that injector, so every injection goes through the
 * providers wired at construction.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.NoticeMessageDetailModule;
import com.norlemex.estore.injector.modules.NoticeMessageDetailModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailActivity;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailActivity_MembersInjector;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeMessageDetailComponent implements NoticeMessageDetailComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<NoticeMessageDetailContract.Presenter> providePresenterProvider;

  /**
   * Assigned last because its create call needs providePresenterProvider to be non-null.
   */
  private MembersInjector<NoticeMessageDetailActivity> noticeMessageDetailActivityMembersInjector;

  private DaggerNoticeMessageDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order: repository, then presenter, then injector.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter is created on the first get() and then reused by this component for every
    // later call.
    this.providePresenterProvider =
        DoubleCheck.provider(
            NoticeMessageDetailModule_ProvidePresenterFactory.create(
                builder.noticeMessageDetailModule, getRepositoryProvider));

    this.noticeMessageDetailActivityMembersInjector =
        NoticeMessageDetailActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(NoticeMessageDetailActivity activity) {
    noticeMessageDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NoticeMessageDetailModule noticeMessageDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().noticeMessageDetailModule(m).build() passes the first check and throws
     * "com.norlemex.estore.injector.components.ApplicationComponent must be set".
     */
    public NoticeMessageDetailComponent build() {
      if (noticeMessageDetailModule == null) {
        throw new IllegalStateException(
            NoticeMessageDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeMessageDetailComponent(this);
    }

    public Builder noticeMessageDetailModule(
        NoticeMessageDetailModule noticeMessageDetailModule) {
      // checkNotNull throws NullPointerException for a null module, so build() can assume any
      // non-null field came from a real argument.
      this.noticeMessageDetailModule = Preconditions.checkNotNull(noticeMessageDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
