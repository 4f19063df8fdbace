/*
 * Binds the notice message screen's presenter for injection, built from the stored activity and a
 * Repository supplied by the graph.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.noticemessage.NoticeMessageActivity;
import com.norlemex.estore.module.mine.noticemessage.NoticeMessageContract;
import com.norlemex.estore.module.mine.noticemessage.NoticeMessagePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeMessageModule {
	/**
	 * Passed unchanged to each presenter this module builds; being final, it cannot be swapped
	 * later.
	 */
	public final NoticeMessageActivity view;

	public NoticeMessageModule(NoticeMessageActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public NoticeMessageContract.Presenter providePresenter(Repository repository) {
		return new NoticeMessagePresenter(view, repository);
	}
}
