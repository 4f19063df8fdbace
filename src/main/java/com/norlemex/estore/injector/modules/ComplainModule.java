/*
 * Dagger module keeping the ComplainActivity and creating its ComplainPresenter from that activity
 * and a Repository supplied by the component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.complain.ComplainActivity;
import com.norlemex.estore.module.mine.complain.ComplainContract;
import com.norlemex.estore.module.mine.complain.ComplainPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ComplainModule {

    public final ComplainActivity view;

    public ComplainModule(ComplainActivity view) {

        this.view = view;
    }

    /**
     * PerActivity makes the component hold on to the first presenter built here and reuse it.
     */
    @PerActivity
    @Provides
    public ComplainContract.Presenter providePresenter(Repository repository) {
        return new ComplainPresenter(view, repository);
    }
}
