package com.norlemex.estore.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.util.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.OldAccountRoutes;
import shopserver.ShopServer;

/** Helpers of the earlier version's screen tests: the replacement server, a logged-in user, the screens. */
final class OldShop {
    static ShopServer shop;

    /** Starts (and resets) the server; logs the user in as LoginFragment would, or no one for null. */
    static ShopServer start(String username) {
        shop = TestShop.start();
        Context app = RuntimeEnvironment.getApplication();
        UserUtil.setUser(app, username == null ? "" : OldAccountRoutes.login(shop, username));
        return shop;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static JsonObject user(int userId) {
        return shop.db().find("users", "userId", userId);
    }

    /** The last code the server issued to the phone for this purpose. */
    static String code(String phone, String purpose) {
        for (JsonObject code : shop.db().where("codes", "phone", phone)) {
            if (purpose.equals(code.get("purpose").getAsString())) {
                return code.get("code").getAsString();
            }
        }
        return null;
    }

    /** Waits for the toast with this text. */
    static void waitForToast(int stringId) {
        String text = RuntimeEnvironment.getApplication().getString(stringId);
        TestShop.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}
