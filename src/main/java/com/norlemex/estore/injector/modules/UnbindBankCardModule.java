/*
 * Supplies Dagger with the unbind-bank-card activity's presenter, combining the activity captured
 * in the constructor with the injected Repository.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.unbind.UnbindBankCardActivity;
import com.norlemex.estore.module.mine.unbind.UnbindBankCardContract;
import com.norlemex.estore.module.mine.unbind.UnbindBankCardPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class UnbindBankCardModule {
	/**
	 * Activity handed to every presenter built here; final, and a null value is kept unchecked.
	 */
	public final UnbindBankCardActivity view;

	public UnbindBankCardModule(UnbindBankCardActivity view) {

		this.view = view;
	}

	/**
	 * Each call returns a new presenter without caching; reuse per activity is left to the
	 * component and PerActivity.
	 */
	@PerActivity
	@Provides
	public UnbindBankCardContract.Presenter providePresenter(Repository repository) {
		return new UnbindBankCardPresenter(view, repository);
	}
}
