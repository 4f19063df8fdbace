/*
 * Supplies Dagger with the real-name activity's presenter, built from the activity stored at
 * construction and the Repository the graph passes in.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.setrealname.SetRealNameActivity;
import com.norlemex.estore.module.mine.setrealname.SetRealNameContract;
import com.norlemex.estore.module.mine.setrealname.SetRealNamePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SetRealNameModule {
	/**
	 * Activity passed to each presenter built here; final, so fixed for the module's lifetime, and
	 * a null value is stored unchecked.
	 */
	public final SetRealNameActivity view;

	public SetRealNameModule(SetRealNameActivity view) {

		this.view = view;
	}

	/**
	 * Builds a fresh presenter per call; keeping one per activity depends on the component
	 * handling PerActivity.
	 */
	@PerActivity
	@Provides
	public SetRealNameContract.Presenter providePresenter(Repository repository) {
		return new SetRealNamePresenter(view, repository);
	}
}
