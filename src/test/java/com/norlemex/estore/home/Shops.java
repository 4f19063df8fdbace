package com.norlemex.estore.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.util.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Map;

import shopserver.Db;
import shopserver.OldAccountRoutes;
import shopserver.ShopServer;

/** Helpers of the earlier version's shop, order and hub tests: server, logged-in user, screens. */
public final class Shops {
    public static ShopServer shop;

    /** Starts (and resets) the server and logs the user in as LoginFragment would (null: no one). */
    public static void start(String username) {
        shop = TestShop.start();
        UserUtil.setUser(RuntimeEnvironment.getApplication(), username == null ? "" : OldAccountRoutes.login(shop, username));
    }

    public static Db db() {
        return shop.db();
    }

    public static JsonObject row(String table, int id) {
        return db().find(table, "id", id);
    }

    public static JsonObject user(int userId) {
        return db().find("users", "userId", userId);
    }

    /** The intent a caller builds with MIntent: extras by name. */
    public static Intent intent(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        return intent;
    }

    public static <T extends Activity> T open(Class<T> screen, Object... extras) {
        return open(screen, intent(screen, extras));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void waitForToast(int stringId) {
        String text = RuntimeEnvironment.getApplication().getString(stringId);
        TestShop.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Rows of a list, its header and footer left out; the list is laid out, so its rows are bound. */
    public static int rows(ListView list) {
        layout(list);
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The entity behind a list row (the rows are maps with "entity"). */
    @SuppressWarnings("unchecked")
    public static <T> T entity(ListView list, int row) {
        return (T) ((Map<String, Object>) list.getItemAtPosition(row + list.getHeaderViewsCount())).get("entity");
    }

    public static void clickRow(ListView list, int row) {
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position), position, 0);
    }

    /** Clicks a button of a list row that the screen has laid out. */
    public static void clickInRow(ListView list, int row, int id) {
        layout(list);
        list.getChildAt(row + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(id).performClick();
    }

    private static void layout(ListView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }
}
