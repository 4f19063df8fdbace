/*
 * Binds FundsGuaranteeContract.Presenter to a FundsGuaranteePresenter that pairs the stored
 * activity with the Repository the component supplies.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteeActivity;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteeContract;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FundsGuaranteeModule {
	/**
	 * Activity given to the presenter; fixed when the module is constructed.
	 */
	public final FundsGuaranteeActivity view;

	public FundsGuaranteeModule(FundsGuaranteeActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public FundsGuaranteeContract.Presenter providePresenter(Repository repository) {
		return new FundsGuaranteePresenter(view, repository);
	}
}
