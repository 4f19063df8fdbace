/*
 * Binds ForgetPasswordContract.Presenter to a ForgetPasswordPresenter built from the stored
 * activity and the injected Repository, one per activity-scoped component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordActivity;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordContract;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPasswordModule {
	/**
	 * Set in the constructor before the component is built, since providePresenter hands it to
	 * each presenter it makes.
	 */
	public final ForgetPasswordActivity view;

	public ForgetPasswordModule(ForgetPasswordActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public ForgetPasswordContract.Presenter providePresenter(Repository repository) {
		return new ForgetPasswordPresenter(view, repository);
	}
}
