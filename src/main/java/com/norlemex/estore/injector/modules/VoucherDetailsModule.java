/*
 * Lets Dagger obtain the voucher-details activity's presenter, built from the activity fixed at
 * construction and the Repository the graph passes in.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.home.voucher.VoucherDetailsActivity;
import com.norlemex.estore.module.home.voucher.VoucherDetailsContract;
import com.norlemex.estore.module.home.voucher.VoucherDetailsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class VoucherDetailsModule {
	/**
	 * Activity given to the presenter; fixed when the module is constructed.
	 */
	public final VoucherDetailsActivity view;

	public VoucherDetailsModule(VoucherDetailsActivity view) {

		this.view = view;
	}

	/**
	 * Builds a new presenter whenever called and stores none, so one presenter per activity
	 * depends on how the component handles the PerActivity annotation.
	 */
	@PerActivity
	@Provides
	public VoucherDetailsContract.Presenter providePresenter(Repository repository) {
		return new VoucherDetailsPresenter(view, repository);
	}
}
