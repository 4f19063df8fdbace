/*
 * Tests the my tab of the main screen. The member's hub shows the phone and starts one screen per
 * entry. The settings screen reports and clears the image cache, turns push notifications off and
 * logs out, which swaps the tab's fragment to the login form. The shared helpers come from the
 * home test helpers instead of OldShop.
 */
package com.norlemex.estore.my;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;
import android.widget.ToggleButton;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.main.MainActivity;
import com.norlemex.estore.main.Tabs;
import com.norlemex.estore.util.NotificationUtil;
import com.norlemex.estore.util.UserUtil;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs under Robolectric with MyApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyTabTest {

    /** the member's hub in the my tab shows the member and opens each of its screens. */
    @Test
    public void hubEntries() {
        start("buyer01");
        MainActivity screen = Tabs.open("Five");
        // The phone line is the label string followed directly by buyer01's number.
        assertEquals(screen.getString(R.string.my_phone) + "13800000001", text(screen, R.id.text_phone));
        // entries and screens are parallel arrays, so entry i must start screens[i]; both hold 8
        // items.
        int[] entries = {R.id.btn_right, R.id.btn_account, R.id.btn_buyer, R.id.btn_seller, R.id.btn_funds_manager,
                R.id.btn_see_card, R.id.btn_help_center, R.id.btn_my_question};
        Class<?>[] screens = {SettingActivity.class, AccountActivity.class, BuyActivity.class, SellActivity.class,
                FundsManagerActivity.class, SeeCardActivity.class, HelpActivity.class, QuestionActivity.class};
        // next consumes each started intent, so every pass checks only the click made in that
        // pass.
        for (int i = 0; i < entries.length; i++) {
            click(screen, entries[i]);
            assertEquals(screens[i].getName(), next(screen).getComponent().getClassName());
        }
    }

    /** settings clear the cache, switch push off and log out, which turns the my tab to the login form. */
    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        // Only once the home tab has cached its 8 images does the test switch to the my tab and
        // open settings.
        start("buyer01");
        MainActivity tabs = Tabs.open("One");
        File images = new File(tabs.getCacheDir(), "images");
        // the home tab's two posters and the industry icons of the shops it lists are cached first
        waitFor(() -> images.list() != null && images.list().length == 8);
        ((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTabByTag("Five");
        // Padding one cached file to a fixed 3 MiB makes the reported cache size predictable, so
        // it can be compared as "4.04M".
        try (RandomAccessFile cached = new RandomAccessFile(new File(images, "a.jpg"), "rw")) {
            cached.setLength(3 * 1024 * 1024);
        }
        SettingActivity screen = open(SettingActivity.class);
        assertEquals("4.04M", text(screen, R.id.text_cache));
        click(screen, R.id.rl_clear_cache);
        // Clearing empties the images directory, so the size drops to 0.00M.
        assertEquals("0.00M", text(screen, R.id.text_cache));
        ((ToggleButton) screen.findViewById(R.id.tb_message_push)).setChecked(false);
        assertFalse(NotificationUtil.newInstance().getNotificationOpen());

        // Logging out needs the dialog's OK. Afterwards the screen finishes, the session row for
        // user 1 is gone, no user is stored, and the tab's frame holds a LoginFragment.
        click(screen, R.id.btn_exit_login);
        Tabs.dialog(R.id.btn_dialog_ok).findViewById(R.id.btn_dialog_ok).performClick();
        waitForToast(R.string.setting_exit_login_success);
        assertTrue(screen.isFinishing());
        assertNull(db().find("oldSessions", "userId", 1));
        assertNull(UserUtil.getUser(screen));
        waitFor(() -> tabs.findFragmentById(R.id.frameLayout) instanceof LoginFragment);
    }
}
