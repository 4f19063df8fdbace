/*
 * Gives Dagger the withdrawal-submission activity's presenter, built from the activity saved at
 * construction and the Repository the graph supplies.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawActivity;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawContract;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubmitWithdrawModule {
	/**
	 * Activity passed to each presenter built here; final for the module's lifetime and stored
	 * without a null check.
	 */
	public final SubmitWithdrawActivity view;

	public SubmitWithdrawModule(SubmitWithdrawActivity view) {

		this.view = view;
	}

	/**
	 * Builds a fresh presenter per call and keeps none; a single presenter per activity depends on
	 * the component treating PerActivity.
	 */
	@PerActivity
	@Provides
	public SubmitWithdrawContract.Presenter providePresenter(Repository repository) {
		return new SubmitWithdrawPresenter(view, repository);
	}
}
