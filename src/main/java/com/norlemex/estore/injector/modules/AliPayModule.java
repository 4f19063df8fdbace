/*
 * Dagger module binding AliPayContract.Presenter to an AliPayPresenter built from the held
 * AliPayActivity and a component-supplied Repository.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.alipay.AliPayActivity;
import com.norlemex.estore.module.mine.alipay.AliPayContract;
import com.norlemex.estore.module.mine.alipay.AliPayPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AliPayModule {
	public final AliPayActivity view;

	public AliPayModule(AliPayActivity view) {

		this.view = view;
	}

	/**
	 * Under PerActivity the component caches the first presenter, so this runs at most once per
	 * component instance.
	 */
	@PerActivity
	@Provides
	public AliPayContract.Presenter providePresenter(Repository repository) {
		return new AliPayPresenter(view, repository);
	}
}
