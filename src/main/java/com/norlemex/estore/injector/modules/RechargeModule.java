/*
 * Supplies the recharge screen's presenter from the stored activity and an injected Repository.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.recharge.RechargeActivity;
import com.norlemex.estore.module.mine.recharge.RechargeContract;
import com.norlemex.estore.module.mine.recharge.RechargePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeModule {
	/**
	 * Every presenter made here receives this same activity.
	 */
	public final RechargeActivity view;

	public RechargeModule(RechargeActivity view) {

		this.view = view;
	}

	/**
	 * Activity-scoped, so a component with that scope reuses the first presenter it gets from
	 * here.
	 */
	@PerActivity
	@Provides
	public RechargeContract.Presenter providePresenter(Repository repository) {
		return new RechargePresenter(view, repository);
	}
}
