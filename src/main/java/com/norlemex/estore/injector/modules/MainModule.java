/*
 * Binds MainContract.Presenter to a MainPresenter pairing the stored activity with the Repository
 * the component injects.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.module.main.MainContract;
import com.norlemex.estore.module.main.MainPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final MainActivity view;

    public MainModule(MainActivity view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    public MainContract.Presenter providePresenter(Repository repository) {
        return new MainPresenter(view, repository);
    }
}
