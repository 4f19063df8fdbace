/*
 * Tests the background service and the push receiver under MyApplication. Opening the tab host
 * starts MainService. The service fills the application's industry list, saves a copy in the
 * "Regular" preferences and broadcasts INDUSTRY_TYPE. A registration id delivered to
 * JPushBroadcastReceiver is then uploaded to the server for member 1. A later start rebuilds the
 * list from the saved copy when the server has no tags, and a pushed message posts a notification
 * and refreshes the messages tab; replies come from other threads, so every check waits.
 */
package com.norlemex.estore;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.norlemex.estore.home.SellShopNavigationActivity;
import com.norlemex.estore.main.MainActivity;
import com.norlemex.estore.main.Tabs;
import com.norlemex.estore.util.NotificationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PushServiceTest {

    /** the tab host starts MainService, whose poll caches and broadcasts the industry tags and uploads the push id. */
    @Test
    public void serviceLoadsTagsAndUploadsPushId() {
        start("buyer01");
        Application app = RuntimeEnvironment.getApplication();
        Tabs.open("One");
        // Robolectric only records the started service without running it; it is created by hand
        // below from this recorded intent.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        // Delivers the registration id before the service is created; the wait for the upload flag
        // and the device check below confirm that the id reached the server.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).setClass(app, JPushBroadcastReceiver.class).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-7"));
        Robolectric.buildService(MainService.class, service).create();
        waitFor(() -> MyApplication.instance.getListIndustryType().size() == 10); // "none" and the nine tags
        // Index 1 is the first server tag, because index 0 is the "none" entry.
        assertEquals("Clothing", MyApplication.instance.getListIndustryType().get(1).get("left"));
        assertFalse(app.getSharedPreferences("Regular", Context.MODE_PRIVATE).getString("IndustryType", "").isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.norlemex.estore.INDUSTRY_TYPE".equals(i.getAction())));
        // The device record is read only once this flag turns true, so the upload has finished by
        // then.
        waitFor(() -> NotificationUtil.newInstance().getNotificationSuccess());
        assertEquals(1, db().find("devices", "regId", "reg-7").get("memberId").getAsInt());
    }

    /** a later start builds the industries from the saved copy, unfetched, into the list a sell form already shows. */
    @Test
    public void aLaterStartOffersTheSavedIndustries() {
        start("buyer01");
        Robolectric.buildService(MainService.class).create();
        waitFor(() -> MyApplication.instance.getListIndustryType().size() == 10);
        // the next start: the application's list is new and empty, and the server has no tags
        MyApplication.instance.setListIndustryType(new ArrayList<>());
        db().table("productTags").clear();
        // The form is opened before the service runs, so its spinner can reach ten entries only if
        // the service fills the list the form already holds.
        SellShopNavigationActivity form = open(SellShopNavigationActivity.class);
        Spinner industries = form.findViewById(R.id.spinner_industry_type);
        Robolectric.buildService(MainService.class).create();
        // Ten entries while the server has no tags means the list was rebuilt from the preferences
        // copy.
        waitFor(() -> industries.getAdapter().getCount() == 10);
        assertEquals("Clothing", ((Map<?, ?>) industries.getAdapter().getItem(1)).get("left"));
    }

    /** a pushed message shows a notification that opens the tab host, and the messages tab reloads its counts. */
    @Test
    public void pushShowsNotificationAndRefreshesMessages() {
        start("buyer01");
        MainActivity screen = Tabs.open("Four");
        TextView system = screen.findViewById(R.id.text_system_message);
        // The seeded data gives two system messages; the message stored below should raise the
        // count to three.
        waitFor(() -> "2".equals(system.getText().toString()));
        JsonObject message = new JsonObject(); // the server sends a system message and pushes it
        message.addProperty("memberId", 1);
        message.addProperty("titel", "Shop sold");
        message.addProperty("content", "Your order is paid.");
        message.addProperty("pushDate", System.currentTimeMillis());
        message.addProperty("state", 0);
        // Stored before the push arrives, so the reload that the push triggers counts it.
        db().insert("sysMessages", message);
        screen.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setClass(screen, JPushBroadcastReceiver.class)
                .putExtra(JPushInterface.EXTRA_TITLE, "Shop sold").putExtra(JPushInterface.EXTRA_MESSAGE, "Your order is paid."));
        waitFor(() -> "3".equals(system.getText().toString()));
        // The first notification that was posted, which is the one for this push.
        Notification shown = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Shop sold", shown.extras.getString(Notification.EXTRA_TITLE));
        // The content intent is a pending intent; its saved intent names the activity that the
        // notification opens.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
