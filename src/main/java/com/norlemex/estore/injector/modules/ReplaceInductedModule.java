/*
 * Binds the presenter for the replace-inducted screen: the activity is fixed by the constructor,
 * and providePresenter pairs it with a Repository whenever the graph needs a new presenter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedActivity;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedContract;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ReplaceInductedModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final ReplaceInductedActivity view;

    public ReplaceInductedModule(ReplaceInductedActivity view) {
        this.view = view;
    }

    /**
     * The activity scope means a component with the same scope calls this once and reuses the
     * result.
     */
    @PerActivity
    @Provides
    public ReplaceInductedContract.Presenter providePresenter(Repository repository) {
        return new ReplaceInductedPresenter(view, repository);
    }
}
