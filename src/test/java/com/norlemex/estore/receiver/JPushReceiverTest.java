/*
 * Checks that the app's JPush broadcast handling starts nothing for a notification that was only
 * received, and starts MainActivity as a new task once a notification is opened with a productId
 * extra.
 */
package com.norlemex.estore.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norlemex.estore.module.main.MainActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    @Test
    public void onlyAnOpenedNotificationOpensTheTabs() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast carries the app's package name as its category, so it reaches a receiver
        // whose intent filter names that category.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        // Robolectric delivers broadcasts on the main looper, so idling runs the receiver now.
        // Without this, no start would be recorded yet, and the null check below would pass for
        // any receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the oldest recorded start off Robolectric's list. Null here
        // means the received notification opened nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"productId\":\"12\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Android requires this flag when an activity is started from a receiver's context, which
        // is not an activity.
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
