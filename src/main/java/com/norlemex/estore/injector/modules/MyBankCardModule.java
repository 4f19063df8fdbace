/*
 * Binds MyBankCardContract.Presenter to a MyBankCardPresenter that joins the stored activity with
 * the injected Repository, one per activity-scoped component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardActivity;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardContract;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MyBankCardModule {
	/**
	 * Set in the constructor; providePresenter passes it straight to the presenter.
	 */
	public final MyBankCardActivity view;

	public MyBankCardModule(MyBankCardActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public MyBankCardContract.Presenter providePresenter(Repository repository) {
		return new MyBankCardPresenter(view, repository);
	}
}
