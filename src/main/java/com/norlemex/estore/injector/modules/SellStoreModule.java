/*
 * Gives Dagger the sell-store fragment's presenter by combining the fragment saved at construction
 * with the Repository the graph supplies.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.sellstore.SellStoreFragment;
import com.norlemex.estore.module.fragment.sellstore.SellStoreContract;
import com.norlemex.estore.module.fragment.sellstore.SellStorePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SellStoreModule {
	/**
	 * Fragment handed to every presenter this module builds; being final, it cannot change after
	 * construction.
	 */
	public final SellStoreFragment view;

	public SellStoreModule(SellStoreFragment view) {

		this.view = view;
	}

	/**
	 * Returns a new presenter on each call; any sharing within one fragment comes from the
	 * component and PerFragment, not from this method.
	 */
	@PerFragment
	@Provides
	public SellStoreContract.Presenter providePresenter(Repository repository) {
		return new SellStorePresenter(view, repository);
	}
}
