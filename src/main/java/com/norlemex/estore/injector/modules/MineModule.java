/*
 * Binds MineContract.Presenter to a MinePresenter made from the stored fragment and the
 * Repository; @PerFragment keeps one per component instance.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.mine.MineFragment;
import com.norlemex.estore.module.fragment.mine.MineContract;
import com.norlemex.estore.module.fragment.mine.MinePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {
	/**
	 * Final, so one module serves exactly one fragment.
	 */
	public final MineFragment view;

	public MineModule(MineFragment view) {

		this.view = view;
	}

	@PerFragment
	@Provides
	public MineContract.Presenter providePresenter(Repository repository) {
		return new MinePresenter(view, repository);
	}
}
