/*
 * Lets Dagger build the settings activity's presenter from the activity captured in the
 * constructor and the injected Repository.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.setting.SettingActivity;
import com.norlemex.estore.module.mine.setting.SettingContract;
import com.norlemex.estore.module.mine.setting.SettingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
	/**
	 * Activity passed to every presenter built here; final, and stored without a null check.
	 */
	public final SettingActivity view;

	public SettingModule(SettingActivity view) {

		this.view = view;
	}

	/**
	 * Each call makes a new presenter and keeps none; reuse per activity rests with the component
	 * and PerActivity.
	 */
	@PerActivity
	@Provides
	public SettingContract.Presenter providePresenter(Repository repository) {
		return new SettingPresenter(view, repository);
	}
}
