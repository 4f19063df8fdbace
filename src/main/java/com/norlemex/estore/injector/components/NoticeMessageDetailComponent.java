/*
 * Declares the activity-scoped component for NoticeMessageDetailActivity; its inject method draws
 * on NoticeMessageDetailModule and on bindings that ApplicationComponent exposes to dependent
 * components.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.NoticeMessageDetailModule;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {NoticeMessageDetailModule.class})
public interface NoticeMessageDetailComponent {
    void inject(NoticeMessageDetailActivity activity);
}
