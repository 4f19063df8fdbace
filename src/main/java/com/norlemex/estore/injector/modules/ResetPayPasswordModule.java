/*
 * Provides the reset-pay-password screen's presenter, pairing the activity stored here with an
 * injected Repository.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordContract;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ResetPayPasswordModule {
	public final ResetPayPasswordActivity view;

	/**
	 * Accepts the activity as given, with no null check, and keeps it for all presenters this
	 * module builds.
	 */
	public ResetPayPasswordModule(ResetPayPasswordActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public ResetPayPasswordContract.Presenter providePresenter(Repository repository) {
		return new ResetPayPasswordPresenter(view, repository);
	}
}
