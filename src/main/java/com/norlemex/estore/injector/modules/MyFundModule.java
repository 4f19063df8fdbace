/*
 * Supplies MyFundContract.Presenter as a MyFundPresenter over the stored activity and the
 * component's Repository, held once per activity-scoped component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.myfund.MyFundActivity;
import com.norlemex.estore.module.mine.myfund.MyFundContract;
import com.norlemex.estore.module.mine.myfund.MyFundPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MyFundModule {
	/**
	 * Fixed when the module is built and handed to each presenter it makes.
	 */
	public final MyFundActivity view;

	public MyFundModule(MyFundActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public MyFundContract.Presenter providePresenter(Repository repository) {
		return new MyFundPresenter(view, repository);
	}
}
