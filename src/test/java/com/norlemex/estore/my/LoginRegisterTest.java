/*
 * Tests logging in, registering and recovering a password against the test shop server, mostly
 * with no one logged in. LoginActivity is always opened with type "1", the same extra an expired
 * session sends. Register and find-password screens read the verification codes the server stored
 * through code, so tests can enter a wrong code and then the right one. Results are checked on the
 * stored user, in activity results and in server rows.
 */
package com.norlemex.estore.my;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.my.OldShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs under Robolectric with MyApplication so the screens run in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginRegisterTest {

    /**
     * Uses type "1", the value the expired-session test expects when login is opened on its own.
     */
    private LoginActivity login() {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "1"));
    }

    /**
     * With no user stored, a correct phone and password finish the screen with RESULT_OK and store
     * user 1, whose money is 5000.
     */
    @Test
    public void loginStoresTheUserAndReturns() {
        start(null);
        LoginActivity screen = login();
        type(screen, R.id.edit_phone, "13800000001");
        type(screen, R.id.edit_password, "abc123");
        click(screen, R.id.btn_login);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        User user = UserUtil.getUser(screen);
        assertEquals(1, user.getUserId());
        assertEquals(5000.0, user.getMoney(), 0);
    }

    /**
     * Each refusal is different. Empty fields give the hint. A known phone with a wrong password
     * gives the password error. An unknown phone gives the no-such-user toast.
     */
    @Test
    public void loginMistakes() {
        start(null);
        LoginActivity screen = login();
        click(screen, R.id.btn_login);
        waitForToast(R.string.login_hint);
        type(screen, R.id.edit_phone, "13800000001");
        type(screen, R.id.edit_password, "wrong");
        click(screen, R.id.btn_login);
        waitForToast(R.string.login_pwd_error);
        type(screen, R.id.edit_phone, "13911112222");
        click(screen, R.id.btn_login);
        waitForToast(R.string.login_no_exist);
    }

    /**
     * The login is stored first, then the session table is emptied so that the stored login no
     * longer has a session. Opening an account screen then starts LoginActivity with type "1".
     */
    @Test
    public void expiredSessionOpensLogin() {
        start("buyer01");
        shop.db().table("oldSessions").clear();
        AccountDetailActivity screen = open(AccountDetailActivity.class);
        // peek leaves the intent queued, so next can still read it afterwards.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = next(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    /**
     * Phone-state permission and a device id are set before the register screen opens. An existing
     * phone is refused when a code is requested. A new phone gets a code, a different code is
     * refused, and the issued code finishes registration, returning the phone number.
     */
    @Test
    public void registerWithCodeThenLogin() {
        start(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("860000000000001");
        LoginActivity loginScreen = login();
        click(loginScreen, R.id.btn_register);
        Intent toRegister = next(loginScreen);
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity screen = open(RegisterActivity.class, toRegister);
        type(screen, R.id.edit_username, "newbuyer");
        type(screen, R.id.edit_password, "pw1234");
        type(screen, R.id.edit_confirm_password, "pw1234");
        type(screen, R.id.edit_phone, "13800000001");
        click(screen, R.id.btn_get_identifying_code);
        waitForToast(R.string.register_exist_phone);
        type(screen, R.id.edit_phone, "13700000009");
        click(screen, R.id.btn_get_identifying_code);
        waitFor(() -> code("13700000009", "register") != null);
        // Builds a code sure to be wrong: if the issued code is "000000" the test types "111111",
        // otherwise "000000".
        type(screen, R.id.edit_identifying_code, "000000".equals(code("13700000009", "register")) ? "111111" : "000000");
        click(screen, R.id.btn_register);
        waitForToast(R.string.register_identifying_code_error);
        type(screen, R.id.edit_identifying_code, code("13700000009", "register"));
        click(screen, R.id.btn_register);
        waitFor(screen::isFinishing);
        assertEquals("13700000009", shadowOf(screen).getResultIntent().getStringExtra("phone"));

        // Feeding the register result to login with request code 1 fills the phone field, so only
        // the password is typed before logging in as the new user.
        loginScreen.onActivityResult(1, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("13700000009", text(loginScreen.getWindow().getDecorView(), R.id.edit_phone));
        type(loginScreen, R.id.edit_password, "pw1234");
        click(loginScreen, R.id.btn_login);
        waitFor(loginScreen::isFinishing);
        assertEquals("newbuyer", UserUtil.getUser(loginScreen).getUsername());
    }

    /**
     * Only checks that the agreement text is loaded into the page.
     */
    @Test
    public void protocolPageShowsTheAgreement() {
        start(null);
        RegisterProtocolActivity screen = open(RegisterProtocolActivity.class);
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.text_content).startsWith("Registration agreement"));
    }

    /**
     * Submitting with "123" before any code is requested gives the code toast. After a code is
     * requested and entered, the server texts a new password. The stored password is then checked
     * as the md5 of that texted text.
     */
    @Test
    public void findPasswordSendsANewOne() {
        start(null);
        LoginActivity loginScreen = login();
        click(loginScreen, R.id.btn_forget_pwd);
        FindPwdActivity screen = open(FindPwdActivity.class, next(loginScreen));
        type(screen, R.id.edit_phone, "13800000001");
        type(screen, R.id.edit_identifying_code, "123");
        click(screen, R.id.btn_submit);
        waitForToast(R.string.register_identifying_code_more_time);
        click(screen, R.id.btn_get_identifying_code);
        waitForToast(R.string.identifying_code_success);
        type(screen, R.id.edit_identifying_code, code("13800000001", "findPwd"));
        click(screen, R.id.btn_submit);
        waitFor(screen::isFinishing);
        String sent = shop.db().find("sms", "phone", "13800000001").get("text").getAsString();
        assertTrue(user(1).get("password").getAsString().equals(shopserver.Db.md5(sent)));
    }
}
