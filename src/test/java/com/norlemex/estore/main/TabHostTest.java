/*
 * Tests of the launcher flow and the tab host: the guide pager that hands over to MainActivity,
 * the unread badge and the "+" menu, the my tab swapping its login form for the member hub, and
 * the update offer that downloads a package and starts the installer. Each test calls start()
 * itself, with an account or with null for a logged-out user, then opens MainActivity on a tab
 * tag. Results are read from the next started intent, shown dialogs, registered receivers and the
 * server's tables.
 */
package com.norlemex.estore.main;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.home.HomeFragment;
import com.norlemex.estore.home.SellShopNavigationActivity;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.my.LoginFragment;
import com.norlemex.estore.my.MyFragment;
import com.norlemex.estore.util.UserUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TabHostTest {

    /** dragging left on the last guide page opens the tab host and records the guide as seen. */
    @Test
    public void guideOpensTabHost() {
        start(null);
        GuideActivity guide = open(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.pager);
        // Four pages, so index 3 is the last one.
        assertEquals(4, pager.getAdapter().getCount());
        dragLeft(pager); // the first page: the pager just turns
        // A drag on a page before the last starts nothing, so next() is still null.
        assertNull(next(guide));
        // Jumps to the last page; only a drag there starts MainActivity, marks the guide as seen
        // and finishes the guide.
        pager.setCurrentItem(3);
        dragLeft(pager);
        Intent main = next(guide);
        assertTrue(UserUtil.getIsGuide(guide));
        assertTrue(guide.isFinishing());
        // Opens the intent the guide built; tag "One" holds HomeFragment.
        MainActivity screen = open(MainActivity.class, main);
        assertTrue(screen.findFragmentByTag("One") instanceof HomeFragment);
    }

    /** the badge counts the unread messages; the "+" menu opens its screens; each resume pings. */
    @Test
    public void badgeMenuAndPing() {
        start("buyer01");
        MainActivity screen = Tabs.open("One");
        TextView badge = Tabs.badge(screen);
        waitFor(() -> "3".equals(badge.getText().toString())); // two system messages and an answer
        View menu = screen.findViewById(R.id.ll_main_pop);
        // The "+" button shows the pop menu, and its sell-shop entry starts
        // SellShopNavigationActivity.
        click(screen, R.id.btn_add_delete);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(screen, R.id.btn_sell_shop);
        assertEquals(SellShopNavigationActivity.class.getName(), next(screen).getComponent().getClassName());
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTabByTag("Two");
        // Switching to another tab hides the menu again.
        assertEquals(View.GONE, menu.getVisibility());
        // One activeDevices row shows that the resume ping reached the server.
        waitFor(() -> db().table("activeDevices").size() == 1);
    }

    /** while logged out there is no badge, and a menu entry asks to log in first. */
    @Test
    public void menuWhileLoggedOut() {
        start(null);
        MainActivity screen = Tabs.open("One");
        assertEquals(View.GONE, Tabs.badge(screen).getVisibility());
        click(screen, R.id.btn_add_delete);
        click(screen, R.id.btn_get_shop_card);
        Intent login = next(screen);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets type "1" as a string extra.
        assertEquals("1", login.getStringExtra("type"));
    }

    /** the my tab holds the login form, and the member's hub once the form logs in. */
    @Test
    public void myTabSwitchesOnLogin() {
        start(null);
        // While no one is logged in, tab "Five" holds the login form in frameLayout.
        MainActivity screen = Tabs.open("Five");
        assertTrue(screen.findFragmentById(R.id.frameLayout) instanceof LoginFragment);
        // Fills the form with the seeded account's phone and password. A successful login swaps in
        // MyFragment and shows the nickname.
        type(screen, R.id.edit_phone, "13800000001");
        type(screen, R.id.edit_password, "abc123");
        click(screen, R.id.btn_login);
        waitFor(() -> screen.findFragmentById(R.id.frameLayout) instanceof MyFragment);
        waitFor(() -> text(screen, R.id.text_nickname).endsWith("buyer01"));
        // a screen's result refreshes the tab, which still listens for logins just once
        int listening = loginReceivers();
        // The count is taken before the result is delivered, so any extra registration made by the
        // refresh shows up as a difference.
        screen.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(listening, loginReceivers());
    }

    /**
     * Counts only the registered receivers whose filter has the REFRESH_LOGIN action, so unrelated
     * registrations don't change the result.
     */
    private static int loginReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            count += receiver.getIntentFilter().hasAction("com.norlemex.estore.REFRESH_LOGIN") ? 1 : 0;
        }
        return count;
    }

    /** a newer version on the server: confirming downloads it and asks to install the file. */
    @Test
    public void updateDownloadsAndInstalls() {
        start(null);
        // The storage state is set first because the update check begins as soon as MainActivity
        // opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity screen = Tabs.open("One");
        // Waits for the shown dialog that holds an OK button; its title ends with the version name
        // 2.1.3.
        Dialog dialog = Tabs.dialog(R.id.btn_dialog_ok);
        assertTrue(((TextView) dialog.findViewById(R.id.text_dialog_title)).getText().toString().endsWith("2.1.3"));
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        // A one-slot array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals. next() consumes the intent, so it must be kept on the
        // first non-null read.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = next(screen)) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        assertEquals("estore-2.1.3.apk", apk.getName());
        // 262144 bytes is 256 × 1024, the whole downloaded file.
        assertEquals(262144, apk.length());
    }

    /**
     * Simulates a leftward drag of 200 pixels: down at x 300, a move to x 100, and up at x 100,
     * all at y 200 within 100 ms.
     */
    private static void dragLeft(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }
}
