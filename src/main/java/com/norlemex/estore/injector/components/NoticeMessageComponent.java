/*
 * Declares the activity-scoped Dagger component for NoticeMessageActivity; NoticeMessageModule and
 * ApplicationComponent together provide what its single inject method fills in.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.NoticeMessageModule;
import com.norlemex.estore.module.mine.noticemessage.NoticeMessageActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {NoticeMessageModule.class})
public interface NoticeMessageComponent {
    void inject(NoticeMessageActivity activity);
}
