/*
 * Exercises the settings screen in three tests. The first checks which passwords are set and where
 * their rows lead. The second runs the update check with and without a newer version on the
 * server. The third checks logout behind a confirm dialog. Each screen is built from the intent
 * SettingActivity.start records on a plain host activity, and its controller is kept so
 * closeScreens can destroy it after the test. openAs starts a fresh test server, logs in, and
 * keeps the server in shop for tests that edit its tables.
 */
package com.norlemex.estore.module.mine.setting;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogQuitAccountFragment;
import com.norlemex.estore.dialog.VersionUpdateDialogFragment;
import com.norlemex.estore.module.InstallActivity;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordActivity;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberActivity;
import com.norlemex.estore.module.userlogin.login.LoginActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Set by openAs and null until then.
     */
    private ShopServer shop;
    private final List<ActivityController<SettingActivity>> screens = new ArrayList<>();

    private SettingActivity openAs(String username) {
        shop = start();
        login(username);
        return openSetting();
    }

    /** Opens the screen as the mine tab does; it is destroyed after the test, so it hears no later test's events. */
    private SettingActivity openSetting() {
        // A bare Activity stands in as host, so the screen is built from exactly the intent start
        // creates.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host);
        screens.add(Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup());
        return screens.get(screens.size() - 1).get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<SettingActivity> screen : screens) {
            screen.destroy();
        }
    }

    @Test
    public void showsWhichPasswordsAreSetAndLeadsToTheirScreens() {
        SettingActivity screen = openAs("seller01");
        // seller01's pay password is empty on the server, so it reads 添加, while the set login
        // password reads 修改.
        waitFor(() -> text(screen, R.id.tv_pay_pwd_status).equals("添加"));
        assertEquals("修改", text(screen, R.id.tv_login_pwd_status));
        assertEquals(ResetLoginPasswordActivity.class.getName(),
                click(screen, R.id.ll_reset_login_password).getComponent().getClassName());
        assertEquals(ResetPayPasswordActivity.class.getName(),
                click(screen, R.id.ll_reset_pay_password).getComponent().getClassName());
        assertEquals(ResetPhoneNumberActivity.class.getName(),
                click(screen, R.id.ll_reset_phone_num).getComponent().getClassName());
    }

    @Test
    public void theUpdateCheckOffersANewerVersionOnly() throws Exception {
        SettingActivity screen = openAs("buyer01");
        click(screen, R.id.ll_update_app);
        // With no newer record in appVersions, the check ends in the up-to-date toast and the
        // new-version marker stays hidden.
        toast("当前已是最新版本");
        assertEquals(View.GONE, screen.findViewById(R.id.tv_new_hint).getVisibility());

        JsonObject newer = new JsonObject();
        newer.addProperty("versionCode", 20065);
        newer.addProperty("downloadLink", "apk/estore-2.1.3.apk");
        newer.addProperty("content", "修复已知问题");
        newer.addProperty("mandatoryUpdate", "0");
        // Adding the record to the live table makes the next check find it without restarting the
        // server.
        shop.db().table("appVersions").add(newer);
        click(screen, R.id.ll_update_app);
        waitFor(() -> dialog(screen, VersionUpdateDialogFragment.class) != null);
        View offer = dialog(screen, VersionUpdateDialogFragment.class).getView();
        assertEquals("修复已知问题", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        // Choosing later closes the dialog without downloading.
        offer.findViewById(R.id.tv_later).performClick();
        waitFor(() -> dialog(screen, VersionUpdateDialogFragment.class) == null);

        // A newly opened screen shows the new-version marker from the stored record but does not
        // open the dialog by itself.
        SettingActivity again = openSetting();
        waitFor(() -> again.findViewById(R.id.tv_new_hint).getVisibility() == View.VISIBLE);
        assertNull(dialog(again, VersionUpdateDialogFragment.class));

        // the package comes over https, as the screen writes its address
        click(again, R.id.ll_update_app);
        waitFor(() -> dialog(again, VersionUpdateDialogFragment.class) != null);
        dialog(again, VersionUpdateDialogFragment.class).getView().findViewById(R.id.tv_update).performClick();
        // A one-element array lets the lambda keep the intent it popped, because lambdas can only
        // capture effectively final locals.
        Intent[] install = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment is the only copy
        // left for the checks below.
        waitFor(() -> (install[0] = shadowOf(again).getNextStartedActivity()) != null);
        assertEquals(InstallActivity.class.getName(), install[0].getComponent().getClassName());
        // The file extra holds the downloaded package's path, and its content is what the test
        // server serves for the stored link.
        assertEquals("E-Store 2.1.3 update package",
                new String(Files.readAllBytes(Paths.get(install[0].getStringExtra("file"))), StandardCharsets.UTF_8));
    }

    @Test
    public void logoutAsksFirstThenLogsOutEverywhere() {
        SettingActivity screen = openAs("buyer01");
        click(screen, R.id.tv_login_out);
        // Cancel closes the dialog and leaves the user logged in.
        dialog(screen, DialogQuitAccountFragment.class).getView().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> dialog(screen, DialogQuitAccountFragment.class) == null);
        assertTrue(AndroidApplication.getInstance().isLogin());

        click(screen, R.id.tv_login_out);
        // Confirm logs out, clears the app's user and starts the login screen while settings
        // finishes.
        dialog(screen, DialogQuitAccountFragment.class).getView().findViewById(R.id.tv_call).performClick();
        waitFor(() -> !AndroidApplication.getInstance().isLogin());
        assertNull(AndroidApplication.getInstance().getUser_2());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
