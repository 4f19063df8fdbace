package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.bindcard.BindBankCardActivity;
import com.norlemex.estore.module.mine.bindcard.BindBankCardContract;
import com.norlemex.estore.module.mine.bindcard.BindBankCardPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class bindBankCardModule {
	public final BindBankCardActivity view;

	public bindBankCardModule(BindBankCardActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public BindBankCardContract.Presenter providePresenter(Repository repository) {
		return new BindBankCardPresenter(view, repository);
	}
}
