/*
 * Walks the login password reset as buyer01. Three attempts are refused in turn: a missing code, a
 * too-short password and a wrong code. Then the texted code sets the new password, logs the app
 * out and starts the login screen. The code is read through the code helper for the phone and
 * purpose loginPassword, and the stored hash is checked on the server.
 */
package com.norlemex.estore.module.mine.resetloginpassword;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogPasswordErrorFragment;
import com.norlemex.estore.module.userlogin.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Db;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ResetLoginPasswordActivityTest {
    @Test
    public void aTextedCodeSetsTheNewPasswordAndAsksForANewLogin() {
        ShopServer shop = start();
        login("buyer01");
        ResetLoginPasswordActivity screen = open(ResetLoginPasswordActivity.class, ResetLoginPasswordActivity::start);
        // The number is shown masked, with only its first three and last four digits.
        assertEquals("138****0001", text(screen, R.id.tv_phone_num));
        click(screen, R.id.tv_complete);
        toast("请输入验证码");
        click(screen, R.id.tv_get_code);
        toast("验证码发送成功");
        String code = code("13800000001", "loginPassword");
        // Whichever of 000000 and 111111 differs from the real code is typed, so the code is
        // always wrong.
        type(screen, R.id.et_verification, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.et_password, "abc");
        click(screen, R.id.tv_complete);
        // With a wrong code and the password abc the error dialog appears, so the password is
        // checked before the code. The longer password then reaches the code check and gets its
        // toast.
        assertNotNull(dialog(screen, DialogPasswordErrorFragment.class));
        type(screen, R.id.et_password, "newpass1");
        click(screen, R.id.tv_complete);
        toast("验证码错误");

        type(screen, R.id.et_verification, code);
        click(screen, R.id.tv_complete);
        toast("密码设置成功");
        assertFalse(AndroidApplication.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The stored password is compared with Db.md5 of newpass1.
        assertEquals(Db.md5("newpass1"), shop.db().find("users", "userId", 1).get("password").getAsString());
    }
}
