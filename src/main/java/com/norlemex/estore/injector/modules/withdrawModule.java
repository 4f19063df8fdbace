package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.withdraw.withdrawActivity;
import com.norlemex.estore.module.mine.withdraw.withdrawContract;
import com.norlemex.estore.module.mine.withdraw.withdrawPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class withdrawModule {
	public final withdrawActivity view;

	public withdrawModule(withdrawActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public withdrawContract.Presenter providePresenter(Repository repository) {
		return new withdrawPresenter(view, repository);
	}
}
