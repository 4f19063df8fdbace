/*
 * Provides the offline payment screen's presenter, constructed from the activity held in this
 * module and the Repository the graph injects.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayActivity;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayContract;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class OfflinePayModule {
	public final OfflinePayActivity view;

	/**
	 * Stores the activity, with no null check, for every presenter this module creates.
	 */
	public OfflinePayModule(OfflinePayActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public OfflinePayContract.Presenter providePresenter(Repository repository) {
		return new OfflinePayPresenter(view, repository);
	}
}
