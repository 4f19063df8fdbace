/*
 * Supplies the notice message detail screen's presenter to the dependency graph, pairing the
 * activity given to the constructor with a Repository the graph resolves.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailActivity;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailContract;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeMessageDetailModule {
	public final NoticeMessageDetailActivity view;

	public NoticeMessageDetailModule(NoticeMessageDetailActivity view) {

		this.view = view;
	}

	/**
	 * Activity-scoped, so a component with the same scope reuses the first presenter instead of
	 * calling this again.
	 */
	@PerActivity
	@Provides
	public NoticeMessageDetailContract.Presenter providePresenter(Repository repository) {
		return new NoticeMessageDetailPresenter(view, repository);
	}
}
