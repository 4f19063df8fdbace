/*
 * Tests the update check that MainActivity runs on start, against a version row added to the
 * server's appVersions table: the offer dialog, the download, and the hand-over to
 * InstallActivity. InstallActivity first asks for permission to install unknown apps, then starts
 * the package viewer. The second test calls showUpdateDialog directly: with hint_update_time 29
 * days old a forced offer gives no dialog, and at 31 days it shows. Each test keeps the
 * MainActivity controller in a field so @After can destroy it.
 */
package com.norlemex.estore.module;

import static com.norlemex.estore.Screens.dialog;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.VersionUpdateDialogFragment;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.utils.SpUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The update check on start: offer, download from the server, installer; and the spacing of forced offers. */
@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86400000.
     */
    private static final long DAY = 86400000L;
    /**
     * Held so closeTabs destroys the same activity the test opened; every test must call openTabs,
     * or closeTabs finds the field null.
     */
    private ActivityController<MainActivity> tabs;

    /** The tab host as the launcher opens it; destroyed after the test, so it hears no later test's events. */
    private MainActivity openTabs() {
        tabs = Robolectric.buildActivity(MainActivity.class).setup();
        return tabs.get();
    }

    @After
    public void closeTabs() {
        tabs.destroy();
    }

    /**
     * Adds a version row with versionCode 20065, a download path and version name 2.1.3;
     * mandatoryUpdate is "0" or "1" as a string. It calls start(), so it must run before openTabs.
     */
    private static void release(String mandatoryUpdate) {
        JsonObject newer = new JsonObject();
        newer.addProperty("versionCode", 20065);
        newer.addProperty("downloadLink", "apk/estore-2.1.3.apk");
        newer.addProperty("content", "2.1.3");
        newer.addProperty("mandatoryUpdate", mandatoryUpdate);
        start().db().table("appVersions").add(newer);
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        release("0");
        MainActivity main = openTabs();
        // The dialog fragment appears once the check's reply has arrived; tv_update starts the
        // download.
        waitFor(() -> dialog(main, VersionUpdateDialogFragment.class) != null);
        dialog(main, VersionUpdateDialogFragment.class).getView().findViewById(R.id.tv_update).performClick();
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(InstallActivity.class.getName(), install[0].getComponent().getClassName());
        // The file path comes as a string extra, and the file's contents must equal the text
        // below.
        File file = new File(install[0].getStringExtra("file"));
        assertEquals("E-Store 2.1.3 update package", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        InstallActivity installer = Robolectric.buildActivity(InstallActivity.class, install[0]).setup().get();
        // Install permission is not yet granted, so the installer's first intent opens the
        // unknown-sources settings.
        Intent leave = shadowOf(installer).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, leave.getAction());
        // Granting the permission and returning RESULT_OK makes the installer start ACTION_VIEW
        // with the package MIME type, then finish.
        shadowOf(installer.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(installer).receiveResult(leave, Activity.RESULT_OK, null);
        Intent view = shadowOf(installer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertTrue(installer.isFinishing());
    }

    @Test
    public void aForcedUpdateIsOfferedOnceAMonthAndCantBeDismissed() {
        start();
        MainActivity main = openTabs();
        // The last hint was 29 days ago, so the forced offer is held back and no dialog appears.
        SpUtils.getInstance().put("hint_update_time", System.currentTimeMillis() - 29 * DAY);
        main.showUpdateDialog("apk/estore-2.1.3.apk", "12.6M", "2.1.3", "1");
        waitFor(() -> true);
        assertNull(dialog(main, VersionUpdateDialogFragment.class));

        // At 31 days the offer shows, with no later button and not cancelable. Showing it stores
        // the current time as the new hint time, less than a day before the check below.
        SpUtils.getInstance().put("hint_update_time", System.currentTimeMillis() - 31 * DAY);
        main.showUpdateDialog("apk/estore-2.1.3.apk", "12.6M", "2.1.3", "1");
        waitFor(() -> dialog(main, VersionUpdateDialogFragment.class) != null);
        VersionUpdateDialogFragment forced = dialog(main, VersionUpdateDialogFragment.class);
        assertEquals(View.GONE, forced.getView().findViewById(R.id.tv_later).getVisibility());
        assertFalse(forced.isCancelable());
        assertTrue(System.currentTimeMillis() - SpUtils.getInstance().getLong("hint_update_time") < DAY);
    }
}
