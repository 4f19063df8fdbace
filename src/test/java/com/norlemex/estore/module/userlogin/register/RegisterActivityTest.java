/*
 * Registers a new phone number with the code the shop server issued, and shows that a short
 * password, a wrong code, or a phone already in use is refused. A successful registration logs the
 * user in and closes the screen. Logging out and then logging in again shows the account was
 * stored.
 */
package com.norlemex.estore.module.userlogin.register;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogPasswordErrorFragment;
import com.norlemex.estore.module.webview.WebViewLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * This number is not yet registered, unlike 13800000001, which the second test expects to be
     * taken.
     */
    private static final String PHONE = "13912345678";

    @Test
    public void registerWithTheServersCodeLogsInAndThePhoneLogsInAgain() {
        start();
        RegisterActivity screen = open(RegisterActivity.class, RegisterActivity::start);
        type(screen, R.id.etPhoneNumber, PHONE);
        assertEquals("139 1234 5678", text(screen, R.id.etPhoneNumber));
        click(screen, R.id.tv_get_code);
        toast("验证码发送成功");
        type(screen, R.id.et_verification, code(PHONE, "register"));
        type(screen, R.id.et_password, "pass99");
        // The agreement link is opened, but the box is never ticked here, yet registration still
        // succeeds.
        assertEquals(WebViewLoadActivity.class.getName(), click(screen, R.id.tv_user_agr).getComponent().getClassName());
        click(screen, R.id.tv_register);
        toast("注册成功");
        assertTrue(screen.isFinishing());
        // Registration leaves the new user logged in, so the app already holds this phone.
        assertEquals(PHONE, AndroidApplication.getInstance().getUser_2().getPhone());

        // Logs out so that the login helper checks the stored password, not an existing session.
        AndroidApplication.getInstance().loginout();
        assertEquals(0, login(PHONE, "pass99").getStatus());
    }

    @Test
    public void aShortPasswordAWrongCodeAndATakenPhoneAreRefused() {
        start();
        RegisterActivity screen = open(RegisterActivity.class, RegisterActivity::start);
        type(screen, R.id.etPhoneNumber, PHONE);
        click(screen, R.id.tv_get_code);
        toast("验证码发送成功");
        // Same rule as the login test: the wrong code is never the real one.
        type(screen, R.id.et_verification, "000000".equals(code(PHONE, "register")) ? "111111" : "000000");
        type(screen, R.id.et_password, "abc");
        click(screen, R.id.tv_register);
        // A three-character password opens the password error dialog, where abc123 is later
        // accepted.
        assertNotNull(dialog(screen, DialogPasswordErrorFragment.class));
        type(screen, R.id.et_password, "abc123");
        ((CheckBox) screen.findViewById(R.id.cb_user_arg)).setChecked(true);
        click(screen, R.id.tv_register);
        toast("验证码错误");
        // The code is still the wrong one. With the taken phone, the refusal changes to the
        // taken-phone message.
        type(screen, R.id.etPhoneNumber, "13800000001");
        click(screen, R.id.tv_register);
        toast("手机号已被注册");
        click(screen, R.id.tv_get_code);
        // The server refuses to send a registration code for a phone already in use.
        toast("验证码发送失败");
    }
}
