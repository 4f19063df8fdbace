/*
 * Binds HelpCenterContract.Presenter to a HelpCenterPresenter built from the stored activity and
 * the component's Repository, cached per activity-scoped component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterActivity;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterContract;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpCenterModule {
	/**
	 * Set once by the constructor and passed to each presenter this module creates.
	 */
	public final HelpCenterActivity view;

	public HelpCenterModule(HelpCenterActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public HelpCenterContract.Presenter providePresenter(Repository repository) {
		return new HelpCenterPresenter(view, repository);
	}
}
