/*
 * Provides the search screen's presenter from the activity saved in this module and a Repository
 * supplied by the graph.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.home.search.SearchActivity;
import com.norlemex.estore.module.home.search.SearchContract;
import com.norlemex.estore.module.home.search.SearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
	public final SearchActivity view;

	public SearchModule(SearchActivity view) {

		this.view = view;
	}

	/**
	 * Activity scope lets a matching component reuse one presenter.
	 */
	@PerActivity
	@Provides
	public SearchContract.Presenter providePresenter(Repository repository) {
		return new SearchPresenter(view, repository);
	}
}
