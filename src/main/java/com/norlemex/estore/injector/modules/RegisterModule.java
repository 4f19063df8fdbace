/*
 * Provides the registration screen's presenter, built with the activity kept in this module and
 * the Repository the graph supplies.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.userlogin.register.RegisterActivity;
import com.norlemex.estore.module.userlogin.register.RegisterContract;
import com.norlemex.estore.module.userlogin.register.RegisterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
	public final RegisterActivity view;

	public RegisterModule(RegisterActivity view) {

		this.view = view;
	}

	/**
	 * Activity scope lets a matching component hand back one shared presenter.
	 */
	@PerActivity
	@Provides
	public RegisterContract.Presenter providePresenter(Repository repository) {
		return new RegisterPresenter(view, repository);
	}
}
