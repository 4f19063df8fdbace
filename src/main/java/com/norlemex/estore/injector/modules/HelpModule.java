/*
 * Provides HelpContract.Presenter as a HelpPresenter wrapping the stored activity and an injected
 * Repository, at most once per activity-scoped component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.help.HelpActivity;
import com.norlemex.estore.module.mine.help.HelpContract;
import com.norlemex.estore.module.mine.help.HelpPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpModule {
	/**
	 * Fixed at construction, so one module serves one activity.
	 */
	public final HelpActivity view;

	public HelpModule(HelpActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public HelpContract.Presenter providePresenter(Repository repository) {
		return new HelpPresenter(view, repository);
	}
}
