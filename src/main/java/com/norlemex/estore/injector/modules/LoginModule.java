/*
 * Provides LoginContract.Presenter as a LoginPresenter built from the stored activity and the
 * Repository, kept once per activity-scoped component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.userlogin.login.LoginActivity;
import com.norlemex.estore.module.userlogin.login.LoginContract;
import com.norlemex.estore.module.userlogin.login.LoginPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
	/**
	 * Given at construction and reused for each presenter, so a new module is needed for another
	 * activity.
	 */
	public final LoginActivity view;

	public LoginModule(LoginActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public LoginContract.Presenter providePresenter(Repository repository) {
		return new LoginPresenter(view, repository);
	}
}
