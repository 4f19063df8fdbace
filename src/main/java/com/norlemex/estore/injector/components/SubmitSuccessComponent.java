package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.SubmitSuccessModule;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessFragment;

import dagger.Component;

/**
 * Fragment-scoped graph; the Repository it uses comes from the application component.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {SubmitSuccessModule.class})
public interface SubmitSuccessComponent {
    void inject(SubmitSuccessFragment fragment);
}
