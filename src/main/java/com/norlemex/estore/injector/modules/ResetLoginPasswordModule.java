/*
 * Supplies the reset-login-password screen's presenter, built from this module's activity and a
 * Repository provided by the graph.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordActivity;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordContract;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ResetLoginPasswordModule {
	/**
	 * Passed unchanged to each presenter built here; final, so set once by the constructor.
	 */
	public final ResetLoginPasswordActivity view;

	public ResetLoginPasswordModule(ResetLoginPasswordActivity view) {

		this.view = view;
	}

	/**
	 * Activity-scoped, so a same-scoped component reuses one presenter.
	 */
	@PerActivity
	@Provides
	public ResetLoginPasswordContract.Presenter providePresenter(Repository repository) {
		return new ResetLoginPasswordPresenter(view, repository);
	}
}
