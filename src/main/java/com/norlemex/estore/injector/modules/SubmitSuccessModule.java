/*
 * Provides Dagger with the submit-success fragment's presenter, joining the fragment stored at
 * construction with whatever Repository the graph injects.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessFragment;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessContract;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubmitSuccessModule {
    /**
     * Fragment given to the presenter; fixed when the module is constructed.
     */
    public final SubmitSuccessFragment view;

    public SubmitSuccessModule(SubmitSuccessFragment view) {
        this.view = view;
    }

    /**
     * Returns a newly built presenter on every call, caching nothing itself; sharing one presenter
     * per fragment rests with the component and PerFragment.
     */
    @PerFragment
    @Provides
    public SubmitSuccessContract.Presenter providePresenter(Repository repository) {
        return new SubmitSuccessPresenter(view, repository);
    }
}
