/*
 * Drives the older account screens against the shop server, logged in as buyer01 before each test.
 * Each test changes a field through a screen and then reads user 1's stored row to see what the
 * server kept. A refused update must leave the row as it was. A good update finishes the screen.
 * The real verification code is read from the server for the pay-password case.
 */
package com.norlemex.estore.my;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.my.OldShop.*;
import static org.junit.Assert.assertEquals;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.Db;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountTest {

    @Before
    public void setUp() {
        start("buyer01");
    }

    @Test
    public void accountDetailIsShownAndSaved() {
        AccountActivity account = open(AccountActivity.class);
        click(account, R.id.btn_account_detail);
        AccountDetailActivity screen = open(AccountDetailActivity.class, next(account));
        // Values are read from the decor view and waited for, because the server's account data
        // arrives after the screen opens.
        waitFor(() -> "Zhang Wei".equals(text(screen.getWindow().getDecorView(), R.id.edit_realName)));
        assertEquals("1990-01-01", text(screen.getWindow().getDecorView(), R.id.btn_birthday));
        type(screen, R.id.edit_realName, "Zhang San");
        // seller01's phone stays seller01's
        type(screen, R.id.edit_phone, "13800000002");
        click(screen, R.id.btn_update);
        // The update is refused, and user 1 keeps phone 13800000001.
        waitForToast(R.string.common_update_fail);
        assertEquals("13800000001", user(1).get("phone").getAsString());
        type(screen, R.id.edit_phone, "13800000001");
        click(screen, R.id.btn_update);
        waitFor(screen::isFinishing);
        assertEquals("Zhang San", user(1).get("realName").getAsString());
    }

    @Test
    public void accountDetailRejectsABadIdCard() {
        // Clears the stored ID card before the screen opens, so the screen starts without one.
        user(1).addProperty("IDCard", "");
        AccountDetailActivity screen = open(AccountDetailActivity.class);
        waitFor(() -> "Zhang Wei".equals(text(screen.getWindow().getDecorView(), R.id.edit_realName)));
        type(screen, R.id.edit_idCard, "110105194912310021");
        click(screen, R.id.btn_update);
        waitForToast(R.string.account_idCard_error);
    }

    @Test
    public void changeLoginPassword() {
        UpdateOldPwdActivity screen = open(UpdateOldPwdActivity.class);
        type(screen, R.id.edit_old_pwd, "nope");
        type(screen, R.id.edit_new_pwd, "newpw1");
        type(screen, R.id.edit_new_pwd_confirm, "newpw1");
        click(screen, R.id.btn_update);
        // This check compares literal text, where the others compare a string resource.
        waitFor(() -> "修改失败，旧密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.edit_old_pwd, "abc123");
        click(screen, R.id.btn_update);
        waitFor(screen::isFinishing);
        // The stored password is the MD5 of the new one, not the plain text.
        assertEquals(Db.md5("newpw1"), user(1).get("password").getAsString());
    }

    @Test
    public void setPayPasswordWithCode() {
        UpdatePayPwdActivity screen = open(UpdatePayPwdActivity.class);
        type(screen, R.id.edit_new_pwd, "654321");
        type(screen, R.id.edit_new_pwd_confirm, "654321");
        // A one-digit code is refused before any code has been requested.
        type(screen, R.id.edit_identifying_code, "1");
        click(screen, R.id.btn_update);
        waitForToast(R.string.register_identifying_code_more_time);
        click(screen, R.id.btn_get_identifying_code);
        waitForToast(R.string.common_send_success);
        // Uses the code the server issued for the payPwd purpose, after the send succeeded.
        type(screen, R.id.edit_identifying_code, code("13800000001", "payPwd"));
        click(screen, R.id.btn_update);
        waitFor(screen::isFinishing);
        assertEquals(Db.md5("654321"), user(1).get("payPassword").getAsString());
    }
}
