/*
 * Checks that starting MyApplication sets its static instance, installs a BaseException as the
 * default uncaught-exception handler and creates the Volley request queue.
 */
package com.norlemex.estore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.base.BaseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyApplicationTest {

    @Test
    public void startInstallsCrashHandlerAndRequestQueue() {
        // The static instance must be the very object Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof BaseException);
        assertNotNull(VolleyHelp.getRequestQueue());
    }
}
