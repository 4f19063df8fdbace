/*
 * Lets Dagger build the submit-success activity's presenter from the activity captured in the
 * constructor and the injected Repository.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessActivity;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessContract;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubmitNewSuccessModule {
	/**
	 * Activity given to every presenter this module builds; final, so fixed after construction,
	 * and null is not rejected.
	 */
	public final SubmitNewSuccessActivity view;

	public SubmitNewSuccessModule(SubmitNewSuccessActivity view) {

		this.view = view;
	}

	/**
	 * Makes a new presenter on each call and keeps none; one per activity relies on the component
	 * handling PerActivity.
	 */
	@PerActivity
	@Provides
	public SubmitNewSuccessContract.Presenter providePresenter(Repository repository) {
		return new SubmitNewSuccessPresenter(view, repository);
	}
}
