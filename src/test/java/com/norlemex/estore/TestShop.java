package com.norlemex.estore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * The replacement shop server for the tests: started once, its data reset for each test, and set
 * as the JVM's HTTP and HTTPS proxy so that the app's host names reach it (the pom's surefire
 * settings make the JVM trust its certificate).
 */
public final class TestShop {
    private static ShopServer server;

    public static synchronized ShopServer start() {
        try {
            if (server == null) {
                server = ShopServer.start();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        server.db().reset();
        // screens of earlier tests are never destroyed: a fresh event bus keeps their
        // subscribers from answering this test's events
        try {
            Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
            defaultBus.setAccessible(true);
            defaultBus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Runs the main looper until the condition holds; replies arrive from other threads. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Logs a seed user (password abc123) in as the login screen does: through the Repository. */
    public static LoginBean login(String username) {
        return login(username, "abc123");
    }

    /** Logs in through the app's Repository as the login screen does; a user the server accepts becomes the app's user. */
    public static LoginBean login(String username, String password) {
        final LoginBean[] reply = new LoginBean[1];
        AndroidApplication.getInstance().getRepository().loginByPwd(username, Md5Util.getMD5(password, false))
                .subscribe(new SimpleWrapperObserver<LoginBean>(null) {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        reply[0] = bean;
                    }
                });
        waitFor(() -> reply[0] != null);
        if (reply[0].getStatus() == 0) {
            AndroidApplication.getInstance().loginSucc(reply[0]);
        }
        return reply[0];
    }

    /** The SMS code the server issued last to the phone for this purpose. */
    public static String code(String phone, String purpose) {
        for (JsonObject code : server.db().where("codes", "phone", phone)) {
            if (purpose.equals(code.get("purpose").getAsString())) {
                return code.get("code").getAsString();
            }
        }
        return null;
    }

    /** Waits until the latest toast shows this text. */
    public static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
