/*
 * Supplies the application Context and a Repository built from remote and local data sources; both
 * are @Singleton, so one component instance creates each only once.
 */
package com.norlemex.estore.injector.modules;

import android.content.Context;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.data.source.local.LocalDataSource;
import com.norlemex.estore.data.source.remote.RemoteDataSource;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
	/**
	 * The application passed in at construction, served as the Context binding.
	 */
	private final AndroidApplication application;

	public ApplicationModule(AndroidApplication application) {
		this.application = application;
	}

	@Singleton
	@Provides
	public Context provideApplicationContext() {
		return application;
	}

	@Singleton
	@Provides
	public Repository provideRepository() {
		// A new LocalDataSource is made only when this runs, which @Singleton limits to once per
		// component.
		return Repository.getInstance(RemoteDataSource.getInstance(), new LocalDataSource());
	}
}
