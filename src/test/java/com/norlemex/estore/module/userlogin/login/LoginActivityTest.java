/*
 * Covers the login screen's password and SMS-code paths, plus its links. Each test gets a freshly
 * started shop and a new login screen from setUp. Each login path is checked step by step: each
 * missing input or refusal must produce its own toast before a correct entry succeeds.
 * assertLoggedIn waits for the app's login state, then checks the user, the launch of MainActivity
 * and that the login screen is finishing.
 */
package com.norlemex.estore.module.userlogin.login;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordActivity;
import com.norlemex.estore.module.userlogin.register.RegisterActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.utils.SpUtils;

import org.junit.Before;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity screen;

    @Before
    public void setUp() {
        start();
        screen = open(LoginActivity.class, LoginActivity::start);
    }

    /** Logged in: the tabs open behind the login screen, which closes. */
    private void assertLoggedIn(String username) {
        // Login completes asynchronously, so the other checks wait until the app reports a
        // logged-in user.
        waitFor(() -> AndroidApplication.getInstance().isLogin());
        assertEquals(username, AndroidApplication.getInstance().getUser_2().getUsername());
        // This takes the queued Intent, so it must be the first read after login.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordLogin() {
        // Switches to the password mode. The validations then run in order: account, password,
        // agreement box, and only then the server.
        click(screen, R.id.tv_login_password);
        click(screen, R.id.tv_login);
        toast("请输入账号");
        type(screen, R.id.etPhoneNumber_paw, "buyer01");
        click(screen, R.id.tv_login);
        toast("请输入密码");
        type(screen, R.id.et_password, "abc124");
        click(screen, R.id.tv_login);
        toast("请勾选用户协议");
        ((CheckBox) screen.findViewById(R.id.cb_user_arg)).setChecked(true);
        click(screen, R.id.tv_login);
        toast("用户名或密码错误");
        // A refused password leaves the app logged out.
        assertFalse(AndroidApplication.getInstance().isLogin());
        type(screen, R.id.et_password, "abc123");
        click(screen, R.id.tv_login);
        assertLoggedIn("buyer01");
    }

    @Test
    public void smsCodeLogin() {
        type(screen, R.id.etPhoneNumber_code, "13900000009");
        // The field formats digits into 3-4-4 groups as they are typed.
        assertEquals("139 0000 0009", text(screen, R.id.etPhoneNumber_code));
        click(screen, R.id.tv_get_code);
        toast("手机号未注册");
        // Clears the stored time of the last code request. The refused attempt for the
        // unregistered number would otherwise block the next request.
        SpUtils.getInstance().put("is_login_getcode_time", 0L);
        type(screen, R.id.etPhoneNumber_code, "13800000001");
        click(screen, R.id.tv_get_code);
        toast("验证码已发送");
        click(screen, R.id.tv_get_code);
        // A second request right after a successful one is refused.
        toast("请勿频繁获取验证码");
        ((CheckBox) screen.findViewById(R.id.cb_user_arg)).setChecked(true);
        String code = code("13800000001", "login");
        // The wrong code is always different from the real one: 111111 if the real code is 000000,
        // else 000000.
        type(screen, R.id.et_verification, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_login);
        toast("用户名或验证码错误");
        type(screen, R.id.et_verification, code);
        click(screen, R.id.tv_login);
        assertLoggedIn("buyer01");
    }

    @Test
    public void linksToSignUpForgottenPasswordAndTheAgreement() {
        click(screen, R.id.tv_login_password);
        assertEquals(RegisterActivity.class.getName(), click(screen, R.id.tv_register).getComponent().getClassName());
        assertEquals(ForgetPasswordActivity.class.getName(),
                click(screen, R.id.tv_forget_password).getComponent().getClassName());
        assertEquals(WebViewLoadActivity.class.getName(), click(screen, R.id.tv_user_agr).getComponent().getClassName());
        // After these clicks, the agreement box is checked, though this test never ticked it.
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_user_arg)).isChecked());
        // The screen closes on a registerSuccess event, so it must be subscribed to the default
        // EventBus while open.
        EventBus.getDefault().post(new MessageEvent(EventTag.registerSuccess, null));
        assertTrue(screen.isFinishing());
    }
}
