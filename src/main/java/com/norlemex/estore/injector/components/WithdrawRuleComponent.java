/*
 * Activity-scoped injector for WithdrawRuleActivity, built from WithdrawRuleModule and the
 * ApplicationComponent it depends on.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.WithdrawRuleModule;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleActivity;

import dagger.Component;

/**
 * Building this component needs an ApplicationComponent instance as well as the module.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {WithdrawRuleModule.class})
public interface WithdrawRuleComponent {
    void inject(WithdrawRuleActivity activity);
}
