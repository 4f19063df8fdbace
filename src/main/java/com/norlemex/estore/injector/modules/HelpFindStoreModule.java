/*
 * Binds HelpFindStoreContract.Presenter to a HelpFindStorePresenter that combines the stored
 * activity with the Repository supplied by the component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreActivity;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreContract;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStorePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpFindStoreModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final HelpFindStoreActivity view;

    public HelpFindStoreModule(HelpFindStoreActivity view) {
        this.view = view;
    }

    /**
     * The activity scope makes the component cache the first result, so later injections through
     * the same component receive the same presenter.
     */
    @PerActivity
    @Provides
    public HelpFindStoreContract.Presenter providePresenter(Repository repository) {
        return new HelpFindStorePresenter(view, repository);
    }
}
