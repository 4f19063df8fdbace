/*
 * Supplies a WebViewLoadActivity with a WebViewLoadContract.Presenter. The Builder must receive a
 * WebViewLoadModule and an ApplicationComponent, or build() throws IllegalStateException. The
 * constructor's initialize links the providers in sequence. A Repository provider reads from the
 * ApplicationComponent. The presenter provider combines the module with that repository provider
 * and caches its result. The members injector uses the cached presenter for every inject call.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.WebViewLoadModule;
import com.norlemex.estore.injector.modules.WebViewLoadModule_ProvidePresenterFactory;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity_MembersInjector;
import com.norlemex.estore.module.webview.WebViewLoadContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class DaggerWebViewLoadComponent implements WebViewLoadComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<WebViewLoadContract.Presenter> providePresenterProvider;

  private MembersInjector<WebViewLoadActivity> webViewLoadActivityMembersInjector;

  private DaggerWebViewLoadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The component reference comes from the builder once, at creation. Each get() requests the
    // Repository again and rejects null with NullPointerException and the message below.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            applicationComponent.getRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This step relies on the repository provider assigned just above. DoubleCheck stores the
    // first presenter made, so all activities injected through this component share one instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            WebViewLoadModule_ProvidePresenterFactory.create(
                builder.webViewLoadModule, getRepositoryProvider));
    this.webViewLoadActivityMembersInjector =
        WebViewLoadActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(WebViewLoadActivity activity) {
    webViewLoadActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WebViewLoadModule webViewLoadModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public WebViewLoadComponent build() {
      // Both checks run before the constructor, so initialize never sees a missing module or
      // component.
      if (webViewLoadModule == null) {
        throw new IllegalStateException(
            WebViewLoadModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebViewLoadComponent(this);
    }

    public Builder webViewLoadModule(WebViewLoadModule webViewLoadModule) {
      this.webViewLoadModule = Preconditions.checkNotNull(webViewLoadModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
