/*
 * Checks the on-behalf settlement application screen, from its validation to the record stored in
 * the server's settleIns table. Empty fields and then a seven-digit phone must each stop at a
 * toast, and only an eleven-digit number lets the name, phone and needs be saved and the screen
 * close.
 */
package com.norlemex.estore.module.home.replaceinducted;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ReplaceInductedActivityTest {
    @Test
    public void anApplicationNeedsAValidPhone() {
        ShopServer shop = start();
        ReplaceInductedActivity apply = open(ReplaceInductedActivity.class, ReplaceInductedActivity::start);
        assertEquals("代入驻", text(apply, R.id.tv_title));
        click(apply, R.id.tv_submit);
        toast("请输入手机号");
        type(apply, R.id.et_name, "Zhou Min");
        type(apply, R.id.et_phone, "1391111");
        click(apply, R.id.tv_submit);
        toast("手机号格式不正确");
        // After the rejected number there must be no settleIns row under this name, so no
        // application was saved.
        assertNull(shop.db().find("settleIns", "username", "Zhou Min"));
        type(apply, R.id.et_phone, "13911112222");
        type(apply, R.id.et_needs, "A Tmall store for tea");
        click(apply, R.id.tv_submit);
        // The screen closes itself once the save succeeds, so finishing is the sign that the
        // record can now be read.
        waitFor(apply::isFinishing);
        // The saved application is found by the valid phone number, under the mobile field.
        JsonObject application = shop.db().find("settleIns", "mobile", "13911112222");
        assertEquals("Zhou Min", application.get("username").getAsString());
        assertEquals("A Tmall store for tea", application.get("needs").getAsString());
    }
}
