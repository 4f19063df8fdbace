/*
 * Binds HomeNewContract.Presenter to a HomeNewPresenter built from the stored fragment and the
 * injected Repository.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.home.newhome.HomeNewFragment;
import com.norlemex.estore.module.fragment.home.newhome.HomeNewContract;
import com.norlemex.estore.module.fragment.home.newhome.HomeNewPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeNewModule {
    /**
     * Fragment given to the presenter; fixed when the module is constructed.
     */
    public final HomeNewFragment view;

    public HomeNewModule(HomeNewFragment view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    public HomeNewContract.Presenter providePresenter(Repository repository) {
        return new HomeNewPresenter(view, repository);
    }
}
