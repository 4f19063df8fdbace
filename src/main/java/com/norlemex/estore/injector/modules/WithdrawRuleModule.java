package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleActivity;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleContract;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRulePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawRuleModule {
	public final WithdrawRuleActivity view;

	public WithdrawRuleModule(WithdrawRuleActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public WithdrawRuleContract.Presenter providePresenter(Repository repository) {
		return new WithdrawRulePresenter(view, repository);
	}
}
