/*
 * Dagger module for DiscountFragment: it keeps the fragment and builds its DiscountPresenter from
 * that fragment and a Repository given by the component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.discount.DiscountContract;
import com.norlemex.estore.module.fragment.discount.DiscountFragment;
import com.norlemex.estore.module.fragment.discount.DiscountPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscountModule {
    public final DiscountFragment view;

    public DiscountModule(DiscountFragment view) {
        this.view = view;
    }

    /**
     * PerFragment means the component creates this presenter once and hands back that instance
     * afterwards.
     */
    @PerFragment
    @Provides
    public DiscountContract.Presenter providePresenter(Repository repository) {
        return new DiscountPresenter(view, repository);
    }
}
