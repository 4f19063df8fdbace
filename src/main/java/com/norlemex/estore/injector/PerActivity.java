package com.norlemex.estore.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** 
 * Used as a Binding scope for those objects that should be
 * scoped to the lifetime of an {@link android.app.Activity}.
 *
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
