package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.myvoucher.VoucherActivity;
import com.norlemex.estore.module.mine.myvoucher.VoucherContract;
import com.norlemex.estore.module.mine.myvoucher.VoucherPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class VoucherModule {
	public final VoucherActivity view;

	public VoucherModule(VoucherActivity view) {

		this.view = view;
	}

	@PerActivity
	@Provides
	public VoucherContract.Presenter providePresenter(Repository repository) {
		return new VoucherPresenter(view, repository);
	}
}
