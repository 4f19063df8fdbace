/*
 * Singleton-scoped root Dagger component built from ApplicationModule; its two provision methods
 * are all that dependent components can read from it.
 */
package com.norlemex.estore.injector.components;

import android.content.Context;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    Context getApplicationContext();

    Repository getRepository();
}
