/*
 * Resets a password through the forgot-password screen with the code the shop server issued. The
 * empty form is refused first, then phone, code and new password are entered in that order. At the
 * end, logins with the old and new passwords show which one the server now accepts.
 */
package com.norlemex.estore.module.userlogin.forgetpassword;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlemex.estore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    @Test
    public void theServersCodeSetsANewPasswordThatLogsIn() {
        // start and code come from the static import of TestShop, so the server is up before the
        // screen sends requests.
        start();
        ForgetPasswordActivity screen = open(ForgetPasswordActivity.class, ForgetPasswordActivity::start);
        click(screen, R.id.tv_complete);
        toast("请输入手机号");
        type(screen, R.id.etPhoneNumber, "13800000001");
        click(screen, R.id.tv_get_code);
        toast("验证码发送成功");
        // code fetches the code the server issued for this phone under the loginPassword purpose.
        type(screen, R.id.et_verification, code("13800000001", "loginPassword"));
        type(screen, R.id.et_password, "newpass1");
        click(screen, R.id.tv_complete);
        toast("重置密码成功");
        assertTrue(screen.isFinishing());
        // Status -1 for the old password and 0 for the new one. This depends on buyer01 being the
        // account behind 13800000001.
        assertEquals(-1, login("buyer01", "abc123").getStatus());
        assertEquals(0, login("13800000001", "newpass1").getStatus());
    }
}
