/*
 * Makes the recharge-success screen's presenter available for injection, built from this module's
 * activity and a Repository from the graph.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessActivity;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessContract;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeSuccessModule {
	public final RechargeSuccessActivity view;

	public RechargeSuccessModule(RechargeSuccessActivity view) {

		this.view = view;
	}

	/**
	 * Annotated with the activity scope so a same-scoped component creates the presenter once and
	 * shares it.
	 */
	@PerActivity
	@Provides
	public RechargeSuccessContract.Presenter providePresenter(Repository repository) {
		return new RechargeSuccessPresenter(view, repository);
	}
}
