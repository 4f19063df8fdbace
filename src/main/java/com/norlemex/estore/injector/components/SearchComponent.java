/*
 * Declares the activity-scoped component that DaggerSearchComponent implements; SearchActivity
 * receives its presenter through inject once SearchModule and ApplicationComponent are supplied.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.SearchModule;
import com.norlemex.estore.module.home.search.SearchActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {SearchModule.class})
public interface SearchComponent {
    void inject(SearchActivity activity);
}
