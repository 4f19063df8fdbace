/*
 * Binds a bank card as seller01, who has no real name on record. The bind screen asks for it
 * first. The real-name screen rejects an ID number with a wrong check digit and accepts a valid
 * one. It then saves the name and ID to the server and the app's user, and the name appears on the
 * bind screen.
 */
package com.norlemex.estore.module.mine.setrealname;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.dialog.DialogSetPayPwdFragment;
import com.norlemex.estore.module.mine.bindcard.BindBankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SetRealNameActivityTest {

    @Test
    public void bindingACardAsksForTheRealNameFirst() {
        ShopServer shop = TestShop.start();
        TestShop.login("seller01");
        BindBankCardActivity bind = open(BindBankCardActivity.class, BindBankCardActivity::start);
        // Idling the main looper lets the bind screen's startup work show the real-name dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogSetPayPwdFragment ask = dialog(bind, DialogSetPayPwdFragment.class);
        assertEquals("未进行实名认证", ((android.widget.TextView) ask.getView().findViewById(R.id.tv_content)).getText().toString());
        // The dialog's confirm button starts the real-name screen, which is built here from the
        // recorded intent.
        ask.getView().findViewById(R.id.tv_call).performClick();
        SetRealNameActivity realName = open(SetRealNameActivity.class, shadowOf(bind).getNextStartedActivity());

        ((EditText) realName.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) realName.findViewById(R.id.et_identity_id)).setText("110105199003071230");
        click(realName, R.id.tv_save);
        assertEquals("您输入的身份证号格式有误", ShadowToast.getTextOfLatestToast());

        ((EditText) realName.findViewById(R.id.et_identity_id)).setText("110105199003071239");
        click(realName, R.id.tv_save);
        waitFor(() -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(realName.isFinishing());
        assertEquals("Li Lei", shop.db().find("users", "userId", 2).get("realName").getAsString());
        assertEquals("110105199003071239", AndroidApplication.getInstance().getUser_2().getIDCard());
        // The bind screen shows the saved name after the real-name screen finishes.
        assertEquals("Li Lei", ((EditText) bind.findViewById(R.id.et_name)).getText().toString());
    }
}
