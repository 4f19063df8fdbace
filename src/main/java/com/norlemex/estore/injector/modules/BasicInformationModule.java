/*
 * Dagger module for the basic information screen: it stores the BasicInformationActivity and
 * builds a BasicInformationPresenter from it plus a Repository from the component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationActivity;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationContract;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BasicInformationModule {
    public final  BasicInformationActivity view;

    public BasicInformationModule( BasicInformationActivity view) {

        this.view = view;
    }

    /**
     * PerActivity ties the presenter to this component, which reuses the first instance rather
     * than calling here on each injection.
     */
    @PerActivity
    @Provides
    public BasicInformationContract.Presenter providePresenter(Repository repository) {
        return new BasicInformationPresenter(view, repository);
    }
}
