/*
 * Runs the app as a program. It starts the test shop server and lets Robolectric create the
 * manifest's application. It then launches the launcher activity and follows each activity that
 * the current one starts, until none is started. Finally it prints the texts visible on the last
 * screen. Before each hand-over the main looper is advanced in slices with real sleeps between
 * them, so delayed posts and server replies land before the next screen is looked for.
 */
package com.norlemex.estore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

/**
 * The start command (see README): the replacement shop server, then the app from the manifest's
 * application and launcher under Robolectric; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        ShopServer shop = TestShop.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("replacement shop server on 127.0.0.1:" + shop.port());
        System.out.println("application started: " + app.getClass().getName() + " -> "
                + AndroidApplication.getInstance().getClass().getName());
        // Null when the manifest declares no launcher activity; the method then prints a note and
        // returns without failing.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("no launcher activity is in the build yet");
            return;
        }
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Ends when nothing more was started or when the started intent has no component, which
        // Class.forName could not resolve.
        for (Intent next; ; ) {
            // Thirty rounds each advance the main looper by 100 ms and sleep 50 ms: 3 seconds of
            // scheduled time and at least 1.5 seconds of real time per screen.
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("first screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /** Prints the texts on the screen: pages of a pager beside the shown one are left out. */
    private static void print(View view) {
        // getGlobalVisibleRect is false for views clipped out of their parents, such as pager
        // pages to the side, and their whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Text views with empty text print nothing, but their children, if any, are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
