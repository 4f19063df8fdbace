/*
 * Activity-scoped graph that injects WebViewLoadActivity using WebViewLoadModule and the bindings
 * ApplicationComponent exposes.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.WebViewLoadModule;
import com.norlemex.estore.module.webview.WebViewLoadActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {WebViewLoadModule.class})
public interface WebViewLoadComponent {
    // Fills the activity's @Inject members from this graph.
    void inject(WebViewLoadActivity activity);
}
