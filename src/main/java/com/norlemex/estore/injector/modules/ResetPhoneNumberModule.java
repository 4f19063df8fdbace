/*
 * Binds the reset-phone-number screen's presenter, built from the activity captured in the
 * constructor and a Repository the graph resolves.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberActivity;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberContract;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ResetPhoneNumberModule {
	public final ResetPhoneNumberActivity view;

	public ResetPhoneNumberModule(ResetPhoneNumberActivity view) {

		this.view = view;
	}

	/**
	 * The activity scope lets a same-scoped component create this presenter once and share it.
	 */
	@PerActivity
	@Provides
	public ResetPhoneNumberContract.Presenter providePresenter(Repository repository) {
		return new ResetPhoneNumberPresenter(view, repository);
	}
}
