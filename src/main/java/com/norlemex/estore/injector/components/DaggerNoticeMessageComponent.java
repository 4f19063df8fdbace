/*
 * Injects NoticeMessageActivity with a presenter backed by the Repository taken from the parent
 * ApplicationComponent. A caller chains builder(), noticeMessageModule(...),
 * applicationComponent(...) and build(), and build() stops with IllegalStateException if either
 * value is missing. The constructor's initialize step builds the chain in order: repository
 * provider, then cached presenter provider, then members injector. inject only delegates to the
 * last of these.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.NoticeMessageModule;
import com.norlemex.estore.injector.modules.NoticeMessageModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.noticemessage.NoticeMessageActivity;
import com.norlemex.estore.module.mine.noticemessage.NoticeMessageActivity_MembersInjector;
import com.norlemex.estore.module.mine.noticemessage.NoticeMessageContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeMessageComponent implements NoticeMessageComponent {
  /**
   * Presents the parent component's repository as a Provider, so the module's factory can depend
   * on it like any other binding.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<NoticeMessageContract.Presenter> providePresenterProvider;

  private MembersInjector<NoticeMessageActivity> noticeMessageActivityMembersInjector;

  private DaggerNoticeMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A Factory is used rather than a stored Repository, so the parent is not asked for a
    // repository until something calls get().
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Repository get() {
            // Throws NullPointerException with the message below if the parent hands back null.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each component instance owns one DoubleCheck, so its presenter is shared by every activity
    // it injects but not across component instances.
    this.providePresenterProvider =
        DoubleCheck.provider(
            NoticeMessageModule_ProvidePresenterFactory.create(
                builder.noticeMessageModule, getRepositoryProvider));

    this.noticeMessageActivityMembersInjector =
        NoticeMessageActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(NoticeMessageActivity activity) {
    noticeMessageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NoticeMessageModule noticeMessageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, then the parent component, and the first missing one is named
     * in the exception message through getCanonicalName().
     */
    public NoticeMessageComponent build() {
      if (noticeMessageModule == null) {
        throw new IllegalStateException(
            NoticeMessageModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeMessageComponent(this);
    }

    public Builder noticeMessageModule(NoticeMessageModule noticeMessageModule) {
      this.noticeMessageModule = Preconditions.checkNotNull(noticeMessageModule);
      return this;
    }

    /**
     * Returns the same builder so the setters can be chained before build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
