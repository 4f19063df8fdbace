/*
 * Starts the app from its launcher intent to check the main tabs. The splash screen hands off to
 * MainActivity, whose four-page ViewPager is switched by the bottom buttons. A startGoIndexOther
 * event selects a tab, and a loginout event closes the tabs.
 */
package com.norlemex.estore.module.main;

import static com.norlemex.estore.Screens.open;
import static com.norlemex.estore.TestShop.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.viewpager.widget.ViewPager;

import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.module.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void theLauncherOpensTheTabsAndTheBottomButtonsSwitchThem() {
        start();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test covers the manifest's
        // launcher entry as well as SplashActivity.
        SplashActivity splash = open(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Half a second of main-looper time lets the splash finish and start its next screen.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        // The intent the splash started is opened as MainActivity.
        MainActivity main = open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        ViewPager pages = main.findViewById(R.id.main_page);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        // Pressed in this order, the buttons move the pager to 1, 2, 3 and then back to 0; for
        // example, i = 3 gives (3 + 1) % 4 = 0 for rb_home.
        int[] buttons = {R.id.rb_buystore, R.id.rb_selstore, R.id.rb_mine, R.id.rb_home};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals((i + 1) % 4, pages.getCurrentItem());
        }
        // another screen sends the user to a tab; a logout closes the tabs
        EventBus.getDefault().post(new MessageEvent(EventTag.startGoIndexOther, 2));
        assertEquals(2, pages.getCurrentItem());
        EventBus.getDefault().post(new MessageEvent(EventTag.loginout, null));
        assertTrue(main.isFinishing());
    }
}
