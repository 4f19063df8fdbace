/*
 * Provides the reserve-seller screen's presenter, combining the activity handed to this module
 * with a Repository resolved from the graph.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerActivity;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerContract;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ReserveSellerModule {
	/**
	 * Activity given to the presenter; fixed when the module is constructed.
	 */
	public final ReserveSellerActivity view;

	/**
	 * The activity is stored without a null check and then passed unchanged to every presenter
	 * built here.
	 */
	public ReserveSellerModule(ReserveSellerActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public ReserveSellerContract.Presenter providePresenter(Repository repository) {
		return new ReserveSellerPresenter(view, repository);
	}
}
