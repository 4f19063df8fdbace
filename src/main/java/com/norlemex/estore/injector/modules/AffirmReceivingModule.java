/*
 * Dagger module that keeps an AffirmReceivingActivity and builds its presenter from that activity
 * plus a Repository supplied by the component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingActivity;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingContract;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AffirmReceivingModule {

    /**
     * Set once, so each presenter built here receives this same activity.
     */
    public final AffirmReceivingActivity view;

    public AffirmReceivingModule(AffirmReceivingActivity view) {
        this.view = view;
    }

    /**
     * PerActivity makes the component reuse one presenter per component instance instead of
     * calling this again.
     */
    @PerActivity
    @Provides
    public AffirmReceivingContract.Presenter providePresenter(Repository
                                                            repository){
        return new AffirmReceivingPresenter(view,repository);
    }
}
