/*
 * Sets seller01's pay password with a texted code. A wrong code leaves the stored pay password
 * empty. The right code stores Db.md5 of 654321 and closes the screen. The code is read from the
 * server's codes table for seller01's phone.
 */
package com.norlemex.estore.module.mine.resetpaypassword;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.Db;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ResetPayPasswordActivityTest {

    /**
     * Fills the code and a matching password and confirmation of 654321, so only the code decides
     * the outcome, then submits.
     */
    private static void submit(ResetPayPasswordActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_verification)).setText(code);
        ((EditText) screen.findViewById(R.id.et_password)).setText("654321");
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("654321");
        click(screen, R.id.tv_complete);
    }

    @Test
    public void thePayPasswordIsSetWithTheTextedCodeOnly() {
        ShopServer shop = TestShop.start();
        TestShop.login("seller01");
        ResetPayPasswordActivity reset = open(ResetPayPasswordActivity.class, ResetPayPasswordActivity::start);
        assertEquals("138****0002", text(reset, R.id.tv_phone_num));
        click(reset, R.id.tv_get_code);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code sent to 13800000002 is read straight from the test server's codes table.
        String code = shop.db().find("codes", "phone", "13800000002").get("code").getAsString();

        // Whichever of 000000 and 111111 differs from the real code is used, so this submit is
        // always wrong.
        submit(reset, code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject seller = shop.db().find("users", "userId", 2);
        // The seller starts with an empty pay password, and the refused code leaves it empty.
        assertEquals("", seller.get("payPassword").getAsString());

        submit(reset, code);
        waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reset.isFinishing());
        // The JsonObject fetched earlier is read again, so the server's update is expected to land
        // on that same object.
        assertEquals(Db.md5("654321"), seller.get("payPassword").getAsString());
    }
}
